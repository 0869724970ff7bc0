/*
 * Holds the arguments of one search-bar or slider composable call so it can be run again with only
 * a composer and a changed value. The first constructor always sets kind 0 for the search bar. The
 * second takes a kind, 1 for a range slider and any other value for a single slider, and reuses
 * the same fields under their search-bar names.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiKindFunction2 implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * In slider kinds this field holds the SliderDefaults receiver rather than a callback.
     */
    public final Object callback;
    /**
     * In slider kinds this field holds the slider state: a RangeSliderState for kind 1 and a
     * SliderState otherwise, checked only by the cast in invoke.
     */
    public final Object shape;
    public final Object colors;
    public final Function2 content;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final float endValue;
    public final int flags;
    public final float startValue;
    public final Function3 slot;

    public MultiKindFunction2(Function2 content, boolean enabled, Function1 callback, Modifier modifier, Shape shape, SearchBarColors colors, float startValue, float endValue, Function3 slot, int flags, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.startValue = startValue;
        this.endValue = endValue;
        this.slot = slot;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Fields go out in the search bar's parameter order, with flags before
                // changedFlags, followed by the composer and changed value that the caller
                // supplies.
                return SearchBarKt.m0(this.content, this.enabled, (Function1) this.callback, this.modifier, (Shape) this.shape, (SearchBarColors) this.colors, this.startValue, this.endValue, this.slot, this.flags, this.changedFlags, (Composer)composerArg, (Integer)changedArg);
            case 1:
                return SliderDefaults.h((SliderDefaults) this.callback, (RangeSliderState) this.shape, this.modifier, this.enabled, (SliderColors) this.colors, this.content, this.slot, this.startValue, this.endValue, this.flags, this.changedFlags, (Composer)composerArg, (Integer)changedArg);
            default:
                return SliderDefaults.j((SliderDefaults) this.callback, (SliderState) this.shape, this.modifier, this.enabled, (SliderColors) this.colors, this.content, this.slot, this.startValue, this.endValue, this.flags, this.changedFlags, (Composer)composerArg, (Integer)changedArg);
        }
    }

    /**
     * Building with this constructor and kind 0 would make invoke cast a SliderDefaults to
     * Function1 and throw ClassCastException, so slider callers must pass 1 or another non-zero
     * kind.
     */
    public MultiKindFunction2(SliderDefaults defaults, Object state, Modifier modifier, boolean enabled, SliderColors colors, Function2 content, Function3 slot, float startValue, float endValue, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.callback = defaults;
        this.shape = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.slot = slot;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}
