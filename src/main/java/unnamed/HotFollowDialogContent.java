/*
 * Replays one of two composables with four arguments captured at construction. Kind 0 draws
 * SubtitlePreviewAndResolutionRowsKt.ResolutionOptionRow, and any other kind draws
 * OralLocalDraftSectionKt.OralLocalDraftStatus. Title, message, flag and dismiss callback are
 * fixed when the object is built, so each invoke recomposes with those values; only the Composer
 * comes from the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.SubtitlePreviewAndResolutionRowsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotFollowDialogContent implements Function2 {
    /**
     * Flags the callee first received. They are reused on every invoke instead of being taken from
     * the second argument.
     */
    public final int changed;
    public final boolean flag;
    public final String message;
    public final Function0 onDismiss;
    public final int kind;
    public final String title;

    public HotFollowDialogContent(String title, String message, boolean flag, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 takes the draft status path.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both kinds force bit 0 of the captured flags through updateChangedFlags and return Unit.
                SubtitlePreviewAndResolutionRowsKt.ResolutionOptionRow(this.title, this.message, this.flag, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OralLocalDraftSectionKt.OralLocalDraftStatus(this.title, this.message, this.flag, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
