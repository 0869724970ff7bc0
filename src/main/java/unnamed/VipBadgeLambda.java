/*
 * Wraps one of two VipPromoBadgeKt modifier functions as a three-argument lambda over a stored
 * BoxScope and State. Kind 0 calls badgeAlignModifier and any other kind calls
 * badgeOffsetModifier. Each receives the incoming Modifier, Composer and Integer, and its result
 * is returned directly.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.components.VipPromoBadgeKt;

import kotlin.jvm.functions.Function3;

public final class VipBadgeLambda implements Function3 {
    public final int kind;
    public final BoxScope scope;
    public final State state;

    /**
     * Any n other than 0 selects badgeOffsetModifier. The scope and state are shared by every
     * invocation of this object.
     */
    public VipBadgeLambda(BoxScopeInstance boxScopeInstance, State state, int n) {
        super();
        this.kind = n;
        this.scope = boxScopeInstance;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                return VipPromoBadgeKt.badgeAlignModifier(this.scope, this.state, (Modifier) arg, (Composer) arg2, (Integer) arg3);
            }
            default: {
                return VipPromoBadgeKt.badgeOffsetModifier(this.scope, this.state, (Modifier) arg, (Composer) arg2, (Integer) arg3);
            }
        }
    }
}
