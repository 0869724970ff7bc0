/*
 * Three-argument lambda that captures a slider's drag state, interaction source, value, two flags
 * and three states. When given a Modifier, a Composer and boxed flags, it passes everything to
 * SliderKt.c.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class SliderThumbLambda implements Function3 {
    public final boolean enabled;
    public final DraggableState dragState;
    public final MutableInteractionSource interactionSource;
    public final float value;
    public final boolean enabledFlag;
    public final MutableState valueState;
    public final State startState;
    public final State endState;

    /**
     * The constructor order differs from the field and call order. Here enabled comes fourth,
     * enabledFlag comes last and valueState follows the start and end states, while SliderKt.c
     * takes enabled first and valueState before the start and end states.
     */
    public SliderThumbLambda(DraggableState dragState, MutableInteractionSource interactionSource, float value, boolean enabled, State startState, State endState, MutableState valueState, boolean enabledFlag) {
        this.enabled = enabled;
        this.dragState = dragState;
        this.interactionSource = interactionSource;
        this.value = value;
        this.enabledFlag = enabledFlag;
        this.valueState = valueState;
        this.startState = startState;
        this.endState = endState;
    }

    public final Object invoke(Object first, Object second, Object third) {
        Modifier modifier = (Modifier)first;
        Composer composer = (Composer)second;
        // The flags are unboxed on every call; the captured values never change.
        int changed = ((Number)third).intValue();
        return SliderKt.c(this.enabled, this.dragState, this.interactionSource, this.value, this.enabledFlag, this.valueState, this.startState, this.endState, modifier, composer, changed);
    }
}
