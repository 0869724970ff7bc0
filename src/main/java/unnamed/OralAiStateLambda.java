/*
 * Lets Compose re-run one of two oral AI composables with a captured OralAiState, callback and
 * changed value, in the shape of a Function2 taking a Composer and an int. Each call sets the
 * lowest bit of changed, passes it through updateChangedFlags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralAiStateLambda implements Function2 {
    public final int variant;
    public final OralAiState oralAiState;
    public final Function0 action;
    public final int changed;

    public OralAiStateLambda(OralAiState oralAiState, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.oralAiState = oralAiState;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        Function0 function0 = this.action;
        OralAiState oralAiState = this.oralAiState;
        // The caller's int is unboxed, so a non-Integer argument throws, but its value is never
        // used; only the captured changed feeds the flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 draws OralAiPendingRequest; variant 1 and every other value draw
        // OralAiConflictNotice. For example a captured changed of 6 becomes 7 before
        // updateChangedFlags.
        switch (i) {
            case 0:
                OralAiInputKt.OralAiPendingRequest(oralAiState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                OralAiResultKt.OralAiConflictNotice(oralAiState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                OralAiResultKt.OralAiConflictNotice(oralAiState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
