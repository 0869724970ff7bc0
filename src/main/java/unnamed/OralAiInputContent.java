/*
 * Turns one of three OralAiInputKt button composables into a Function2 over a Composer and an
 * Integer. The OralAiRp is fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import kotlin.jvm.functions.Function2;

public final class OralAiInputContent implements Function2 {
    public final int kind;
    public final OralAiRp viewModel;

    public OralAiInputContent(OralAiRp oralAiRp, int i) {
        this.kind = i;
        this.viewModel = oralAiRp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The field reads and argument casts happen before the switch, so a wrong argument type
        // fails the same way for every kind.
        int i = this.kind;
        OralAiRp oralAiRp = this.viewModel;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0 and 1 select the close and duration buttons, and any other value selects the
        // inspiration close button. The Integer is passed through unchanged.
        switch (i) {
            case 0:
                return OralAiInputKt.OralAiCustomCloseButton(oralAiRp, composer, intValue);
            case 1:
                return OralAiInputKt.OralAiCustomDurationButton(oralAiRp, composer, intValue);
            default:
                return OralAiInputKt.OralAiInspirationCloseButton(oralAiRp, composer, intValue);
        }
    }
}
