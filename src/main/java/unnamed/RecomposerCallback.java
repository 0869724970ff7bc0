/*
 * Wraps one of two Recomposer static calls as a no-argument function. Variant 0 selects e and any
 * other value selects a, each receiving the stored recomposer and returning its result.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerCallback implements Function0 {

    public final int variant;
    public final Recomposer recomposer;

    public RecomposerCallback(Recomposer recomposer, int i) {
        this.variant = i;
        this.recomposer = recomposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Recomposer.e(this.recomposer);
            default:
                return Recomposer.a(this.recomposer);
        }
    }
}
