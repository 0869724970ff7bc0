/*
 * Holds the arguments of one of three composable calls so Compose can rerun that call later.
 * invoke takes the Composer as p1 and passes the stored fields on, cast back to the types that the
 * chosen constructor stored. The constructor sets kind, and kind alone decides what each field
 * means, so a field read in one case has a different type in another.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.SliderKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ComposeSectionLambda implements Function2 {
    public final int kind;
    /**
     * Slider value for kinds 0 and 1, and the float passed to TabRowKt.A for kind 2.
     */
    public final float value;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function content;
    public final int changedFlags;

    /**
     * Kind 1: content holds the callback, primary and secondary hold the two ranges and tertiary
     * holds the state, which is the order the case 1 casts expect.
     */
    public ComposeSectionLambda(final Function1 function1, final ClosedFloatingPointRange range, final ClosedFloatingPointRange valueRange, final MutableState state, final float n, final int n2) {
        this.kind = 1;
        this.content = function1;
        this.primary = range;
        this.secondary = valueRange;
        this.tertiary = state;
        this.value = n;
        this.changedFlags = n2;
    }

    /**
     * Kind 2: the scroll state goes to primary, the two Function2 values go to secondary and
     * tertiary, and the Function3 goes to content.
     */
    public ComposeSectionLambda(final ScrollState scrollState, final float n, final Function2 function2, final Function2 function3, final Function3 function4, final int n2) {
        this.kind = 2;
        this.primary = scrollState;
        this.value = n;
        this.secondary = function2;
        this.tertiary = function3;
        this.content = function4;
        this.changedFlags = n2;
    }

    /**
     * Kind 0: the range goes to primary and the two labels go to secondary and tertiary.
     */
    public ComposeSectionLambda(final float value, final ClosedFloatingPointRange closedFloatingPointRange, final String startLabel, final String endLabel, final Function1 content, final int changedFlags) {
        this.kind = 0;
        this.value = value;
        this.primary = closedFloatingPointRange;
        this.secondary = startLabel;
        this.tertiary = endLabel;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores p2 and passes changedFlags on with the force bit set.
                return CreativeWorkbenchKt.showDurationSlider(value,
                    (ClosedFloatingPointRange) primary,
                    (String) secondary,
                    (String) tertiary,
                    (Function1) content,
                    (Composer) p1,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
            // Kinds 1 and 2 pass changedFlags unchanged and cast p2 to Integer, so a non-Integer
            // p2 throws ClassCastException. Kind 0 instead forces the low bit, turning flags of 6
            // into 7 before updateChangedFlags.
            case 1: {
                return SliderKt.a(
                    (Function1) content,
                    (ClosedFloatingPointRange) primary,
                    (ClosedFloatingPointRange) secondary,
                    (MutableState) tertiary,
                    value,
                    changedFlags,
                    (Composer) p1,
                    (Integer) p2);
            }
            default: {
                return TabRowKt.A(
                    (ScrollState) primary,
                    value,
                    (Function2) secondary,
                    (Function2) tertiary,
                    (Function3) content,
                    changedFlags,
                    (Composer) p1,
                    (Integer) p2);
            }
        }
    }
}
