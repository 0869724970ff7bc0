/*
 * Captures the arguments of a divider or progress-indicator composable and replays them on invoke
 * with the Composer and Integer passed in. variant 0 calls DividerKt.a, 1 calls the Material
 * ProgressIndicatorKt.d, and any other value calls the Material3 ProgressIndicatorKt.v. All three
 * receive the same eight arguments in the same order.
 */
package unnamed;

import androidx.compose.material.DividerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IndicatorComposableLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final int changed1;
    public final long color;
    public final float indent;
    public final Modifier modifier;
    public final float thickness;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return DividerKt.a(this.thickness, this.modifier, this.color, this.indent, this.changed, this.changed1, (Composer) obj, (Integer) obj2);
            case 1:
                return ProgressIndicatorKt.d(this.thickness, this.modifier, this.color, this.indent, this.changed, this.changed1, (Composer) obj, (Integer) obj2);
            default:
                return androidx.compose.material3.ProgressIndicatorKt.v(this.thickness, this.modifier, this.color, this.indent, this.changed, this.changed1, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * General constructor. The last int selects the variant, and the floats come first and fourth.
     */
    public IndicatorComposableLambda(float f, Modifier modifier, long j, float f2, int i, int i2, int i3) {
        this.variant = i3;
        this.thickness = f;
        this.modifier = modifier;
        this.color = j;
        this.indent = f2;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Fixes variant 0 and takes modifier and color before the two floats. The first float becomes
     * thickness and the second indent.
     */
    public IndicatorComposableLambda(Modifier modifier, long j, float f, float f2, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = j;
        this.thickness = f;
        this.indent = f2;
        this.changed = i;
        this.changed1 = i2;
    }
}
