/*
 * Holds the arguments of one composable call in generic fields, so the call can be repeated when
 * invoked with a Composer and an Integer. Id 0 calls DefLottie. Id 1 calls the material
 * SliderKt.l, and any other id calls the material3 SliderKt.R. The fields mean different things
 * per id, so the constructor used and the id must match the branch's casts.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;

import com.airbnb.lottie.RenderMode;
import com.selretix.chanjing.ui.common.anim.DefLottieKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Which typed value each generic field holds depends on classId; every branch casts them back, so
 * a mismatched instance fails with ClassCastException on invoke.
 */
public final class LottieOrSliderLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Float passed as the fourth DefLottie argument for id 0, or as the first slider argument for
     * the other ids.
     */
    public final float value;
    public final int changed;
    public final int defaults;
    /**
     * String for id 0; a Function1 for the slider ids.
     */
    public final Object firstArg;
    /**
     * Alignment for id 0; a ClosedFloatingPointRange for the slider ids.
     */
    public final Object secondArg;
    /**
     * Int passed after the RenderMode for id 0, or after the range for the slider ids.
     */
    public final int number;
    public final Object thirdArg;
    /**
     * RenderMode for id 0; a MutableInteractionSource for id 1; a material3 SliderColors for other
     * ids.
     */
    public final Object fourthArg;
    /**
     * Color for id 0; a material SliderColors for id 1; a MutableInteractionSource for other ids.
     */
    public final Object fifthArg;

    /**
     * Slider constructor. The caller supplies the id and must give 1 or another non-zero value,
     * because id 0 casts firstArg to String. The two trailing objects must be ordered to suit the
     * chosen slider, as invoke reads them in swapped roles.
     */
    public LottieOrSliderLambda(float f, Function1 function1, Modifier modifier, boolean z, ClosedFloatingPointRange closedFloatingPointRange, int i, Function0 function0, Object fourth, Object fifth, int changed, int defaults, int classId) {
        this.classId = classId;
        this.value = f;
        this.firstArg = function1;
        this.modifier = modifier;
        this.flag = z;
        this.secondArg = closedFloatingPointRange;
        this.number = i;
        this.thirdArg = function0;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Lottie constructor; it fixes classId at 0 and spreads the DefLottie arguments over the
     * generic fields.
     */
    public LottieOrSliderLambda(String str, Modifier modifier, boolean z, float f, Alignment alignment, ContentScale contentScale, RenderMode renderMode, int i, Color color, int changed, int defaults) {
        this.classId = 0;
        this.firstArg = str;
        this.modifier = modifier;
        this.flag = z;
        this.value = f;
        this.secondArg = alignment;
        this.thirdArg = contentScale;
        this.fourthArg = renderMode;
        this.number = i;
        this.fifthArg = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        int defaultFlags = this.defaults;
        int changedFlags = this.changed;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only this branch adjusts the changed mask itself: it sets the lowest bit and
                // applies updateChangedFlags, as in the thumbnail restart lambdas. The incoming
                // Integer is unboxed but not used.
                DefLottieKt.DefLottie_vD7qDfE((String) first, this.modifier, this.flag, this.value, (Alignment) second, (ContentScale) third, (RenderMode) fourth, this.number, (Color) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            case 1:
                SliderColors sliderColors = (SliderColors) fifth;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) fourth;
                // The raw captured masks plus the incoming Integer are handed to SliderKt.l, and
                // its return value is returned as is rather than Unit.
                return SliderKt.l(this.value, (Function1) first, this.modifier, this.flag, (ClosedFloatingPointRange) second, this.number, (Function0) third, mutableInteractionSource, sliderColors, changedFlags, defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                androidx.compose.material3.SliderColors sliderColors2 = (androidx.compose.material3.SliderColors) fourth;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) fifth;
                // Same shape as the material branch, but the interaction source and colors are
                // read from the swapped fields.
                return androidx.compose.material3.SliderKt.R(this.value, (Function1) first, this.modifier, this.flag, (ClosedFloatingPointRange) second, this.number, (Function0) third, sliderColors2, mutableInteractionSource2, changedFlags, defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
