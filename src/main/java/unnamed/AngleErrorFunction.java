/*
 * Scores a parameter t on a cubic for a FindMinimumFunction search. The cubic yields a packed
 * point at t, and that point's two components are offset by the measurer's a and b fields. The
 * result is how far the derived value lies from targetAngle, so smaller returns mean a closer
 * match.
 */
package unnamed;

import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.FindMinimumFunction;
import androidx.graphics.shapes.PointKt;
import androidx.graphics.shapes.Utils;

public final class AngleErrorFunction implements FindMinimumFunction {
    public final Cubic cubic;
    public final AngleMeasurer angleMeasurer;
    public final float angleOffset;
    public final float targetAngle;

    public AngleErrorFunction(Cubic cubic, AngleMeasurer angleMeasurer, float angleOffset, float targetAngle) {
        this.cubic = cubic;
        this.angleMeasurer = angleMeasurer;
        this.angleOffset = angleOffset;
        this.targetAngle = targetAngle;
    }

    @Override
    public final float a(float t) {
        long onCurve = this.cubic.a(t);
        float pointX = PointKt.d(onCurve);
        AngleMeasurer angleMeasurer = this.angleMeasurer;
        // angleOffset is subtracted, then the difference passes through Utils.d together with
        // Utils.getTwoPi(), and only then is targetAngle taken away; Math.abs makes overshoot and
        // undershoot score the same.
        return Math.abs(Utils.d(Utils.a(pointX - angleMeasurer.a, PointKt.e(onCurve) - angleMeasurer.b) - this.angleOffset, Utils.getTwoPi()) - this.targetAngle);
    }
}
