/*
 * Lets one class stand in for many parameterless composable bodies: each instance holds only a
 * classId, and invoke maps it to a fixed function in one of several holder classes. Every body
 * takes the same two arguments, a Composer and an int change mask. invoke unboxes these once
 * before the switch and passes them through untouched. The value returned is whatever the chosen
 * function returns, so branches differ only in what they draw.
 */
package unnamed;

import androidx.compose.material.internal.ComposableSingletons$ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.components.ComposableSingletons$GradientButtonKt;
import com.selretix.chanjing.ui.fragment.ComposableSingletons$HomeComposeFragmentSimpleKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.ComposableSingletons$CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.ComposableSingletons$GenerateDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.ComposableSingletons$DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.ComposableSingletons$FaceAuthorizationEffectKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.ComposableSingletons$FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowFlowTopBarKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowLinkParseDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowOptionSelectDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.ComposableSingletons$HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.ComposableSingletons$HotFollowRankScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances capture no other state, so two objects built with the same classId behave identically
 * and can be shared.
 */
public final class ComposableSingletonLambda implements Function2 {
    // Selects which composable lambda body this instance runs.
    public final int classId;

    /**
     * Any int is accepted here. Ids 0 to 28 each pick their own branch, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public ComposableSingletonLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before dispatch, so a wrong argument type fails with ClassCastException
        // for every id. A null mask fails with NullPointerException when it is unboxed.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Several holders expose functions with the same name, such as dialogTitle for ids 1, 16,
        // 21, 27 and 28. The number, not the name, decides which dialog's title is drawn, so
        // renumbering cases changes what every stored instance renders.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$CreativeWorkbenchKt.workbenchPlaceholder(composer, intValue);
            case 1:
                return ComposableSingletons$DigitalHumanDialogKt.dialogTitle(composer, intValue);
            case 2:
                return ComposableSingletons$DigitalHumanDialogKt.closeIcon(composer, intValue);
            case 3:
                return ComposableSingletons$DigitalHumanDialogKt.confirmText(composer, intValue);
            case 4:
                return ComposableSingletons$DigitalHumanDialogKt.cancelText(composer, intValue);
            case 5:
                // Id 5 is the only branch whose target comes from a library package rather than an
                // app holder, and that target is called by its short name a.
                return ComposableSingletons$ExposedDropdownMenuPopup_androidKt.a(composer, intValue);
            case 6:
                return ComposableSingletons$FaceAuthorizationEffectKt.effectIcon(composer, intValue);
            case 7:
                return ComposableSingletons$FaceAuthorizationEffectKt.effectLabel(composer, intValue);
            case 8:
                return ComposableSingletons$FaceAuthorizationScreenKt.screenTitle(composer, intValue);
            case 9:
                return ComposableSingletons$FaceAuthorizationScreenKt.backIcon(composer, intValue);
            case 10:
                return ComposableSingletons$FaceAuthorizationScreenKt.emptyContent(composer, intValue);
            case 11:
                return ComposableSingletons$FaceAuthorizationScreenKt.actionText(composer, intValue);
            case 12:
                return ComposableSingletons$FaceAuthorizationScreenKt.loadingContent(composer, intValue);
            case 13:
                return ComposableSingletons$FileUploadCardKt.uploadIcon(composer, intValue);
            case 14:
                return ComposableSingletons$FileUploadCardKt.uploadHint(composer, intValue);
            case 15:
                return ComposableSingletons$FileUploadCardKt.removeIcon(composer, intValue);
            case 16:
                return ComposableSingletons$GenerateDialogKt.dialogTitle(composer, intValue);
            case 17:
                return ComposableSingletons$GenerateDialogKt.generateText(composer, intValue);
            case 18:
                return ComposableSingletons$GenerateDialogKt.cancelText(composer, intValue);
            case 19:
                return ComposableSingletons$GradientButtonKt.buttonContent(composer, intValue);
            case 20:
                return ComposableSingletons$HomeComposeFragmentSimpleKt.homeContent(composer, intValue);
            case 21:
                return ComposableSingletons$HotFollowDialogsKt.dialogTitle(composer, intValue);
            case 22:
                return ComposableSingletons$HotFollowDialogsKt.confirmText(composer, intValue);
            case 23:
                return ComposableSingletons$HotFollowDialogsKt.cancelText(composer, intValue);
            case 24:
                return ComposableSingletons$HotFollowDialogsKt.closeIcon(composer, intValue);
            case 25:
                return ComposableSingletons$HotFollowEntryScreenKt.entryContent(composer, intValue);
            case 26:
                return ComposableSingletons$HotFollowFlowTopBarKt.backIcon(composer, intValue);
            case 27:
                return ComposableSingletons$HotFollowLinkParseDialogKt.dialogTitle(composer, intValue);
            case 28:
                return ComposableSingletons$HotFollowOptionSelectDialogKt.dialogTitle(composer, intValue);
            // Reached for id 29 and for any id outside 0 to 28, so a mistyped id draws the rank
            // screen content instead of failing.
            default:
                return ComposableSingletons$HotFollowRankScreenKt.rankContent(composer, intValue);
        }
    }
}
