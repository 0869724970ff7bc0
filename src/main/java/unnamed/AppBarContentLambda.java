/*
 * Holds the arguments of an app bar call so that Compose can run it again. invoke takes a Composer
 * and an Integer and passes every stored field, in one fixed order, to AppBarKt.a when kind is 0
 * or to AppBarKt.k otherwise. The two constructors differ in parameter order and in the kind they
 * set, so the constructor chosen decides the target. All fields are final and set once, so
 * repeated calls pass the same values.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Function3 content;
    /**
     * changed and defaults are passed through as given, ahead of the Composer; this class never
     * reads or alters their bits.
     */
    public final int changed;
    public final int defaults;
    /**
     * Set only by the constructors: 1 by the window-insets-first constructor and 0 by the
     * colour-first one.
     */
    public final int kind;

    public AppBarContentLambda(WindowInsets windowInsets, Modifier modifier, long j, long j2, Shape shape, float f, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.shape = shape;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Shape shape = this.shape;
        switch (i) {
            case 0:
                // The second argument must be an Integer; a null or another type throws while the
                // arguments are being prepared, before the target runs.
                return AppBarKt.a(this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, shape, this.windowInsets, this.modifier, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarKt.k(this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, shape, this.windowInsets, this.modifier, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public AppBarContentLambda(long j, long j2, float f, PaddingValues paddingValues, Shape shape, WindowInsets windowInsets, Modifier modifier, Function3 function3, int i, int i2) {
        // Parameter order here matches the order in which invoke passes the fields on.
        this.kind = 0;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }
}
