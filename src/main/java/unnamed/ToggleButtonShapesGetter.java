/*
 * Defers reading one of three values from a stored ToggleButtonShapes until invoked: mode 0 calls
 * ToggleButtonShapes.a, mode 1 calls b, and any other mode, negatives included, calls c.
 */
package unnamed;

import androidx.compose.material3.ToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ToggleButtonShapesGetter implements Function0 {
    public final int mode;
    public final ToggleButtonShapes shapes;

    public ToggleButtonShapesGetter(ToggleButtonShapes toggleButtonShapes, int i) {
        this.mode = i;
        this.shapes = toggleButtonShapes;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        // Nothing is cached, so each invoke calls the chosen static accessor again on the same
        // stored instance.
        ToggleButtonShapes toggleButtonShapes = this.shapes;
        switch (i) {
            case 0:
                ToggleButtonShapes toggleButtonShapes2 = toggleButtonShapes;
                return ToggleButtonShapes.a(toggleButtonShapes2);
            case 1:
                ToggleButtonShapes toggleButtonShapes3 = toggleButtonShapes;
                return ToggleButtonShapes.b(toggleButtonShapes3);
            default:
                ToggleButtonShapes toggleButtonShapes4 = toggleButtonShapes;
                return ToggleButtonShapes.c(toggleButtonShapes4);
        }
    }
}
