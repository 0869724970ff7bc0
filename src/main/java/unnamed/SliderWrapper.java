/*
 * Captures every argument of a Material 3 slider composable so the call can be replayed as a
 * two-argument function taking a Composer and an int. The kind, fixed at construction, decides
 * whether SliderKt.g or SliderKt.y receives the arguments. Both branches pass the ten captured
 * values in the same order, so an instance always supplies identical arguments and only the target
 * differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderWrapper implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ MutableInteractionSource interactionSource;
    public final /* synthetic */ Function3 thumbContent;
    public final /* synthetic */ Function3 trackContent;
    public final /* synthetic */ SliderState sliderState;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean readOnly;
    public final /* synthetic */ SliderColors sliderColors;
    public final /* synthetic */ int steps;
    public final /* synthetic */ int tickCount;

    /**
     * Kind is the last parameter, after steps and tickCount. Swapping any of these three ints
     * still compiles but passes the wrong values.
     */
    public /* synthetic */ SliderWrapper(SliderState sliderState, Modifier modifier, boolean enabled, boolean readOnly,
                                        SliderColors sliderColors, MutableInteractionSource interactionSource,
                                        Function3 thumbContent, Function3 trackContent, int steps, int tickCount, int kind) {
        this.kind = kind;
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.sliderColors = sliderColors;
        this.interactionSource = interactionSource;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.steps = steps;
        this.tickCount = tickCount;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to SliderKt.g; every other value, not only 1, goes to SliderKt.y.
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer, which is unboxed here; a null
                // obj2 throws NullPointerException.
                return SliderKt.g(this.sliderState, this.modifier, this.enabled, this.readOnly,
                        this.sliderColors, this.interactionSource, this.thumbContent, this.trackContent,
                        this.steps, this.tickCount, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SliderKt.y(this.sliderState, this.modifier, this.enabled, this.readOnly,
                        this.sliderColors, this.interactionSource, this.thumbContent, this.trackContent,
                        this.steps, this.tickCount, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
