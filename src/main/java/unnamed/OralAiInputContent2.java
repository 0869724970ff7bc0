/*
 * Binds an oral AI state and its rp object to one of two input composables. When invoke is called
 * with a Composer and changed mask, variant 0 draws the inspiration content and any other variant
 * draws the custom duration field, each getting the same state and rp.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import kotlin.jvm.functions.Function2;

public final class OralAiInputContent2 implements Function2 {
    public final int variant;
    public final OralAiState state;
    public final OralAiRp rp;

    /**
     * State comes before rp here and in both calls.
     */
    public OralAiInputContent2(OralAiState oralAiState, OralAiRp oralAiRp, int i) {
        this.variant = i;
        this.state = oralAiState;
        this.rp = oralAiRp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        OralAiRp oralAiRp = this.rp;
        OralAiState oralAiState = this.state;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return OralAiInputKt.OralAiInspirationContent(oralAiState, oralAiRp, composer, intValue);
            default:
                return OralAiInputKt.OralAiCustomDurationField(oralAiState, oralAiRp, composer, intValue);
        }
    }
}
