/*
 * One Function2 class serves two unrelated calls by storing each constructor's arguments in
 * shared, loosely typed fields. The constructor taking a FocusRequester and DatePickerColors sets
 * classId 0 and later feeds DatePickerKt.m0. The constructor taking navigation colors and a
 * MutableInteractionSource sets classId 1 and later feeds NavigationSuiteScaffoldKt.t. At invoke
 * time the fields are cast back to the types their constructor accepted and passed on, together
 * with the Composer and boxed Integer that the caller supplies.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda shared by a date picker composable and a navigation suite item; classId selects the target. */
public final class DatePickerOrSuiteLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String text;
    /**
     * Holds a Modifier for classId 0 but a Function2 for classId 1. The neighbouring Function and
     * Object fields are reused with different types in the same way, so each must be read only
     * through the matching branch of invoke.
     */
    public final Object content;
    public final Function0 onClick;
    public final Function firstSlot;
    public final Function secondSlot;
    public final Object itemColorsOrCallback;
    public final Object focusOrSuiteColors;
    public final Object colorsOrInteraction;
    /**
     * Both ints are captured at construction and passed on unchanged, ahead of the Composer and
     * the int unboxed in invoke.
     */
    public final int changed;
    public final int changed1;

    /**
     * Sets classId 0. The second Modifier goes into content, the first Function0 becomes onClick,
     * and the next three fill firstSlot, secondSlot and itemColorsOrCallback in order.
     */
    public DatePickerOrSuiteLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String str, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, FocusRequester focusRequester, DatePickerColors datePickerColors, int changed, int changed1) {
        this.classId = 0;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.text = str;
        this.content = modifier2;
        this.onClick = function0;
        this.firstSlot = function02;
        this.secondSlot = function03;
        this.itemColorsOrCallback = function04;
        this.focusOrSuiteColors = focusRequester;
        this.colorsOrInteraction = datePickerColors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Sets classId 1. The parameter order differs from the other constructor: the boolean and
     * String arguments come first, the Modifier sits in the middle, and three Function2 arguments
     * fill content, firstSlot and secondSlot.
     */
    public DatePickerOrSuiteLambda(boolean firstFlag, String str, boolean secondFlag, Function0 function0, Function2 function2, Function2 function22, Modifier modifier, boolean thirdFlag, Function2 function23, NavigationItemColors navigationItemColors, NavigationSuiteItemColors navigationSuiteItemColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1) {
        this.classId = 1;
        this.firstFlag = firstFlag;
        this.text = str;
        this.secondFlag = secondFlag;
        this.onClick = function0;
        this.content = function2;
        this.firstSlot = function22;
        this.modifier = modifier;
        this.thirdFlag = thirdFlag;
        this.secondSlot = function23;
        this.itemColorsOrCallback = navigationItemColors;
        this.focusOrSuiteColors = navigationSuiteItemColors;
        this.colorsOrInteraction = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 can occur, because each constructor fixes classId; 1 takes the default
        // branch.
        switch (this.classId) {
            case 0:
                Modifier modifier2 = (Modifier) this.content;
                Function0 function02 = (Function0) this.firstSlot;
                Function0 function03 = (Function0) this.secondSlot;
                Function0 function04 = (Function0) this.itemColorsOrCallback;
                FocusRequester focusRequester = (FocusRequester) this.focusOrSuiteColors;
                DatePickerColors datePickerColors = (DatePickerColors) this.colorsOrInteraction;
                Composer composer = (Composer) obj;
                // obj2 must be a boxed Integer. It is unboxed and passed as the final argument,
                // after the two stored ints.
                int intValue = ((Integer) obj2).intValue();
                // Arguments go out in the first constructor's parameter order, so any change to
                // one must be mirrored in the other.
                return DatePickerKt.m0(this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.text, modifier2, this.onClick, function02, function03, function04, focusRequester, datePickerColors, this.changed, this.changed1, composer, intValue);
            default:
                Function2 function2 = (Function2) this.content;
                Function2 function22 = (Function2) this.firstSlot;
                Function2 function23 = (Function2) this.secondSlot;
                NavigationItemColors navigationItemColors = (NavigationItemColors) this.itemColorsOrCallback;
                NavigationSuiteItemColors navigationSuiteItemColors = (NavigationSuiteItemColors) this.focusOrSuiteColors;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.colorsOrInteraction;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Arguments are passed in exactly the order the second constructor received them,
                // followed by the Composer and the unboxed int.
                return NavigationSuiteScaffoldKt.t(this.firstFlag, this.text, this.secondFlag, this.onClick, function2, function22, this.modifier, this.thirdFlag, function23, navigationItemColors, navigationSuiteItemColors, mutableInteractionSource, this.changed, this.changed1, composer2, intValue2);
        }
    }
}
