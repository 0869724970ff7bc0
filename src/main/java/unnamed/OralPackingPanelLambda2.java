/*
 * Replays a captured set of packing-panel arguments as a two-argument Compose lambda: kind 0 calls
 * OralPackingPanelKt.g and any other kind calls OralPackingPanelKt.f with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralPackingPanelLambda2 implements Function2 {
    public final int kind;
    public final Function0 firstAction;
    public final String text;
    public final boolean enabled;
    public final Function0 secondAction;

    public OralPackingPanelLambda2(Function0 firstAction, String text, boolean enabled, Function0 secondAction, int i) {
        this.kind = i;
        this.firstAction = firstAction;
        this.text = text;
        this.enabled = enabled;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the first action, text, enabled flag and second action in
        // construction order, then the Composer and the changed flags unboxed from the Integer
        // argument, which throws if that argument is null.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OralPackingPanelKt.g(firstAction, text, enabled, secondAction, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OralPackingPanelKt.f(firstAction, text, enabled, secondAction, composer, intValue);
            }
        }
    }
}
