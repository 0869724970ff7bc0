/*
 * Packs the arguments of four different composable calls into one Function2, with the variant set
 * by whichever of the four constructors is used. Each constructor scatters its arguments over
 * shared Object slots plus the number, changed and changedExtra ints, and the matching invoke
 * branch casts the slots back in that same layout before calling CustomHumanDetailPage,
 * DateInputKt.j or one of two NavDisplay overloads. Because slot positions differ per variant, a
 * constructor and its branch must be edited together, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.SizeTransform;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation3.scene.SceneStrategy;
import androidx.navigation3.ui.NavDisplayKt;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailState;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int variant;
    // The value slots hold different arguments depending on the variant.
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    /**
     * Plain int argument for variants 0 and 1; in variants 2 and 3 it is instead the first flags
     * word, sent with its lowest bit set through updateChangedFlags.
     */
    public final int number;
    public final Object seventhValue;
    public final Object eighthValue;
    public final Object ninthValue;
    public final Object tenthValue;
    public final Object eleventhValue;
    /**
     * First flags word in variant 0, sent with its lowest bit set; second flags word in variants 2
     * and 3, updated without that bit; variant 1 passes it unchanged.
     */
    public final int changed;
    /**
     * Last flags word: only variant 0 runs it through updateChangedFlags, while variants 1, 2 and
     * 3 pass it unchanged.
     */
    public final int changedExtra;

    /**
     * Variant 1 constructor: objects fill the first to eleventh slots in parameter order, the int
     * between the Function2 arguments and the validator goes to number, and the last two ints go
     * to changed and changedExtra.
     */
    public ScreenContentLambda2(Modifier modifier, Long l, Function1 function1, CalendarModel calendarModel, Function2 function2, Function2 function22, int i, DateInputValidator dateInputValidator, DateInputFormat dateInputFormat, Locale locale, DatePickerColors datePickerColors, FocusRequester focusRequester, int i2, int i3) {
        this.variant = 1;
        this.firstValue = modifier;
        this.secondValue = l;
        this.thirdValue = function1;
        this.fourthValue = calendarModel;
        this.fifthValue = function2;
        this.sixthValue = function22;
        this.number = i;
        this.seventhValue = dateInputValidator;
        this.eighthValue = dateInputFormat;
        this.ninthValue = locale;
        this.tenthValue = datePickerColors;
        this.eleventhValue = focusRequester;
        this.changed = i2;
        this.changedExtra = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.number;
        int i3 = this.changed;
        // Any variant above 2 goes to the default branch, whose casts match only the layout of the
        // variant 3 constructor.
        switch (i) {
            case 0: {
                // Variant 0 layout: the state sits in the first slot, nine Function0 callbacks
                // fill second to tenth in order, and the LazyVideoModel the eleventh; number is
                // passed right after the state.
                CustomHumanDetailState customHumanDetailState = (CustomHumanDetailState) this.firstValue;
                Function0 function0 = (Function0) this.secondValue;
                Function0 function02 = (Function0) this.thirdValue;
                Function0 function03 = (Function0) this.fourthValue;
                Function0 function04 = (Function0) this.fifthValue;
                Function0 function05 = (Function0) this.sixthValue;
                Function0 function06 = (Function0) this.seventhValue;
                Function0 function07 = (Function0) this.eighthValue;
                Function0 function08 = (Function0) this.ninthValue;
                Function0 function09 = (Function0) this.tenthValue;
                LazyVideoModel lazyVideoModel = (LazyVideoModel) this.eleventhValue;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's int is ignored; changed is sent with its low bit set, e.g. 8
                // becomes 9 before the update, while changedExtra goes through updateChangedFlags
                // as it is.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                CustomHumanDetailScreenKt.CustomHumanDetailPage(customHumanDetailState, this.number, function0, function02, function03, function04, function05, function06, function07, function08, function09, lazyVideoModel, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            // Variant 1 is the only branch that uses the caller's int and returns the callee's
            // result rather than Unit; number, changed and changedExtra are forwarded raw ahead of
            // the Composer.
            case 1: {
                Modifier modifier = (Modifier) this.firstValue;
                Long l = (Long) this.secondValue;
                Function1 function1 = (Function1) this.thirdValue;
                CalendarModel calendarModel = (CalendarModel) this.fourthValue;
                Function2 function2 = (Function2) this.fifthValue;
                Function2 function22 = (Function2) this.sixthValue;
                DateInputValidator dateInputValidator = (DateInputValidator) this.seventhValue;
                DateInputFormat dateInputFormat = (DateInputFormat) this.eighthValue;
                Locale locale = (Locale) this.ninthValue;
                DatePickerColors datePickerColors = (DatePickerColors) this.tenthValue;
                FocusRequester focusRequester = (FocusRequester) this.eleventhValue;
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return DateInputKt.j(modifier, l, function1, calendarModel, function2, function22, this.number, dateInputValidator, dateInputFormat, locale, datePickerColors, focusRequester, this.changed, this.changedExtra, composer2, iIntValue);
            }
            // Variant 2: the Function0 kept in secondValue is read out of slot order and passed
            // last, after the Function2 in eleventhValue, matching where its constructor stored
            // it.
            case 2:
                ((Integer) obj2).intValue();
                NavDisplayKt.NavDisplay((List) this.firstValue, (Modifier) this.thirdValue, (Alignment) this.fourthValue, (List) this.fifthValue, (List) this.sixthValue, (SharedTransitionScope) this.seventhValue, (SizeTransform) this.eighthValue, (Function1) this.ninthValue, (Function1) this.tenthValue, (Function2) this.eleventhValue, (Function0) this.secondValue, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), this.changedExtra);
                return Unit.INSTANCE;
            // Every variant other than 0 to 2 lands here; this overload takes the Function0 right
            // after the Alignment and a SceneStrategy from the sixth slot, a layout only the
            // variant 3 constructor produces.
            default:
                ((Integer) obj2).intValue();
                NavDisplayKt.NavDisplay((List) this.firstValue, (Modifier) this.thirdValue, (Alignment) this.fourthValue, (Function0) this.secondValue, (List) this.fifthValue, (SceneStrategy) this.sixthValue, (SizeTransform) this.seventhValue, (Function1) this.eighthValue, (Function1) this.ninthValue, (Function2) this.tenthValue, (Function1) this.eleventhValue, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), this.changedExtra);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 constructor: the int after the state goes to number, and the nine callbacks fill
     * secondValue through tenthValue in order.
     */
    public ScreenContentLambda2(CustomHumanDetailState customHumanDetailState, int i, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, LazyVideoModel lazyVideoModel, int i2, int i3) {
        this.variant = 0;
        this.firstValue = customHumanDetailState;
        this.number = i;
        this.secondValue = function0;
        this.thirdValue = function02;
        this.fourthValue = function03;
        this.fifthValue = function04;
        this.sixthValue = function05;
        this.seventhValue = function06;
        this.eighthValue = function07;
        this.ninthValue = function08;
        this.tenthValue = function09;
        this.eleventhValue = lazyVideoModel;
        this.changed = i2;
        this.changedExtra = i3;
    }

    /**
     * Variant 2 constructor: the trailing Function0 is stored in secondValue, not eleventhValue,
     * and the three ints go to number, changed and changedExtra in order.
     */
    public ScreenContentLambda2(List list, Modifier modifier, Alignment alignment, List list2, List list3, SharedTransitionScope sharedTransitionScope, SizeTransform sizeTransform, Function1 function1, Function1 function12, Function2 function2, Function0 function0, int i, int i2, int i3) {
        this.variant = 2;
        this.firstValue = list;
        this.thirdValue = modifier;
        this.fourthValue = alignment;
        this.fifthValue = list2;
        this.sixthValue = list3;
        this.seventhValue = sharedTransitionScope;
        this.eighthValue = sizeTransform;
        this.ninthValue = function1;
        this.tenthValue = function12;
        this.eleventhValue = function2;
        this.secondValue = function0;
        this.number = i;
        this.changed = i2;
        this.changedExtra = i3;
    }

    /**
     * Variant 3 constructor: the Function0 is the fourth parameter but still goes to secondValue,
     * so the later objects shift into fifthValue to eleventhValue, ending with the Function1.
     */
    public ScreenContentLambda2(List list, Modifier modifier, Alignment alignment, Function0 function0, List list2, SceneStrategy sceneStrategy, SizeTransform sizeTransform, Function1 function1, Function1 function12, Function2 function2, Function1 function13, int i, int i2, int i3) {
        this.variant = 3;
        this.firstValue = list;
        this.thirdValue = modifier;
        this.fourthValue = alignment;
        this.secondValue = function0;
        this.fifthValue = list2;
        this.sixthValue = sceneStrategy;
        this.seventhValue = sizeTransform;
        this.eighthValue = function1;
        this.ninthValue = function12;
        this.tenthValue = function2;
        this.eleventhValue = function13;
        this.number = i;
        this.changed = i2;
        this.changedExtra = i3;
    }
}
