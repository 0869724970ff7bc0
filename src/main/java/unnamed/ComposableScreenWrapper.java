/*
 * Adapts a zero-argument callback and an int of flags into a Compose content function taking a
 * Composer and an Integer, with kind picking which piece of UI to emit. Kinds 0 and 1 pass the
 * flags unchanged and return the callee's result, kinds 2 and 3 also forward the incoming Integer
 * to one-letter dropdown helpers, and kinds 4 to 8 plus any other kind set bit 0 of the flags, run
 * them through updateChangedFlags and return Unit themselves.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplatePagingUiKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelControlsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonCustomizationEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenWrapper implements Function2 {
    // Selects which composable is rendered
    public final int kind;
    public final Function0 callback;
    /**
     * Stored untouched; kinds 4 and up alter only a copy of it at each call, so repeated
     * invocations start from the same value.
     */
    public final int flags;

    public ComposableScreenWrapper(int flags, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // The unboxed value is not used; the call only unboxes the Integer, which fails
                // with a NullPointerException if it is null.
                num.intValue();
                return AccountPositioningEntryKt.updatePositioningHeader(this.callback, composer, this.flags);
            case 1:
                num.intValue();
                return DigitalHumanDialogKt.showDigitalHumanCustomizationCard(this.callback, composer, this.flags);
            case 2:
                // Here the Integer is handed on boxed, after the flags, instead of being unboxed
                // and dropped.
                return ExposedDropdownMenu_android.a(this.callback, this.flags, composer, num);
            case 3:
                return ExposedDropdownMenu_androidKt.b(this.callback, this.flags, composer, num);
            case 4:
                num.intValue();
                // Example: flags 0 becomes 1 before updateChangedFlags, and flags 6 becomes 7; a
                // value with bit 0 already set is unchanged by the OR.
                OralPanelControlsKt.OralPanelClose(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                OralPersonCustomizationEntryKt.OralPersonCustomizationEntry(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                PubAudioManListPagerKt.PubAudioManCollectListTab(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                // Kinds 7 and 8 both render ReportDrawnWhen with the same arguments.
                ReportDrawnKt.ReportDrawnWhen(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                ReportDrawnKt.ReportDrawnWhen(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                TeamTemplatePagingUiKt.TeamTemplateAppendError(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
