/*
 * Three composable content lambdas share one captured navigation suite item. Each receives the
 * composer and the changed-flags integer and passes them, with the item, to a scaffold helper
 * whose result it returns.
 */
package androidx.compose.material3.adaptive.navigationsuite;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda class; V selects which body runs with the captured item.
public final class a implements Function2 {
    public final int V;
    public final NavigationSuiteItem W;

    public a(NavigationSuiteItem navigationSuiteItem, int selector) {
        this.V = selector;
        this.W = navigationSuiteItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object result;
        NavigationSuiteItem navigationSuiteItem = this.W;
        // Selectors 0 and 1 are matched, and any other value uses the remaining helper.
        switch (this.V) {
            case 0:
                result = NavigationSuiteScaffoldKt.E(navigationSuiteItem, (Composer) composer, ((Integer) changed).intValue());
                return result;
            case 1:
                result = NavigationSuiteScaffoldKt.A(navigationSuiteItem, (Composer) composer, ((Integer) changed).intValue());
                return result;
            default:
                result = NavigationSuiteScaffoldKt.d(navigationSuiteItem, (Composer) composer, ((Integer) changed).intValue());
                return result;
        }
    }
}
