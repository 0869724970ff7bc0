/*
 * Re-invokes one of three SliderDefaults composables with a dozen arguments captured at
 * construction, using the Composer and flags passed to invoke. Kind 0 calls w and kind 1 calls g,
 * both with a SliderState; every other kind calls v with a RangeSliderState. The twelve-argument
 * constructor always gives kind 0, while the thirteen-argument one takes kind as its last
 * parameter.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderDefaultsContent implements Function2 {
    public final SliderDefaults defaults;
    public final float minFraction;
    public final float maxFraction;
    public final int kind;
    public final Function3 valueContent;
    public final Modifier modifier;
    public final SliderColors colors;
    public final Function2 content;
    public final float value;
    public final int steps;
    public final boolean enabled;
    public final int flags;
    /**
     * Typed as Object so one field can hold either a SliderState or a RangeSliderState. The cast
     * in invoke must match the kind or it throws ClassCastException.
     */
    public final Object state;

    /**
     * Fixes kind 0, so the state must be a SliderState. The float f comes after the two function
     * arguments here, but directly after the state in the other constructor.
     */
    public SliderDefaultsContent(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, float f3, int i, int i2) {
        this.kind = 0;
        this.defaults = sliderDefaults;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.valueContent = function3;
        this.value = f;
        this.minFraction = f2;
        this.maxFraction = f3;
        this.steps = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The caller's Integer goes last as the callee's flags, after the stored steps and
                // flags values.
                return SliderDefaults.w(this.defaults, (SliderState) this.state, this.value, this.modifier, this.enabled, this.colors, this.content, this.valueContent, this.minFraction, this.maxFraction, this.steps, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SliderDefaults.g(this.defaults, (SliderState) this.state, this.value, this.modifier, this.enabled, this.colors, this.content, this.valueContent, this.minFraction, this.maxFraction, this.steps, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind other than 0 or 1 treats state as a RangeSliderState.
                return SliderDefaults.v(this.defaults, (RangeSliderState) this.state, this.value, this.modifier, this.enabled, this.colors, this.content, this.valueContent, this.minFraction, this.maxFraction, this.steps, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind comes from the last parameter: 0 or 1 needs a SliderState, and anything else needs a
     * RangeSliderState.
     */
    public SliderDefaultsContent(SliderDefaults sliderDefaults, Object obj, float f, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f2, float f3, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = sliderDefaults;
        this.state = obj;
        this.value = f;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.valueContent = function3;
        this.minFraction = f2;
        this.maxFraction = f3;
        this.steps = i;
        this.flags = i2;
    }
}
