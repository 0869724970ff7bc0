/*
 * Compose lambda that takes a Composer and an Integer and forwards the captured insets and
 * content: kind 0 goes to the Material BottomNavigationKt.k and any other kind to the Material 3
 * NavigationBarKt.c.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarContent implements Function2 {
    public final int kind;
    public final WindowInsets insets;
    public final Function3 content;

    public NavigationBarContent(WindowInsets insets, Function3 function, int i) {
        this.kind = i;
        this.insets = insets;
        this.content = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed and passed on as it is, so a null here throws
                // NullPointerException.
                return BottomNavigationKt.k(insets, content, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NavigationBarKt.c(insets, content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
