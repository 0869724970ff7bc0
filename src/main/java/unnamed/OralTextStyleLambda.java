/*
 * Defers one of two cells of the oral text style panel until Compose calls invoke, then passes
 * along the captured title, hint, two flags, click action and index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextStylePanelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralTextStyleLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String hint;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int index;

    public OralTextStyleLambda(String str, String str2, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.hint = str2;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer. The stored index goes in the final int position of both
        // targets. Variant 0 calls renderColorCell, and any other value calls renderStyleToggle.
        switch (this.variant) {
            case 0:
                return OralTextStylePanelKt.renderColorCell(this.title, this.hint, this.selected, this.enabled, this.onClick, (Composer) p1, this.index);
            default:
                return OralTextStylePanelKt.renderStyleToggle(this.title, this.hint, this.selected, this.enabled, this.onClick, (Composer) p1, this.index);
        }
    }
}
