/*
 * Three-argument composable lambda that receives a layout scope, composer and change bits. It
 * forwards them, with the captured state and item colors, to a static navigation suite scaffold
 * function. Kind 0 casts the scope to a row scope. Kind 1 and every other kind cast it to a column
 * scope but call different functions.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

/** Navigation suite item content in a row or column scope, chosen by {@code kind}. */
public final class NavigationSuiteContent implements Function3 {
    public final int kind;
    public final State state;
    public final NavigationSuiteItemColors colors;

    public NavigationSuiteContent(final State state, final NavigationSuiteItemColors colors, final int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final ColumnScope columnScope = (ColumnScope)p1;
                final Composer composer = (Composer)p2;
                // The change bits arrive boxed in the third argument and are unboxed here.
                final int intValue = (int)p3;
                return NavigationSuiteScaffoldKt.s(this.state, this.colors, columnScope, composer, intValue);
            }
            case 1: {
                final ColumnScope columnScope = (ColumnScope)p1;
                final Composer composer = (Composer)p2;
                final int intValue = (int)p3;
                return NavigationSuiteScaffoldKt.p(this.state, this.colors, columnScope, composer, intValue);
            }
            case 0: {
                // Only kind 0 expects a row scope, so passing a column scope to a kind 0 instance
                // fails with ClassCastException on invoke.
                final RowScope rowScope = (RowScope)p1;
                final Composer composer = (Composer)p2;
                final int intValue = (int)p3;
                return NavigationSuiteScaffoldKt.f(this.state, this.colors, rowScope, composer, intValue);
            }
        }
    }
}
