/*
 * Two-argument Compose function bound to an OralCreationRp. invoke passes that model, the Composer
 * and the unboxed Integer to OralAiEntryKt.b for variant 0 and to OralAiEntryKt.a otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.script.oral.components.OralAiEntryKt;

import kotlin.jvm.functions.Function2;

public final class OralAiEntryRenderer implements Function2 {
    public final OralCreationRp rp;
    public final int variant;

    public OralAiEntryRenderer(OralCreationRp oralCreationRp, int variant) {
        this.variant = variant;
        this.rp = oralCreationRp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer, or the unboxing cast fails.
        switch (this.variant) {
            case 0:
                return OralAiEntryKt.b(this.rp, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OralAiEntryKt.a(this.rp, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
