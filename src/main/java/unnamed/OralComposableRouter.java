/*
 * Routes to one of four small composable bodies from the oral-creation screens. Each body receives
 * the enabled flag captured at construction, followed by Compose's receiver, Composer and int
 * argument.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.components.CustomVideoSliderKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralDraftBatchActionBarKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;

import kotlin.jvm.functions.Function3;

public final class OralComposableRouter implements Function3 {
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever target variant selects.
     */
    public final boolean enabled;

    public OralComposableRouter(boolean z, int i) {
        this.variant = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Variant 0 receives a SliderState and the others a RowScope. p3 is unboxed with intValue,
        // so a null value throws NullPointerException. Any variant other than 0, 1 or 2 calls the
        // confirm button label.
        switch (this.variant) {
            case 0:
                return CustomVideoSliderKt.trackThumbContent(this.enabled, (SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return OralCreationScreenKt.oralScriptNextButtonLabel(this.enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return OralDraftBatchActionBarKt.selectAllLabel(this.enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return OralPackingPanelKt.confirmButtonLabel(this.enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
