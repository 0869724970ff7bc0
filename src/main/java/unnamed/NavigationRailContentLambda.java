/*
 * Composes a navigation rail from window insets and two Function3 content slots. It passes them,
 * with the Composer and the unboxed Integer, to the Material 3 NavigationRailKt.c for selector 0,
 * or to the Material NavigationRailKt.a for any other value.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationRailContentLambda implements Function2 {
    public final Function3 content;
    public final Function3 content1;
    public final WindowInsets insets;
    public final int selector;

    public NavigationRailContentLambda(WindowInsets windowInsets, Function3 content, Function3 content1, int i) {
        this.selector = i;
        this.insets = windowInsets;
        this.content = content;
        this.content1 = content1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object c;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                c = NavigationRailKt.c(this.insets, this.content, this.content1, composer, intValue);
                return c;
            default:
                // The fully qualified name is needed because the imported NavigationRailKt is the
                // Material 3 one, and both classes share the simple name.
                c = androidx.compose.material.NavigationRailKt.a(this.insets, this.content, this.content1, composer, intValue);
                return c;
        }
    }
}
