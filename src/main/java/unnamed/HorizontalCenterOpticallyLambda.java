/*
 * Supplies a layout measure function that takes a MeasureScope, a Measurable and Constraints. It
 * delegates to one of two HorizontalCenterOpticallyKt helpers, passing two captured floats and a
 * captured shape. The variant picks the helper and also the type the shape is cast to.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class HorizontalCenterOpticallyLambda implements Function3 {
    public final int variant;
    public final float firstValue;
    public final float secondValue;
    public final Shape shape;

    /**
     * The shape is stored as a plain Shape. invoke casts it to CornerBasedShape for variant 0 and
     * to ShapeWithHorizontalCenterOptically otherwise. A shape of the wrong type therefore throws
     * ClassCastException only when measuring runs, not at construction.
     */
    public HorizontalCenterOpticallyLambda(float firstValue, float secondValue, Shape shape, int variant) {
        this.variant = variant;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scopeObject, Object measurableObject, Object constraintsObject) {
        switch (this.variant) {
            case 0:
                CornerBasedShape cornerBasedShape = (CornerBasedShape) this.shape;
                return HorizontalCenterOpticallyKt.c(this.firstValue, this.secondValue, cornerBasedShape, (MeasureScope) scopeObject, (Measurable) measurableObject, (Constraints) constraintsObject);
            default:
                ShapeWithHorizontalCenterOptically shapeWithHorizontalCenterOptically = (ShapeWithHorizontalCenterOptically) this.shape;
                return HorizontalCenterOpticallyKt.a(this.firstValue, this.secondValue, shapeWithHorizontalCenterOptically, (MeasureScope) scopeObject, (Measurable) measurableObject, (Constraints) constraintsObject);
        }
    }
}
