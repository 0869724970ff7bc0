/*
 * One Function3 class stands in for thirty composable slot lambdas from the oralcreation and
 * script.oral packages, with the integer kind, fixed at construction, choosing which one runs.
 * invoke casts its three arguments to a receiver, the Composer and a boxed Integer, and returns
 * whatever the selected ComposableSingletons function returns. Most kinds expect a RowScope
 * receiver, but kinds 18 and 25 and the default branch expect a SliderState. An instance must
 * therefore be given to a slot whose receiver type matches its kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralDraftBatchActionBarKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralLayoutKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralLocalDraftSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPackagingLoadingKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPersonPreviewKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralStickerPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.ComposableSingletons$OralCreationScreenKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiRecoveryKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.screen.ComposableSingletons$OralAiScreenKt;

import kotlin.jvm.functions.Function3;

public final class OralComposableSlotLambda3 implements Function3 {
    /**
     * Values 0 to 28 have explicit cases. Every other value, including negatives and 29 or more,
     * falls to the default branch and runs subtitleDot.
     */
    public final int kind;

    public OralComposableSlotLambda3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        // Cases are grouped by source file. Kinds 0 to 10 call the OralAi input, recovery, result
        // and screen files, kinds 11 and 12 call the creation screen, and kinds 13 and up call the
        // oral creation component panels. To add a kind, insert a new case rather than relying on
        // default, because default already catches every unmatched value.
        switch (this.kind) {
            case 0:
                // The Integer is cast but not unboxed, so it reaches the callee as the same object
                // that was passed in.
                return ComposableSingletons$OralAiInputKt.cancelContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$OralAiInputKt.closeContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$OralAiRecoveryKt.retryContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$OralAiResultKt.viewFeedbackContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 4:
                return ComposableSingletons$OralAiResultKt.changeThemeContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$OralAiResultKt.querySavedResultContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 6:
                return ComposableSingletons$OralAiResultKt.keepLocalDraftContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$OralAiResultKt.replaceContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 8:
                // Kinds 0 and 8 both call a function named cancelContent, but from different
                // files: OralAiInputKt for 0 and OralAiResultKt for 8.
                return ComposableSingletons$OralAiResultKt.cancelContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 9:
                return ComposableSingletons$OralAiScreenKt.renderExitButton((RowScope) p, (Composer) p1, (Integer) p2);
            case 10:
                return ComposableSingletons$OralAiScreenKt.renderHistoryTitle((RowScope) p, (Composer) p1, (Integer) p2);
            case 11:
                return ComposableSingletons$OralCreationScreenKt.primaryRowContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 12:
                return ComposableSingletons$OralCreationScreenKt.secondaryRowContent((RowScope) p, (Composer) p1, (Integer) p2);
            case 13:
                return ComposableSingletons$OralDraftBatchActionBarKt.deleteLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 14:
                // Kinds 14 and 23 likewise share the name retryLoadingLabel, in OralLayoutKt and
                // OralPersonPreviewKt. Choose a kind by its file, not by the function name.
                return ComposableSingletons$OralLayoutKt.retryLoadingLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 15:
                return ComposableSingletons$OralLocalDraftSectionKt.retryLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 16:
                return ComposableSingletons$OralMusicPanelKt.loadFailedText((RowScope) p, (Composer) p1, (Integer) p2);
            case 17:
                return ComposableSingletons$OralMusicPanelKt.loadMoreFailedText((RowScope) p, (Composer) p1, (Integer) p2);
            case 18:
                // The receiver here is a SliderState, not a RowScope, so giving a RowScope to kind
                // 18 throws ClassCastException.
                return ComposableSingletons$OralMusicPanelKt.dotIndicator((SliderState) p, (Composer) p1, (Integer) p2);
            case 19:
                return ComposableSingletons$OralPackagingLoadingKt.retryLoadingText((RowScope) p, (Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$OralPackingPanelKt.retryEffectText((RowScope) p, (Composer) p1, (Integer) p2);
            case 21:
                return ComposableSingletons$OralPackingPanelKt.coverLoadFailedText((RowScope) p, (Composer) p1, (Integer) p2);
            case 22:
                return ComposableSingletons$OralPackingPanelKt.cancelText((RowScope) p, (Composer) p1, (Integer) p2);
            case 23:
                return ComposableSingletons$OralPersonPreviewKt.retryLoadingLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 24:
                return ComposableSingletons$OralPickersKt.stopListeningLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 25:
                // Kind 25 also takes a SliderState receiver.
                return ComposableSingletons$OralPickersKt.sliderDot((SliderState) p, (Composer) p1, (Integer) p2);
            case 26:
                return ComposableSingletons$OralStickerPanelKt.categoryLoadFailedLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 27:
                return ComposableSingletons$OralStickerPanelKt.loadFailedRetryLabel((RowScope) p, (Composer) p1, (Integer) p2);
            case 28:
                return ComposableSingletons$OralStickerPanelKt.retryPreviewLabel((RowScope) p, (Composer) p1, (Integer) p2);
            default:
                // The default branch covers kind 29 and every other value not listed above. It
                // also needs a SliderState receiver.
                return ComposableSingletons$OralSubtitlePanelKt.subtitleDot((SliderState) p, (Composer) p1, (Integer) p2);
        }
    }
}
