/*
 * Defers one of two SliderKt calls until Compose supplies a Composer and a boxed int. The two
 * constructors differ in their first arguments and each sets the mode. The boolean-first form
 * stores a List as the target and gives mode 0, which calls SliderKt.k. The BoxScope form gives
 * mode 1, which calls SliderKt.b. The same fields feed both calls, but each call takes them in the
 * parameter order of the constructor that chose its mode.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {

    public final int mode;
    /**
     * Holds the List in mode 0 and the BoxScope in mode 1, and is cast back only in the matching
     * branch.
     */
    public final Object target;
    public final Modifier modifier;
    public final float value;
    public final MutableInteractionSource interactionSource;
    public final SliderColors colors;
    public final boolean enabled;
    public final float secondValue;
    public final int changed;

    /**
     * Always sets mode 0, so the list is read back only as a List.
     */
    public SliderComposable(boolean enabled, float value, List list, SliderColors sliderColors, float secondValue, MutableInteractionSource mutableInteractionSource, Modifier modifier, int changed) {
        this.mode = 0;
        this.enabled = enabled;
        this.value = value;
        this.target = list;
        this.colors = sliderColors;
        this.secondValue = secondValue;
        this.interactionSource = mutableInteractionSource;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object target = this.target;
        Modifier modifier = this.modifier;
        float value = this.value;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        SliderColors sliderColors = this.colors;
        float secondValue = this.secondValue;
        int changed = this.changed;
        switch (this.mode) {
            case 0:
                List list = (List) target;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Here enabled comes first and the modifier near the end, matching the first
                // constructor's order, followed by the Composer and the unboxed int.
                return SliderKt.k(this.enabled, value, list, sliderColors, secondValue, mutableInteractionSource, modifier, changed, composer, intValue);
            default:
                BoxScope boxScope = (BoxScope) target;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Here the BoxScope and modifier lead and enabled sits after the colors, matching
                // the second constructor's order.
                return SliderKt.b(boxScope, modifier, value, mutableInteractionSource, sliderColors, this.enabled, secondValue, changed, composer2, intValue2);
        }
    }

    /**
     * Always sets mode 1, so the target is read back only as a BoxScope.
     */
    public SliderComposable(BoxScope boxScope, Modifier modifier, float value, MutableInteractionSource mutableInteractionSource, SliderColors sliderColors, boolean enabled, float secondValue, int changed) {
        this.mode = 1;
        this.target = boxScope;
        this.modifier = modifier;
        this.value = value;
        this.interactionSource = mutableInteractionSource;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.secondValue = secondValue;
        this.changed = changed;
    }
}
