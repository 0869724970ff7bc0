/*
 * Kind 0 tears down an oral-creation run: it cancels the Job held in the state, resets the
 * view-model state, saves pending script changes and stops the video. Other kinds only set a
 * Boolean flag in the same MutableState, and only when needsConfirmation returns true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class OralCreationStopAction implements Function0 {
    public final int kind;
    public final OralCreationRp oralCreationRp;
    public final MutableState state;

    public OralCreationStopAction(OralCreationRp oralCreationRp, MutableState state, int kind) {
        this.kind = kind;
        this.oralCreationRp = oralCreationRp;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState state = this.state;
        OralCreationRp oralCreationRp = this.oralCreationRp;
        switch (i) {
            case 0: {
                oralCreationRp.resetPackingState();
                Job job = (Job) state.getValue();
                // A null value is skipped, so the state may hold no Job at all.
                if (job != null) {
                    job.cancel(null);
                }
                oralCreationRp.resetAiState();
                // Short-circuiting means syncScript runs only when the script is dirty and a
                // session exists. The flush happens only when syncScript also returns true, and it
                // must come before clearSession drops the session.
                if (oralCreationRp.dirty && oralCreationRp.session != null && oralCreationRp.syncScript()) {
                    OralSession session = oralCreationRp.session;
                    if (session != null) {
                        session.flush();
                    }
                }
                oralCreationRp.clearSession();
                oralCreationRp.getVideo().stop();
                return Unit.INSTANCE;
            }
            default:
                if (oralCreationRp.needsConfirmation()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
