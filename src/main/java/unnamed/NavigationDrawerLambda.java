/*
 * Holds the arguments of a Material3 navigation drawer composable, so it can be called again with
 * a Composer and an Integer changed value supplied at invoke time. The variant picks
 * NavigationDrawerKt.q when 0 and NavigationDrawerKt.k for any other value. Both receive the
 * stored fields in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda implements Function2 {
    public final int variant;
    public final DrawerState drawerState;

    public final Modifier modifier;

    public final Shape shape;

    /**
     * Colors are kept in their raw long form and passed through as they are.
     */
    public final long containerColor;

    public final long contentColor;

    public final float tonalElevation;

    public final WindowInsets windowInsets;

    public final Function3 content;

    public final int changed;

    public final int defaults;

    /**
     * The last int is the variant, not a flag, and the two before it become changed and defaults,
     * so their order at call sites matters.
     */
    public NavigationDrawerLambda(DrawerState drawerState, Modifier modifier, Shape shape, long j, long j2, float f, WindowInsets windowInsets, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return NavigationDrawerKt.q(this.drawerState, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NavigationDrawerKt.k(this.drawerState, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
