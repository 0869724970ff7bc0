/*
 * Composable lambda over stored progress-indicator settings. invoke casts its arguments to a
 * Composer and an Integer. It then calls either the Material or the Material 3 ProgressIndicatorKt
 * function, passing the progress, modifier, two colors, two ints, Composer and int in the same
 * order to both.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorAction implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float progress;
    public final long color;
    public final long trackColor;
    public final int stepCount;
    public final int index;

    /**
     * The parameters are stored out of declaration order. The first int becomes stepCount, the
     * second index and the third the kind, while the two longs become color and trackColor.
     */
    public ProgressIndicatorAction(float onPositionChanged, int i, int progress, int modifier, long startingOffset, long player, Modifier f) {
        this.kind = modifier;
        this.progress = onPositionChanged;
        this.modifier = f;
        this.color = startingOffset;
        this.trackColor = player;
        this.stepCount = i;
        this.index = progress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 uses androidx.compose.material, and every other kind uses
        // androidx.compose.material3.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                // This discarded unboxing still throws NullPointerException on a null Integer
                // before the indicator function runs.
                num.intValue();
                return ProgressIndicatorKt.b(this.progress, this.modifier, this.color, this.trackColor, this.stepCount, this.index, composer, num.intValue());
            default:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.intValue();
                return androidx.compose.material3.ProgressIndicatorKt.C(this.progress, this.modifier, this.color, this.trackColor, this.stepCount, this.index, composer2, num2.intValue());
        }
    }
}
