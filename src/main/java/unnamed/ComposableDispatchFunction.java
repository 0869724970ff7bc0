/*
 * Turns one captured string into a three-argument content callback for Compose, so one object can
 * act as tooltip, row, lazy-item or slot content for app screens and Material components. invoke
 * casts its first argument to the receiver the chosen target expects, its second to the Composer
 * and its third to the boxed changed-flags Integer. It then forwards the text along with them. The
 * target depends only on kind, so a mismatch between kind and the receiver actually passed fails
 * with ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TextInputCardKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelStatusKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextSelectionActionsKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.positioning.ComposableSingletons$AccountPositioningEntryKt;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable content lambdas that only capture a text, selected by kind
public final class ComposableDispatchFunction implements Function3 {
    /**
     * Values 0 to 22 pick named targets; any other value, negatives included, falls through to the
     * invite-code dialog text.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to every target; nothing here checks it for null.
     */
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Receivers by case: TooltipScope for 0, 1, 6, 15, 16, 19 and 22; RowScope for 2 to 5, 7,
        // 11 to 14, 17, 18, 21 and default; LazyItemScope for 9 and 20; Function2 for 8 and 10.
        switch (this.kind) {
            case 0:
                return AppBarDslKt.c(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ButtonGroupDefaults.b(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$AccountPositioningEntryKt.invokeEntryTitle(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ConfirmDialogKt.ConfirmBlackDialogButtonText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ConfirmDialogKt.ConfirmDialogConfirmButtonText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ConfirmDialogKt.ConfirmDialogCancelButtonText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return DatePickerKt.q0(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return GlobalDialogKt.statusButtonText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                // Here the first argument is a two-argument function rather than a scope, so the
                // caller must pass a callable slot instead of a layout receiver.
                return HotFollowEntryScreenKt.invokeHotFollowEntryInputCardLambda(this.text, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return HotFollowRankScreenKt.invokeRankListTitle(this.text, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ImageCustomPersonConfigPageKt.nameRowLambda(this.text, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return OralAiInputKt.OralAiInspirationChip(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return OralBackgroundContentKt.OralBackgroundTitleText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return OralPanelStatusKt.renderStatusText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return OralTextSelectionActionsKt.drawActionLabel(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return SheetDefaultsKt.d(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return SnackbarKt.g(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                // Cases 16 and 18 use the Material 3 SnackbarKt imported above, while this one
                // uses the androidx.compose.material class of the same simple name, so the fully
                // qualified name keeps the two apart.
                return androidx.compose.material.SnackbarKt.e(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return SnackbarKt.f(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return TextImageCustomPersonScreenKt.coachmarkTooltip(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return TextImageCustomPersonScreenKt.emptyGenerationSlotItem(this.text, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return TextInputCardKt.trailingIcon(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return TimePickerDialogDefaults.a(this.text, (TooltipScope) obj, (Composer) obj2, (Integer) obj3);
            // For example, kind 23 and kind 99 both land here and render the centred invite-dialog
            // text.
            default:
                return UserInviteCodeDialog.centeredWhiteText(this.text, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Both fields are final, so an instance always sends the same text to the same target; showing
     * a different text needs a new instance.
     */
    public ComposableDispatchFunction(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }
}
