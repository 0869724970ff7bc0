/*
 * Turns a Kotlin Function2 call of Composer and Integer into a call to one of many screen, dialog
 * or item composables. The kind fixed at construction picks the composable, and payload is cast to
 * the type it expects. Most kinds set bit 0 of the stored flags, pass them through
 * RecomposeScopeImplKt.updateChangedFlags, and return Unit. Kinds 1, 10, 11, 13, 19, 21, 22, 23,
 * 25 and 26 pass flags unchanged and return their delegate's result. Of these, all but 10, 21 and
 * 22 also receive the second argument as an Integer.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.PopupLayout;
import androidx.navigation3.runtime.NavEntry;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.entity.editor.EditorDPModel;
import com.selretix.chanjing.entity.editor.EditorMaterialModel;
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck;
import com.selretix.chanjing.nav.AppSetting;
import com.selretix.chanjing.nav.ComfyuiMedia;
import com.selretix.chanjing.nav.Login;
import com.selretix.chanjing.nav.Material;
import com.selretix.chanjing.nav.MineCenter;
import com.selretix.chanjing.nav.MineVideoDownloadCheck;
import com.selretix.chanjing.nav.MineVideoDownloadProgressCheck;
import com.selretix.chanjing.nav.PubAudioManSearch;
import com.selretix.chanjing.nav.PubTemplateVideoDetail;
import com.selretix.chanjing.nav.VipDelightCheck;
import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogState;
import com.selretix.chanjing.ui.dialog.VideoCreateDialogFragment;
import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateOverwriteConfirmDialog;
import com.selretix.chanjing.ui.navigation.dialog.vipdelight.JinmuVipDelightKt;
import com.selretix.chanjing.ui.navigation.login.LoginScreenKt;
import com.selretix.chanjing.ui.navigation.material.MaterialScreenKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.material.human.PubHumanListPagerKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemUIKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailFullScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.SettingsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadChoiceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadProgressScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentDispatcher implements Function2 {
    /**
     * Selects the switch branch. Kinds 0 through 28 have their own cases and any other value takes
     * the default.
     */
    public final int kind;
    /**
     * Changed-flag bits handed to the delegate, either raw or with bit 0 set.
     */
    public final int flags;
    /**
     * Argument for the chosen delegate. Its runtime type must match the cast in that kind's
     * branch, or invoke throws ClassCastException.
     */
    public final Object payload;

    /**
     * Always builds a kind 1 dispatcher, the branch that calls LoginScreenKt.renderTopBar with
     * this Navigator.
     */
    public ScreenContentDispatcher(int i, Navigator navigator) {
        this.kind = 1;
        this.flags = i;
        this.payload = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int flags = this.flags;
        Object payload = this.payload;
        // Every branch casts the first argument to Composer, so invoking with anything else throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so stored flags 6 become 7. Every branch
                // that returns Unit.INSTANCE uses this same form.
                JinmuVipDelightKt.JinmuVipDelight((VipDelightCheck) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                // Passes the second argument through as an Integer and returns the delegate's own
                // result rather than Unit.
                return LoginScreenKt.renderTopBar(flags, (Navigator) payload, (Composer) obj, (Integer) obj2);
            case 2:
                LoginScreenKt.LoginScreen((Login) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                MaterialScreenKt.MaterialScreen((Material) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                MediaPreviewScreenKt.MediaPreviewScreen((ComfyuiMedia) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                MineCenterScreenKt.MineCenterScreen((MineCenter) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                MineVideoDownloadChoiceScreenKt.MineVideoDownloadChoiceScreen((MineVideoDownloadCheck) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                MineVideoDownloadProgressScreenKt.MineVideoDownloadProgressScreen((MineVideoDownloadProgressCheck) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                ((NavEntry) payload).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                OralLocalDraftSectionKt.OralMineDraftsContent((Function4) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 10:
                // Flags are passed without bit 0 and without updateChangedFlags, and the second
                // argument is not used. Kinds 21 and 22 do the same.
                return OralStickerPanelKt.thumbnailContent((EditorMaterialModel) payload, (Composer) obj, flags);
            case 11:
                // Branches 11, 13, 19, 23, 25 and 26 call a static function of the payload's own
                // class. Each passes the payload, raw flags, the Composer and the second argument
                // as an Integer.
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) payload, flags, (Composer) obj, (Integer) obj2);
            case 12:
                ((PermissionEducationDialogState) payload).Dialog((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 13:
                return PopupLayout.e((PopupLayout) payload, flags, (Composer) obj, (Integer) obj2);
            case 14:
                PubAudioManListPagerKt.PubAudioManListPager((PagerState) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 15:
                PubAudioManSearchScreenKt.PubAudioManSearchScreen((PubAudioManSearch) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 16:
                PubHumanListPagerKt.PubHumanListItem((EditorDPModel) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 17:
                // The payload is passed as a plain Object, so this branch has no cast and accepts
                // any type.
                PubTemplateListItemUIKt.TemplateImageItem(payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 18:
                PubTemplateVideoDetailFullScreenKt.PubTemplateVideoDetailFullScreen((PubTemplateVideoDetail) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 19:
                return SegmentedButtonDefaults.b((SegmentedButtonDefaults) payload, flags, (Composer) obj, (Integer) obj2);
            case 20:
                SettingsScreenKt.SettingsScreen((AppSetting) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 21:
                return TemplateOverwriteConfirmDialog.recomposeMainUI((TemplateOverwriteConfirmDialog) payload, (Composer) obj, flags);
            case 22:
                return TextImageCustomPersonScreenKt.configDisplayRowContent((TextImageConfigDisplayRow) payload, (Composer) obj, flags);
            case 23:
                return TextLinkScope.m((TextLinkScope) payload, flags, (Composer) obj, (Integer) obj2);
            case 24:
                TipImageDialogKt.TipImageInstructionDialog((AigcAvatarInstructionCheck) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 25:
                return ToggleableAppBarItem.b((ToggleableAppBarItem) payload, flags, (Composer) obj, (Integer) obj2);
            case 26:
                return ToggleableButtonGroupItem.a((ToggleableButtonGroupItem) payload, flags, (Composer) obj, (Integer) obj2);
            case 27:
                ((UserInviteCodeDialog) payload).Preview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 28:
                ((VideoCreateDialogFragment) payload).DialogMain((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 28 lands here. If the payload is not a
            // VideoDownloadDialogFragment, the cast fails with ClassCastException.
            default:
                ((VideoDownloadDialogFragment) payload).DialogMain((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive in the order payload, flags, kind, and kind is not range-checked.
     */
    public ScreenContentDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.flags = i;
    }
}
