/*
 * Reads the current float value of a Lottie animation state and returns it as a boxed Float, for
 * callers that need a no-argument provider; both variants return the same reading.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressReader implements Function0 {
    public final int variant;
    public final LottieAnimationState animationState;

    public LottieProgressReader(LottieAnimationState lottieAnimationState, int variant) {
        this.variant = variant;
        this.animationState = lottieAnimationState;
    }

    @Override
    public final Object invoke() {
        // When getValue is called inside a snapshot-observing scope such as composition, that
        // caller is registered as a reader of the animation state.
        State state = this.animationState;
        switch (this.variant) {
            case 0:
                float floatValue = ((Number) state.getValue()).floatValue();
                return Float.valueOf(floatValue);
            default:
                float floatValue2 = ((Number) state.getValue()).floatValue();
                return Float.valueOf(floatValue2);
        }
    }
}
