/*
 * Passes the stored scope, together with the Composer and int it receives, to one of three static
 * methods of DefaultNavigationSuiteScaffoldOverride chosen by kind. It returns that method's
 * result.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.DefaultNavigationSuiteScaffoldOverride;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldOverrideScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationSuiteScaffoldAction implements Function2 {
    public final int kind;
    public final NavigationSuiteScaffoldOverrideScope scope;

    /**
     * The scope is fixed for the lifetime of the lambda, and the last argument selects which
     * method is called.
     */
    public NavigationSuiteScaffoldAction(NavigationSuiteScaffoldOverrideScope onPositionChanged, int startingOffset) {
        this.kind = startingOffset;
        this.scope = onPositionChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 calls c, kind 1 calls a, and every other value, including 2, calls d.
        switch (this.kind) {
            case 0:
                return DefaultNavigationSuiteScaffoldOverride.c(this.scope, composer, intValue);
            case 1:
                return DefaultNavigationSuiteScaffoldOverride.a(this.scope, composer, intValue);
            default:
                return DefaultNavigationSuiteScaffoldOverride.d(this.scope, composer, intValue);
        }
    }
}
