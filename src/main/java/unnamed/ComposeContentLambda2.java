/*
 * Stores the arguments of one of six composable content calls and runs that call when Compose
 * invokes this object with a scope, a Composer and changed flags. The four Object fields are
 * untyped slots whose meaning depends on kind. Each constructor and its matching switch case must
 * agree on which slot holds what, because invoke casts each slot back to the type that case
 * expects. Three constructors fix kind to 3, 2 or 5 and fill the slots in that case's layout. The
 * general constructor takes kind and the slots directly.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.common.components.GradientButtonKt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda2 implements Function3 {
    /**
     * Selects the call in invoke. Values 0 to 4 each have their own case, and any other value
     * takes the default case, which the five-action constructor reaches by setting 5.
     */
    public final int kind;
    /**
     * Usually holds the main item for the call. For kind 5 it holds the fourth click action
     * instead, which the default case passes last.
     */
    public final Object subject;
    public final boolean flag;
    public final Object action;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds kind 3. subject takes the list, secondary and tertiary take the two view models, and
     * action takes the callback, matching the casts in case 3.
     */
    public ComposeContentLambda2(List list, boolean flag, VideoAndDraftViewModel videoAndDraftViewModel, DigitalHumanResourceViewModel digitalHumanResourceViewModel, Function0 action) {
        this.kind = 3;
        this.subject = list;
        this.flag = flag;
        this.secondary = videoAndDraftViewModel;
        this.tertiary = digitalHumanResourceViewModel;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Case 0 reads subject as an AigcCreationDigitalPerson and action, secondary and
            // tertiary as three Function0 values. A slot holding another type throws
            // ClassCastException here, not at construction.
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return GenerateDialog4Kt.c((AigcCreationDigitalPerson) this.subject, this.flag, (Function0) this.action, (Function0) this.secondary, (Function0) this.tertiary, lazyItemScope, composer, intValue);
            }
            // Case 1 expects Strings in both subject and secondary and a ToolsWorkPrice in
            // tertiary. The RowScope is passed after them.
            case 1: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return GradientButtonKt.a((String) this.subject, this.flag, (Function0) this.action, (String) this.secondary, (ToolsWorkPrice) this.tertiary, rowScope, composer, intValue);
            }
            // Case 2 passes action before flag, because that is the parameter order
            // OralPickersKt.c takes. This is the layout the OralCreationRp constructor fills.
            case 2: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return OralPickersKt.c((DigitalHumanRp) this.subject, (Function0) this.action, this.flag, (OralCreationRp) this.secondary, (State) this.tertiary, columnScope, composer, intValue);
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ResourceScreenKt.l((List) this.subject, this.flag, (VideoAndDraftViewModel) this.secondary, (DigitalHumanResourceViewModel) this.tertiary, (Function0) this.action, columnScope, composer, intValue);
            }
            // Unlike the other cases, the first invoke argument here is a Function2 inner text
            // field rather than a layout scope. It goes after the five stored values.
            case 4: {
                Function2 innerTextField = (Function2) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return TimePickerKt.D((TextFieldValue) this.subject, this.flag, (MutableInteractionSource) this.action, (TextFieldColors) this.secondary, (TimePickerShapes) this.tertiary, innerTextField, composer, intValue);
            }
            // Handles kind 5 and any unmatched kind. It passes flag first and subject last, so
            // subject must hold a Function0 for this path.
            default: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return VideoPageScreenKt.c(this.flag, (Function0) this.action, (Function0) this.secondary, (Function0) this.tertiary, (Function0) this.subject, columnScope, composer, intValue);
            }
        }
    }

    /**
     * General constructor. The caller must put objects of the types the chosen case casts to into
     * each slot, or invoke throws when it runs.
     */
    public ComposeContentLambda2(int kind, Object subject, Object action, Object secondary, Object tertiary, boolean flag) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds kind 2. The digital human goes into subject and the OralCreationRp into secondary,
     * which does not follow the parameter order.
     */
    public ComposeContentLambda2(Function0 action, boolean flag, OralCreationRp oralCreationRp, DigitalHumanRp digitalHumanRp, State state) {
        this.kind = 2;
        this.subject = digitalHumanRp;
        this.action = action;
        this.flag = flag;
        this.secondary = oralCreationRp;
        this.tertiary = state;
    }

    /**
     * Builds kind 5. The fourth action is stored in subject, and the default case reads the slots
     * back in the order action, secondary, tertiary, subject.
     */
    public ComposeContentLambda2(boolean flag, Function0 action, Function0 secondAction, Function0 thirdAction, Function0 fourthAction) {
        this.kind = 5;
        this.flag = flag;
        this.action = action;
        this.secondary = secondAction;
        this.tertiary = thirdAction;
        this.subject = fourthAction;
    }
}
