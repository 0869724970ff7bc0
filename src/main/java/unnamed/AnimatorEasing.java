/*
 * Easing that sends a fixed factor and the input fraction to one of five
 * AnimatorResources_androidKt functions, chosen by the variant set at construction.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.graphics.res.AnimatorResources_androidKt;

public final class AnimatorEasing implements Easing {
    public final int variant;
    public final float factor;

    public AnimatorEasing(float f, int i) {
        this.variant = i;
        this.factor = f;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        // Values 0 to 3 pick their own function, and any larger or negative value uses f; for
        // example a variant of 4 or 9 calls f(factor, fraction).
        switch (this.variant) {
            case 0:
                return AnimatorResources_androidKt.b(this.factor, f);
            case 1:
                return AnimatorResources_androidKt.i(this.factor, f);
            case 2:
                return AnimatorResources_androidKt.g(this.factor, f);
            case 3:
                return AnimatorResources_androidKt.e(this.factor, f);
            default:
                return AnimatorResources_androidKt.f(this.factor, f);
        }
    }
}
