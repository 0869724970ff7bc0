/*
 * Re-invokes the OralSubtitlePanel composable with captured arguments when Compose calls it as a
 * (Composer, Int) function. The controller, title text, confirm callback and defaults mask pass
 * through unchanged, while the changed mask is adjusted first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitlePanelComposable implements Function2 {
    public final int variant;
    public final OralSubtitleController controller;
    public final String text;
    public final Function0 function0;
    public final int changed;
    public final int defaults;

    public SubtitlePanelComposable(OralSubtitleController oralSubtitleController, String text, Function0 function0, int changed, int defaults, int variant) {
        this.variant = variant;
        this.controller = oralSubtitleController;
        this.text = text;
        this.function0 = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        int defaultFlags = this.defaults;
        Function0 onConfirm = this.function0;
        String title = this.text;
        OralSubtitleController oralSubtitleController = this.controller;
        // Both branches make the same call, so the value of variant does not change behaviour.
        switch (this.variant) {
            case 0:
                // The Integer argument is only unboxed and dropped; a non-Integer still throws
                // ClassCastException and null throws NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags normalises the mask; a
                // stored changed of 4 goes in as 5, and 1 stays 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Argument order must match OralSubtitlePanel: controller, title, callback,
                // composer, changed flags, then defaults.
                OralSubtitlePanelKt.OralSubtitlePanel(oralSubtitleController, title, onConfirm, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OralSubtitlePanelKt.OralSubtitlePanel(oralSubtitleController, title, onConfirm, composer2, changedFlags2, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
