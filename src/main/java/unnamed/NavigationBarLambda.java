/*
 * Defers a bottom navigation bar call. invoke takes a Composer and an int and forwards them to one
 * of two library functions, together with the captured insets, modifier, two colors, elevation,
 * content lambda, changed mask and defaults mask. The constructor that was used sets variant and
 * so chooses the target. Both constructors fill the same fields, and invoke passes them in the
 * same order either way.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarLambda implements Function2 {
    public final int variant;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    /**
     * j and j2 from either constructor become backgroundColor and contentColor, held as raw longs.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * Builds variant 0, which invoke routes to the material bottom navigation function; the insets
     * come first in this signature.
     */
    public NavigationBarLambda(WindowInsets windowInsets, Modifier modifier, long j, long j2, float f, Function3 function3, int i, int i2) {
        this.variant = 0;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }


    /**
     * Builds variant 1, which invoke routes to the material3 navigation bar function. The insets
     * come after elevation here, and that difference in parameter order is what gives the two
     * overloads distinct signatures.
     */
    public NavigationBarLambda(Modifier modifier, long j, long j2, float f, WindowInsets windowInsets, Function3 function3, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The int is unboxed before the switch, so a null second argument throws
        // NullPointerException in both variants.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BottomNavigationKt.c(this.windowInsets, this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.content, this.changed, this.defaults, composer, intValue);
            // Only variant 1 reaches here, since the two constructors set variant to nothing but 0
            // or 1.
            default:
                return NavigationBarKt.n(this.windowInsets, this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.content, this.changed, this.defaults, composer, intValue);
        }
    }
}
