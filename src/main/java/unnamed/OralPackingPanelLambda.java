/*
 * Packs the arguments of one of two composables into shared generic fields and forwards them when
 * invoked with a Composer and changed flags. The first constructor fixes classId 0 and calls
 * OralPackingPanelKt.oralPackingCardContent with two flags, a String, two Function0 callbacks and
 * an OralPackingTemplate. The second fixes classId 1 and calls material3 SearchBarDefaults.h with
 * colors, a shape, an interaction source and a State. Each callee's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralPackingPanelLambda implements Function2 {
    public final int classId;
    public final boolean firstFlag;
    /**
     * String for id 0; TextFieldColors for id 1.
     */
    public final Object firstArg;
    public final boolean secondFlag;
    /**
     * First Function0 for id 0; Shape for id 1.
     */
    public final Object secondArg;
    /**
     * OralPackingTemplate for id 0; State for id 1.
     */
    public final Object thirdArg;
    /**
     * Second Function0 for id 0; MutableInteractionSource for id 1.
     */
    public final Object fourthArg;

    /**
     * Card-content form; the fields keep the callee's own argument order, so invoke reads them
     * back straight.
     */
    public OralPackingPanelLambda(boolean z, String str, boolean z2, Function0 function0, OralPackingTemplate oralPackingTemplate, Function0 function02) {
        this.classId = 0;
        this.firstFlag = z;
        this.firstArg = str;
        this.secondFlag = z2;
        this.secondArg = function0;
        this.thirdArg = oralPackingTemplate;
        this.fourthArg = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        switch (id) {
            case 0:
                String str = (String) first;
                Function0 function0 = (Function0) second;
                OralPackingTemplate oralPackingTemplate = (OralPackingTemplate) third;
                Function0 function02 = (Function0) fourth;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The flags frame the String: firstFlag, text, secondFlag, then callback,
                // template, callback.
                return OralPackingPanelKt.oralPackingCardContent(firstFlag, str, secondFlag, function0, oralPackingTemplate, function02, composer, intValue);
            default:
                TextFieldColors textFieldColors = (TextFieldColors) first;
                Shape shape = (Shape) second;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) fourth;
                State state = (State) third;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // The search-bar call interleaves values: colors, firstFlag, shape, secondFlag,
                // then the interaction source from fourthArg before the State from thirdArg.
                return SearchBarDefaults.h(textFieldColors, firstFlag, shape, secondFlag, mutableInteractionSource, state, composer2, intValue2);
        }
    }

    /**
     * Search-bar form. It stores the interaction source in fourthArg and the State in thirdArg,
     * matching the reads in the default branch.
     */
    public OralPackingPanelLambda(TextFieldColors textFieldColors, boolean z, Shape shape, boolean z2, MutableInteractionSource mutableInteractionSource, State state) {
        this.classId = 1;
        this.firstArg = textFieldColors;
        this.firstFlag = z;
        this.secondArg = shape;
        this.secondFlag = z2;
        this.fourthArg = mutableInteractionSource;
        this.thirdArg = state;
    }
}
