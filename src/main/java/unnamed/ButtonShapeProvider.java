/*
 * Supplies a shape from the captured ButtonShapes on demand: kind 0 returns the result of
 * ButtonShapes.b, and any other kind returns the result of ButtonShapes.a.
 */
package unnamed;

import androidx.compose.material3.ButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ButtonShapeProvider implements Function0 {
    /**
     * Fixed at construction; only 0 differs from every other value.
     */
    public final int kind;
    public final ButtonShapes shapes;

    public ButtonShapeProvider(ButtonShapes shapes, int i) {
        this.kind = i;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonShapes.b(shapes);
            default:
                return ButtonShapes.a(shapes);
        }
    }
}
