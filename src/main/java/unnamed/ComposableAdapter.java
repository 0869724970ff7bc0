/*
 * Wraps one of three composable calls behind a single Function2 of Composer and Integer, with kind
 * fixed by whichever constructor ran. The tooltip constructor sets kind 0, the oral packing
 * template constructor sets kind 1 and the time picker constructor sets kind 2. The generic Object
 * fields hold different types for each kind, and invoke casts them back before passing them with
 * the Composer to the matching call. The casts depend on the constructor and the kind agreeing, so
 * a new variant needs both a constructor that sets its kind and a matching case.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke treats every value other than 0 and 1 as
     * the time picker case.
     */
    public final int kind;
    // The captured objects change type with kind: tooltip, oral packing panel or time picker.
    public final Object modifierOrAction;
    /**
     * The tooltip state for kind 0, the template for kind 1 and the analog time picker state for
     * kind 2.
     */
    public final Object state;
    /**
     * The content lambda for kind 0, the second action for kind 1 and the focus manager for kind
     * 2.
     */
    public final Object contentOrHandler;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * firstValue and secondValue are plain ints passed through; in kinds 0 and 1 they sit next to
     * each other in the call, but kind 2 puts firstValue third and secondValue just before the
     * Composer.
     */
    public final int firstValue;
    public final int secondValue;

    /**
     * Kind 1 constructor: the first action lands in modifierOrAction and the second in
     * contentOrHandler.
     */
    public ComposableAdapter(OralPackingTemplate oralPackingTemplate, boolean z, boolean z2, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = 1;
        this.state = oralPackingTemplate;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.modifierOrAction = function0;
        this.contentOrHandler = function02;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BasicTooltipState basicTooltipState = (BasicTooltipState) this.state;
                Modifier modifierOrComposed = (Modifier) this.modifierOrAction;
                Function2 function2 = (Function2) this.contentOrHandler;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The incoming Integer is unboxed and passed last, after the Composer.
                return BasicTooltipKt.g(this.firstFlag, basicTooltipState, this.secondFlag, modifierOrComposed, function2, this.firstValue, this.secondValue, composer, iIntValue);
            case 1:
                OralPackingTemplate oralPackingTemplate = (OralPackingTemplate) this.state;
                Function0 function0 = (Function0) this.modifierOrAction;
                Function0 function02 = (Function0) this.contentOrHandler;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other kinds, the Integer is only null-checked through getClass and
                // then dropped, and the two stored ints come after the Composer.
                return OralPackingPanelKt.recomposeTemplatePanel(oralPackingTemplate, this.firstFlag, this.secondFlag, function0, function02, composer2, this.firstValue, this.secondValue);
            default:
                Modifier modifier = (Modifier) this.modifierOrAction;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) this.state;
                FocusManager focusManager = (FocusManager) this.contentOrHandler;
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // The fields go in the order the kind 2 constructor took them, followed by the
                // Composer and the unboxed Integer.
                return TimePickerKt.X(modifier, analogTimePickerState, this.firstValue, this.firstFlag, focusManager, this.secondFlag, this.secondValue, composer3, iIntValue2);
        }
    }

    /**
     * Kind 0 constructor; its parameter order matches the argument order of the case 0 call.
     */
    public ComposableAdapter(boolean z, BasicTooltipState basicTooltipState, boolean z2, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.firstFlag = z;
        this.state = basicTooltipState;
        this.secondFlag = z2;
        this.modifierOrAction = modifier;
        this.contentOrHandler = function2;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * Kind 2 constructor; the modifier is stored in modifierOrAction and the focus manager in
     * contentOrHandler.
     */
    public ComposableAdapter(Modifier modifier, AnalogTimePickerState analogTimePickerState, int i, boolean z, FocusManager focusManager, boolean z2, int i2) {
        this.kind = 2;
        this.modifierOrAction = modifier;
        this.state = analogTimePickerState;
        this.firstValue = i;
        this.firstFlag = z;
        this.contentOrHandler = focusManager;
        this.secondFlag = z2;
        this.secondValue = i2;
    }
}
