/*
 * Captures an OralCreationViewState, an OralCreationRp view model, an enabled flag, a Function1
 * handler, a float scale and a changed mask. It forwards all of them, with a Composer, to one of
 * three oral-creation screen composables. Id 0 selects the panel, id 1 the preview, and every
 * other id the controls. All three targets get identical argument lists, and the callee's result
 * is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several oral creation screen composable functions, selected by id.
 */
public final class OralCreationContent implements Function2 {
    public final int id;

    public OralCreationContent(OralCreationViewState state, OralCreationRp viewModel,
            boolean enabled, Function1 onSelect, float scale, int changed, int id) {
        this.id = id;
        this.state = state;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object change) {
        Composer c = (Composer) composerArg;
        ((Integer) change).intValue();
        Object result;
        switch (id) {
            case 0:
                result = OralCreationScreenKt.creationPanel(state, viewModel, enabled, onSelect, scale, c, changed);
                break;
            case 1:
                result = OralCreationScreenKt.creationPreview(state, viewModel, enabled, onSelect, scale, c, changed);
                break;
            default:
                // Catches id 2 and every other unlisted id.
                result = OralCreationScreenKt.creationControls(state, viewModel, enabled, onSelect, scale, c, changed);
                break;
        }
        return result;
    }

    public final OralCreationViewState state;
    public final OralCreationRp viewModel;
    public final boolean enabled;
    public final Function1 onSelect;
    /**
     * Forwarded unchanged, and nothing here scales or clamps it.
     */
    public final float scale;
    public final int changed;
}
