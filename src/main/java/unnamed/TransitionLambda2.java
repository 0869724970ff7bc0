/*
 * No-argument callback bound to a Transition that returns one of four values chosen by index. It
 * returns FloatingActionButtonKt.m for 0, the transition's isRunning flag boxed as a Boolean for
 * 1, Transition.c for 2 and Transition.d for any other index.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.FloatingActionButtonKt;

import kotlin.jvm.functions.Function0;

public final class TransitionLambda2 implements Function0 {
    public final int index;

    public final Transition transition;

    public TransitionLambda2(Transition transition, int offset) {
        this.index = offset;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FloatingActionButtonKt.m(this.transition);
            case 1:
                return this.transition.isRunning();
            case 2:
                return Transition.c(this.transition);
            default:
                return Transition.d(this.transition);
        }
    }
}
