/*
 * Binds an OralAiState, an OralAiRp view model and a changed mask, and forwards them with a
 * Composer to one of the oral-AI input or result composables chosen by id. Ids 1 and 2 both call
 * OralAiCustomDuration, and ids 3 and 4 both call OralAiInspiration. Those four set bit 0 of
 * changed, pass it through updateChangedFlags and return Unit. Ids 0 and 5, and the default,
 * forward changed untouched and return the callee's result. The incoming mask is unboxed but never
 * forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several oral AI composable functions, selected by id.
 */
public final class OralAiComposableContent implements Function2 {
    public final int id;

    public OralAiComposableContent(OralAiState state, OralAiRp viewModel, int changed, int id) {
        this.id = id;
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changeArg) {
        Composer c = (Composer) composerArg;
        ((Integer) changeArg).intValue();
        Object result;
        switch (id) {
            case 0:
                result = OralAiInputKt.inputContent(state, viewModel, c, changed);
                break;
            case 1:
                // For example, changed 4 becomes 5 before updateChangedFlags, while an odd value
                // stays the same.
                OralAiInputKt.OralAiCustomDuration(state, viewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                result = Unit.INSTANCE;
                break;
            case 2:
                OralAiInputKt.OralAiCustomDuration(state, viewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                result = Unit.INSTANCE;
                break;
            case 3:
                OralAiInputKt.OralAiInspiration(state, viewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                result = Unit.INSTANCE;
                break;
            case 4:
                OralAiInputKt.OralAiInspiration(state, viewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                result = Unit.INSTANCE;
                break;
            case 5:
                // Result-side content. Here changed is passed without the bit-0 change used by the
                // input cases.
                result = OralAiResultKt.resultContent(state, viewModel, c, changed);
                break;
            default:
                // Reached by id 6 and every other unlisted id.
                result = OralAiResultKt.resultActions(state, viewModel, c, changed);
                break;
        }
        return result;
    }

    public final OralAiState state;
    public final OralAiRp viewModel;
    public final int changed;
}
