package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of three OralAiInput recomposition bodies with a captured OralAiState and
 * change-flag value, exposed as a Function2 of Composer and Integer. The Integer argument is
 * unboxed and discarded, and the captured flags are passed instead.
 */
public final class OralAiInputRenderer implements Function2 {
    public final int variant;
    public final OralAiState state;
    public final int changed;

    /**
     * The constructor takes the flags second and the variant third, although the body assigns the
     * variant first; callers must keep this order.
     */
    public OralAiInputRenderer(OralAiState oralAiState, int i, int i2) {
        this.variant = i2;
        this.state = oralAiState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        OralAiState oralAiState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return OralAiInputKt.OralAiRechargeRecompose$lambda$5(oralAiState, composer, i2);
            case 1:
                return OralAiInputKt.OralAiRechargeRecomposeAgain$lambda$5(oralAiState, composer, i2);
            // Any variant other than 0 or 1 runs the Last body.
            default:
                return OralAiInputKt.OralAiRechargeRecomposeLast$lambda$5(oralAiState, composer, i2);
        }
    }
}
