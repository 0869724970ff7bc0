/*
 * Frame callback that reads the captured animatable's current value, unboxes it as a float and
 * writes it into the captured float state, so anything reading that state follows the animation.
 * Kind 0 and every other kind perform the same copy, so the stored kind changes nothing
 * observable.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Copies the current animatable value into a float state on each animation frame. */
public final class AnimatableFloatUpdater implements Function1 {
    public final int kind;
    public final Animatable animatable;
    public final MutableFloatState state;

    public AnimatableFloatUpdater(final Animatable animatable, final MutableFloatState state, final int kind) {
        this.kind = kind;
        this.animatable = animatable;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int kind = this.kind;
        final MutableFloatState state = this.state;
        final Animatable animatable = this.animatable;
        final Animatable receiver = (Animatable)p1;
        switch (kind) {
            default: {
                // The value is cast through Number, so an animatable holding a non-numeric value
                // throws ClassCastException here.
                state.setFloatValue(((Number)animatable.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 0: {
                state.setFloatValue(((Number)animatable.getValue()).floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
