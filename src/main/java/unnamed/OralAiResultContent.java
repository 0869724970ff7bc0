/*
 * Adapts two oral-AI result composables to a function of a Composer and an Integer, capturing the
 * callback and state both take. The arguments are cast once before the branch, so both kinds
 * unpack them identically. Kind 0 calls restartOralAiResult and any other kind calls
 * restartOralAiResultContent, each given the flags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralAiResultContent implements Function2 {
    public final Function0 onAction;

    public final OralAiState state;

    public final int kind;

    public OralAiResultContent(Function0 onAction, OralAiState state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int kind = this.kind;
        OralAiState state = this.state;
        Function0 onAction = this.onAction;
        Composer composer = (Composer) arg;
        int changedFlags = (Integer) arg2;
        switch (kind) {
            case 0:
                return OralAiResultKt.restartOralAiResult(onAction, state, composer, changedFlags);
            default:
                return OralAiResultKt.restartOralAiResultContent(onAction, state, composer, changedFlags);
        }
    }
}
