/*
 * Replays an OralAiReplacementDialog call with the stored state, dismiss and confirm callbacks and
 * changed mask, passing the new Composer and returning Unit. The variant is stored and switched
 * on, but both branches make the same call with the same arguments. As a result, every variant
 * produces the same behavior.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final public class OralAiReplacementDialogContent implements Function2 {
    public final int variant;
    public final OralAiState oralAiState;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changed;

    /**
     * The variant is the last constructor parameter.
     */
    public OralAiReplacementDialogContent(OralAiState oralAiState, Function0 onDismiss, Function0 onConfirm, int changed, int variant) {
        this.variant = variant;
        this.oralAiState = oralAiState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Function0 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        OralAiState oralAiState = this.oralAiState;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the saved mask before updateChangedFlags, so a mask of 0 goes in
                // as 1 and a mask of 4 goes in as 5.
                OralAiResultKt.OralAiReplacementDialog(oralAiState, onDismiss, onConfirm, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                OralAiResultKt.OralAiReplacementDialog(oralAiState, onDismiss, onConfirm, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
