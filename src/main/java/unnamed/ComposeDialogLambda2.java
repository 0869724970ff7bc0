/*
 * Stores the arguments of one of six composable calls and makes that call when Compose invokes it
 * with a Composer and an Integer. Each typed constructor fixes classId and puts its values into
 * first, second, third and value. invoke casts those slots back to the types its branch expects,
 * so what a slot holds depends on classId. The general constructor takes classId from the caller
 * and always puts its Modifier in second. Four branches return Unit, and branches 3 and 4 return
 * whatever their callee returns.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.ui.common.components.ProgressLoadingDialogKt;
import com.selretix.chanjing.ui.components.VipPromoBadgeKt;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda2 implements Function2 {
    // Selects which captured call invoke() makes.
    public final int classId;
    /**
     * Holds the leading argument: the text for branches 0, 2 and the default branch, the List for
     * 1, the TimePickerDialogDefaults for 3, and the TimePickerState for 4.
     */
    public final Object first;
    /**
     * Holds secondText for branch 0, the Function1 for branch 1, and a Modifier for branches 2
     * through the default.
     */
    public final Object second;
    /**
     * Usually holds the Function0 callback. Branch 4 casts it to TimePickerColors and the default
     * branch to TextStyle, and both of those can only come from the general constructor.
     */
    public final Object third;
    /**
     * The single int argument, placed wherever each branch's callee takes it: third for branches 0
     * and 1, first for branch 2, fourth for the default branch.
     */
    public final int value;
    /**
     * Branches 0, 1, 2 and the default pass updateChangedFlags(changed | 1). Branches 3 and 4 pass
     * changed unmodified.
     */
    public final int changed;
    public final int defaults;

    public ComposeDialogLambda2(List list, int value, Function1 function1, Function0 function0, int changed, int defaults) {
        this.classId = 1;
        this.first = list;
        this.second = function1;
        this.third = function0;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeDialogLambda2(int value, int changed, int defaults, String text, String secondText, Function0 function0) {
        this.classId = 0;
        this.first = text;
        this.second = secondText;
        this.value = value;
        this.third = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeDialogLambda2(int value, String text, Function0 function0, Modifier modifier, int changed, int defaults) {
        this.classId = 2;
        this.value = value;
        this.first = text;
        this.third = function0;
        this.second = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeDialogLambda2(TimePickerDialogDefaults timePickerDialogDefaults, Function0 function0, int value, Modifier modifier, int changed, int defaults) {
        this.classId = 3;
        this.first = timePickerDialogDefaults;
        this.third = function0;
        this.value = value;
        this.second = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves classId 4 and the default branch. For example, classId 5 needs a String, Modifier and
     * TextStyle, in that order. If the objects do not match the types the branch casts to, invoke
     * throws ClassCastException.
     */
    public ComposeDialogLambda2(Object first, Modifier modifier, Object third, int value, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = modifier;
        this.third = third;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.classId;
        Object firstValue = this.first;
        int changedFlags = this.changed;
        int defaultFlags = this.defaults;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((Integer) p2).getClass();
                // OR-ing with 1 sets the lowest bit before updateChangedFlags. For example,
                // changed 6 becomes 7, and changed 7 stays 7.
                EmptyListWithTitleUIKt.EmptyListWithTitleUI((String) firstValue, (String) secondValue, this.value, (Function0) thirdValue, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 1:
                ((Integer) p2).intValue();
                HomeMyDigitalHumansSectionKt.MyDigitalHumanCard((List) firstValue, this.value, (Function1) secondValue, (Function0) thirdValue, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 2:
                ((Integer) p2).getClass();
                ProgressLoadingDialogKt.ProgressLoadingDialog(this.value, (String) firstValue, (Function0) thirdValue, (Modifier) secondValue, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 3:
                // Unlike the Unit branches, the flags go through untouched and the Integer is
                // unboxed and passed last. A null Integer here throws NullPointerException from
                // intValue.
                return TimePickerDialogDefaults.b((TimePickerDialogDefaults) firstValue, (Function0) thirdValue, this.value, (Modifier) secondValue, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return TimePickerKt.d0((TimePickerState) firstValue, (Modifier) secondValue, (TimePickerColors) thirdValue, this.value, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            // Reached for classId 5 and for any value not matched above, including negative ones.
            default:
                ((Integer) p2).getClass();
                VipPromoBadgeKt.SlideUpTextTicker((String) firstValue, (Modifier) secondValue, (TextStyle) thirdValue, this.value, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
        }
    }
}
