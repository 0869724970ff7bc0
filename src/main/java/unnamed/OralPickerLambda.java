/*
 * Composable slot of the form (Composer, Int) that recomposes one of three oral-creation pickers
 * with the same captured view model, callback, view state and change flags. The four-argument
 * constructor fixes kind 2, and the five-argument one takes kind from the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralPickerLambda implements Function2 {
    public final OralCreationViewState viewState;
    public final OralCreationRp viewModel;
    public final Function0 onAction;
    public final int changed;
    // Selects which picker is recomposed.
    public final int kind;

    public OralPickerLambda(OralCreationRp viewModel, Function0 onAction, OralCreationViewState viewState, int changed) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.viewState = viewState;
        this.changed = changed;
    }

    public OralPickerLambda(OralCreationViewState viewState, OralCreationRp viewModel, Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        OralCreationRp oralCreationRp = this.viewModel;
        // Only 0 and 1 have their own branch, so kind 2 from the short constructor and any other
        // value reach recomposeOralBackgroundPicker.
        switch (i) {
            case 0:
                return OralPickersKt.recomposeOralBackgroundDialog(oralCreationRp, this.onAction, this.viewState, composer, this.changed);
            case 1:
                return OralPickersKt.recomposeOralVoicePicker(oralCreationRp, this.onAction, this.viewState, composer, this.changed);
            default:
                return OralPickersKt.recomposeOralBackgroundPicker(oralCreationRp, this.onAction, this.viewState, composer, this.changed);
        }
    }
}
