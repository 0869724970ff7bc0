/*
 * Turns a captured navigation suite scaffold scope into a two-argument Compose content lambda.
 * Each call unboxes the Composer and flags integer and hands them, with the scope, to one of three
 * static helpers chosen by the variant.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.DefaultNavigationSuiteScaffoldWithPrimaryActionOverride;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldWithPrimaryActionOverrideScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationSuiteScaffoldLambda implements Function2 {
    /**
     * Picks the helper: 0, 1 or any other value. Nothing else differs between branches.
     */
    public final int variant;
    public final NavigationSuiteScaffoldWithPrimaryActionOverrideScope scope;

    public NavigationSuiteScaffoldLambda(NavigationSuiteScaffoldWithPrimaryActionOverrideScope navigationSuiteScaffoldWithPrimaryActionOverrideScope, int i) {
        this.variant = i;
        this.scope = navigationSuiteScaffoldWithPrimaryActionOverrideScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        NavigationSuiteScaffoldWithPrimaryActionOverrideScope navigationSuiteScaffoldWithPrimaryActionOverrideScope = this.scope;
        Composer composer = (Composer) obj;
        // The flags reach the helper unchanged, with no bit added before the call.
        int iIntValue2 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DefaultNavigationSuiteScaffoldWithPrimaryActionOverride.d(navigationSuiteScaffoldWithPrimaryActionOverrideScope, composer, iIntValue2);
            case 1:
                return DefaultNavigationSuiteScaffoldWithPrimaryActionOverride.b(navigationSuiteScaffoldWithPrimaryActionOverrideScope, composer, iIntValue2);
            // Every variant other than 0 and 1, negatives included, ends here.
            default:
                return DefaultNavigationSuiteScaffoldWithPrimaryActionOverride.c(navigationSuiteScaffoldWithPrimaryActionOverrideScope, composer, iIntValue2);
        }
    }
}
