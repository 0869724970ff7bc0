/*
 * A layout measure block that holds a RectRulers. On each measurement, it passes the rulers, the
 * MeasureScope, the Measurable and the Constraints to one of two RulerAlignmentKt helpers chosen
 * by kind. It returns the helper's result.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class RulerAlignmentMeasure implements Function3 {
    public final int kind;
    public final RectRulers rulers;

    public RulerAlignmentMeasure(RectRulers rectRulers, int i) {
        this.kind = i;
        this.rulers = rectRulers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // All three arguments are cast before the switch, so an argument of the wrong type fails
        // whatever the kind.
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        RectRulers rectRulers = this.rulers;
        switch (i) {
            case 0:
                return RulerAlignmentKt.e(rectRulers, measureScope, measurable, constraints);
            default:
                return RulerAlignmentKt.a(rectRulers, measureScope, measurable, constraints);
        }
    }
}
