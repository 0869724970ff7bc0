/*
 * Holds one animation state and, when invoked with no arguments, passes it to one of two static
 * SuspendAnimationKt functions picked by a kind number, returning that function's result
 * unchanged.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

public final class AnimationSuspendLambda implements Function0 {
    public final int kind;
    public final AnimationState state;

    public AnimationSuspendLambda(int i, AnimationState animationState) {
        this.kind = i;
        this.state = animationState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AnimationState animationState = this.state;
        // Kind 0 calls d. Every other value, negative ones included, falls through to j, so 0 is
        // the only value that selects the first function.
        switch (i) {
            case 0:
                return SuspendAnimationKt.d(animationState);
            default:
                return SuspendAnimationKt.j(animationState);
        }
    }
}
