/*
 * Captures a BoxScope, a description string, a Function0 action and a changed mask, then runs one
 * of three box-content composables with them. Id 0 selects the custom-human detail screen content.
 * Id 1 and every other id select the dialog header or footer. All three receive the same arguments
 * in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several digital human detail composable functions, selected by id.
 */
public final class DigitalHumanDetailContent implements Function2 {
    public final int id;

    public DigitalHumanDetailContent(BoxScope scope, String description, Function0 action, int changed, int id) {
        this.id = id;
        this.scope = scope;
        this.description = description;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object change) {
        Composer c = (Composer) composerArg;
        ((Integer) change).intValue();
        BoxScope boxScope = scope;
        switch (id) {
            case 0:
                return CustomHumanDetailScreenKt.boxContent(boxScope, description, action, c, changed);
            case 1:
                return DigitalHumanDetailDialogKt.headerContent(boxScope, description, action, c, changed);
            // Every id other than 0 and 1 renders the footer.
            default:
                return DigitalHumanDetailDialogKt.footerContent(boxScope, description, action, c, changed);
        }
    }

    public final BoxScope scope;
    public final String description;
    public final Function0 action;
    public final int changed;
}
