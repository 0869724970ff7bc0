/*
 * Supplies one of three shapes from a captured ChipShapes on demand, as a no-argument Kotlin
 * function; the kind fixed at construction picks which static ChipShapes accessor is called.
 */
package unnamed;

import androidx.compose.material3.ChipShapes;

import kotlin.jvm.functions.Function0;

public final class ChipShapesGetter implements Function0 {

    /**
     * Selects which shape {@link #invoke} returns.
     */
    public final int kind;

    public final ChipShapes rootSource;

    public ChipShapesGetter(ChipShapes rootSource, int kind) {
        this.kind = kind;
        this.rootSource = rootSource;
    }

    @Override
    public final Object invoke() {
        Object cornerBasedShapeA;
        Object cornerBasedShapeB;
        Object cornerBasedShapeC;
        // 0 maps to a, 1 to b and any other value to c. The result is fetched on each invoke and
        // never kept here.
        switch(this.kind) {
            case 0 -> {
                cornerBasedShapeA = ChipShapes.a(this.rootSource);
                return cornerBasedShapeA;
            }
            case 1 -> {
                cornerBasedShapeB = ChipShapes.b(this.rootSource);
                return cornerBasedShapeB;
            }
            default -> {
                cornerBasedShapeC = ChipShapes.c(this.rootSource);
                return cornerBasedShapeC;
            }
        }
    }
}
