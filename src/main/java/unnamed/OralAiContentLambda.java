/*
 * Holds an OralAiState, an OralAiRp and a callback so a composable can be rerun with a new
 * Composer. Kind 0 renders through OralAiResultKt.renderOralAiResult and any other kind through
 * OralAiScreenKt.renderOralAiHeader, both with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.screen.OralAiScreenKt;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralAiContentLambda implements Function2 {
    public final int kind;
    public final OralAiState state;
    public final OralAiRp viewModel;
    public final Function0 onAction;
    public final int changedFlags;

    /**
     * The fourth argument is the flag word and the fifth is the kind, the reverse of the order in
     * which the fields are declared.
     */
    public OralAiContentLambda(OralAiState oralAiState, OralAiRp oralAiRp, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.state = oralAiState;
        this.viewModel = oralAiRp;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // changedFlags is forwarded unchanged and obj2 is not read.
                return OralAiResultKt.renderOralAiResult(this.state, this.viewModel, this.onAction, composer, this.changedFlags);
            default:
                return OralAiScreenKt.renderOralAiHeader(this.state, this.viewModel, this.onAction, composer, this.changedFlags);
        }
    }
}
