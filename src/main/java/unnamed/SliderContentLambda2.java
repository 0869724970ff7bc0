/*
 * Forwards a Material3 slider slot callback to one of eleven SliderKt methods. Each method gets
 * the captured interaction source, colors and enabled flag, followed by the state, the Composer
 * and the unboxed int received by invoke. The index chosen at construction fixes both the target
 * method and the expected state type. Indexes 0, 3, 6, 7 and 8 cast the first argument to
 * SliderState, while 1, 2, 4, 5, 9 and any other value cast it to RangeSliderState.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final /* synthetic */ class SliderContentLambda2 implements Function3 {
    public final /* synthetic */ MutableInteractionSource interactionSource;
    public final /* synthetic */ SliderColors colors;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int index;

    /**
     * The index is the last constructor argument but is stored first. The other three values stay
     * unchanged and are shared by every branch.
     */
    public /* synthetic */ SliderContentLambda2(MutableInteractionSource mutableInteractionSource, SliderColors sliderColors, boolean z, int i5) {
        this.index = i5;
        this.interactionSource = mutableInteractionSource;
        this.colors = sliderColors;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any index outside 0–9, negatives included, falls to the default branch and its
        // RangeSliderState cast.
        switch (this.index) {
            case 0:
                // When the first argument is not a SliderState, this cast throws
                // ClassCastException before any SliderKt method runs.
                SliderState sliderState = (SliderState) obj;
                return SliderKt.l(this.interactionSource, this.colors, this.enabled, sliderState, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                RangeSliderState rangeSliderState = (RangeSliderState) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj3).intValue();
                // Range branches pass their arguments in the same order as the single-value
                // branches; only the state type differs.
                return SliderKt.i(this.interactionSource, this.colors, this.enabled, rangeSliderState, composer, intValue);
            case 2:
                RangeSliderState rangeSliderState2 = (RangeSliderState) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return SliderKt.M(this.interactionSource, this.colors, this.enabled, rangeSliderState2, composer2, intValue2);
            case 3:
                SliderState sliderState2 = (SliderState) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return SliderKt.E(this.interactionSource, this.colors, this.enabled, sliderState2, composer3, intValue3);
            case 4:
                RangeSliderState rangeSliderState3 = (RangeSliderState) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return SliderKt.d(this.interactionSource, this.colors, this.enabled, rangeSliderState3, composer4, intValue4);
            case 5:
                RangeSliderState rangeSliderState4 = (RangeSliderState) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return SliderKt.n(this.interactionSource, this.colors, this.enabled, rangeSliderState4, composer5, intValue5);
            case 6:
                SliderState sliderState3 = (SliderState) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                return SliderKt.S(this.interactionSource, this.colors, this.enabled, sliderState3, composer6, intValue6);
            case 7:
                SliderState sliderState4 = (SliderState) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                return SliderKt.D(this.interactionSource, this.colors, this.enabled, sliderState4, composer7, intValue7);
            case 8:
                SliderState sliderState5 = (SliderState) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                return SliderKt.O(this.interactionSource, this.colors, this.enabled, sliderState5, composer8, intValue8);
            case 9:
                RangeSliderState rangeSliderState5 = (RangeSliderState) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                return SliderKt.Q(this.interactionSource, this.colors, this.enabled, rangeSliderState5, composer9, intValue9);
            // Besides index 10, the default branch also catches any index that was mistyped, so a
            // wrong index gives a RangeSliderState cast rather than an error about the index.
            default:
                RangeSliderState rangeSliderState6 = (RangeSliderState) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                return SliderKt.v(this.interactionSource, this.colors, this.enabled, rangeSliderState6, composer10, intValue10);
        }
    }
}
