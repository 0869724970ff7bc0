/*
 * Supplies a float progress for a refresh indicator, chosen from a swipe state flag and a Lottie
 * animation state. While refreshing, the value follows the animation's live progress. Success and
 * error pin it to 1.0, and other states fall back to 0.3. Any non-zero variant also gives the
 * release-tip state 0.5.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.airbnb.lottie.compose.LottieAnimationState;
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag;

import kotlin.jvm.functions.Function0;

public final class SwipeProgressProvider implements Function0 {
    public final int variant;
    public final SmartSwipeStateFlag flag;
    public final LottieAnimationState animationState;

    public SwipeProgressProvider(SmartSwipeStateFlag smartSwipeStateFlag, LottieAnimationState animationState, int variant) {
        this.variant = variant;
        this.flag = smartSwipeStateFlag;
        this.animationState = animationState;
    }

    /**
     * The flag is fixed at construction, so only the animation value changes between calls. A
     * different flag requires a new instance.
     */
    @Override
    public final Object invoke() {
        State state = this.animationState;
        SmartSwipeStateFlag smartSwipeStateFlag = this.flag;
        switch (this.variant) {
            case 0:
                switch (smartSwipeStateFlag) {
                    case REFRESHING:
                        // The animation state is read through the State interface and converted
                        // from Number to float on each call.
                        return Float.valueOf(((Number) state.getValue()).floatValue());
                    case SUCCESS:
                    case ERROR:
                        return Float.valueOf(1.0f);
                    default:
                        // For example, with variant 0 and flag TIPS_RELEASE this branch returns
                        // 0.3, while variant 1 returns 0.5 for the same flag.
                        return Float.valueOf(0.3f);
                }
            default:
                switch (smartSwipeStateFlag) {
                    case REFRESHING:
                        return Float.valueOf(((Number) state.getValue()).floatValue());
                    case SUCCESS:
                    case ERROR:
                        return Float.valueOf(1.0f);
                    case TIPS_RELEASE:
                        return Float.valueOf(0.5f);
                    default:
                        return Float.valueOf(0.3f);
                }
        }
    }
}
