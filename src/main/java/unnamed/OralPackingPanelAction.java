/*
 * Binds an OralPackingTemplate, a click action and a flag word so that a panel call can run later
 * as a Compose two-argument function. Variant 0 calls OralPackingPanelKt.n, and any other value
 * calls m.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralPackingPanelAction implements Function2 {
    public final int flags;
    public final OralPackingTemplate template;
    public final Function0 onClick;
    public final int variant;

    public OralPackingPanelAction(OralPackingTemplate oralPackingTemplate, Function0 function0, int flags, int variant) {
        this.variant = variant;
        this.template = oralPackingTemplate;
        this.onClick = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike similar wrappers, invoke ignores its second argument and passes the stored flags
        // in its place, so the int the caller supplies has no effect.
        switch (this.variant) {
            case 0:
                return OralPackingPanelKt.n(this.template, this.onClick, (Composer) obj, this.flags);
            default:
                return OralPackingPanelKt.m(this.template, this.onClick, (Composer) obj, this.flags);
        }
    }
}
