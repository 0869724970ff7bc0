/*
 * Defers reading one of two values from a stored IconButtonShapes until invoked: mode 0 calls
 * IconButtonShapes.a, and every other mode calls IconButtonShapes.b.
 */
package unnamed;

import androidx.compose.material3.IconButtonShapes;

import kotlin.jvm.functions.Function0;

public final class IconButtonShapesGetter implements Function0 {
    public final int mode;
    public final IconButtonShapes shapes;

    public IconButtonShapesGetter(IconButtonShapes iconButtonShapes, int i) {
        this.mode = i;
        this.shapes = iconButtonShapes;
    }

    @Override
    public final Object invoke() {
        IconButtonShapes iconButtonShapes = this.shapes;
        switch (this.mode) {
            case 0:
                IconButtonShapes iconButtonShapes2 = iconButtonShapes;
                return IconButtonShapes.a(iconButtonShapes2);
            // Negative modes and every mode above 0 come here.
            default:
                IconButtonShapes iconButtonShapes3 = iconButtonShapes;
                return IconButtonShapes.b(iconButtonShapes3);
        }
    }
}
