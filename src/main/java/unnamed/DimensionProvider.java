/*
 * Supplies a value computed from one captured float on demand: invoke passes the float to
 * ProgressIndicatorKt.e for variant 0, ProgressIndicatorKt.b for 1, StyleOuterNode.g for 2 and
 * SwitchKt.b for any other variant.
 */
package unnamed;

import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class DimensionProvider implements Function0 {
    public final int variant;
    public final float value;

    public DimensionProvider(float f, int i) {
        this.variant = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        float f = this.value;
        switch (i) {
            case 0:
                return ProgressIndicatorKt.e(f);
            case 1:
                return ProgressIndicatorKt.b(f);
            case 2:
                return StyleOuterNode.g(f);
            default:
                return SwitchKt.b(f);
        }
    }
}
