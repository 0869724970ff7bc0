/*
 * Adapts a CacheWindowLogic and CacheWindowScope pair into a two-int Function2. It passes both
 * arguments straight to CacheWindowLogic.b for variant 0 and to CacheWindowLogic.a for any other
 * variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowAction implements Function2 {
    public final int variant;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowAction(CacheWindowLogic cacheWindowLogic, CacheWindowScope cacheWindowScope, int i) {
        this.variant = i;
        this.logic = cacheWindowLogic;
        this.scope = cacheWindowScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Both arguments are unboxed here, so a null argument throws NullPointerException before
        // either delegate runs.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        switch (i) {
            case 0:
                return CacheWindowLogic.b(this.logic, this.scope, first, second);
            default:
                return CacheWindowLogic.a(this.logic, this.scope, first, second);
        }
    }
}
