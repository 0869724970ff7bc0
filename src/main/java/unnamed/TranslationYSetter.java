/*
 * Applies a stored vertical offset to a graphics layer when invoked with a GraphicsLayerScope. The
 * offset is read from the float state at each call, so a change to the state is picked up on the
 * next invocation.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TranslationYSetter implements Function1 {
    public final int variant;
    public final boolean $reverse;
    public final MutableFloatState $translationState;

    public TranslationYSetter(final boolean reverse, final MutableFloatState translationState, final int variant) {
        this.variant = variant;
        this.$reverse = reverse;
        this.$translationState = translationState;
    }

    @Override
    public final Object invoke(final Object p1) {
        final FloatState state = this.$translationState;
        final boolean reverse = this.$reverse;
        final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p1;
        // Both branches act alike, so the variant does not change the result.
        switch (this.variant) {
            case 0:
                // With reverse set, translationY is not assigned by this call.
                if (!reverse) {
                    graphicsLayerScope.setTranslationY(state.getFloatValue());
                }
                return Unit.INSTANCE;
            default:
                if (!reverse) {
                    graphicsLayerScope.setTranslationY(state.getFloatValue());
                }
                return Unit.INSTANCE;
        }
    }
}
