/*
 * Maps navigation destinations to their composable screens and dialogs through one Function4
 * class, with kind chosen per destination. Each invoke receives a Koin Scope, the route object, a
 * Composer and an Integer, casts the route to the class that kind expects, and returns whatever
 * the matching ComposableSingletons$NavEntriesKt function returns. Because the cast depends only
 * on kind, an instance registered under the wrong route class fails with ClassCastException when
 * it is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.nav.AICreativeAssets;
import com.selretix.chanjing.nav.AboutUs;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.nav.AigcTplMedia;
import com.selretix.chanjing.nav.AigcTplVideo;
import com.selretix.chanjing.nav.AppSetting;
import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.nav.AudioTagFilterCheck;
import com.selretix.chanjing.nav.BlockingLoadingDialogCheck;
import com.selretix.chanjing.nav.ComfyuiApp;
import com.selretix.chanjing.nav.ComfyuiClt;
import com.selretix.chanjing.nav.ComposableSingletons$NavEntriesKt;
import com.selretix.chanjing.nav.CustomHumanDetailCheck;
import com.selretix.chanjing.nav.DigitalHumanCheck;
import com.selretix.chanjing.nav.DigitalHumanDetailCheck;
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck;
import com.selretix.chanjing.nav.Home;
import com.selretix.chanjing.nav.Login;
import com.selretix.chanjing.nav.Material;
import com.selretix.chanjing.nav.MineVideoDownloadCheck;
import com.selretix.chanjing.nav.MineVideoDownloadProgressCheck;
import com.selretix.chanjing.nav.MusicCheck;
import com.selretix.chanjing.nav.NotifyPermission;
import com.selretix.chanjing.nav.OralTextImageCustomPerson;
import com.selretix.chanjing.nav.PubAudioManSearch;
import com.selretix.chanjing.nav.PubTemplateVideoDetail;
import com.selretix.chanjing.nav.RecordInfo;
import com.selretix.chanjing.nav.TeamEditorTemplateDetail;
import com.selretix.chanjing.nav.VipDelightCheck;
import com.selretix.chanjing.nav.VoiceParamsCheck;
import com.selretix.chanjing.nav.wxBindOrUnbindAction;

import kotlin.jvm.functions.Function4;

import org.koin.core.scope.Scope;

public final class NavEntryDispatcher implements Function4 {
    public final int kind;

    public NavEntryDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The Scope cast precedes the switch, so every kind requires a Koin Scope as its first
        // argument.
        Scope it = (Scope) p1;
        int kind = this.kind;
        // Kinds 0 to 28 each name one destination; any other value falls to the ComfyuiApp branch.
        switch (kind) {
            // Kind 0 renders the OralTextImageCustomPerson route; it alone hands over p4 as the
            // cast Integer rather than through intValue().
            case 0:
                return ComposableSingletons$NavEntriesKt.oralTextImageCustomPersonScreen(it, (OralTextImageCustomPerson) p2,
                        (Composer) p3, (Integer) p4);
            // Kinds 1 and 2 are a pair: AigcTplMedia opens the media screen, AigcTplVideo the
            // video screen.
            case 1:
                return ComposableSingletons$NavEntriesKt.aigcTplMediaScreen(
                        it,
                        (AigcTplMedia) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 2 expects an AigcTplVideo; an AigcTplMedia route here fails the cast.
            case 2:
                return ComposableSingletons$NavEntriesKt.aigcTplVideoScreen(
                        it,
                        (AigcTplVideo) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 3 takes the AigcMedia route, a different class from the AigcTplMedia of kind 1.
            case 3:
                return ComposableSingletons$NavEntriesKt.aigcMediaScreen(
                        it,
                        (AigcMedia) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 4 opens the PubAudioManSearch screen from its route object.
            case 4:
                return ComposableSingletons$NavEntriesKt.pubAudioManSearchScreen(
                        it,
                        (PubAudioManSearch) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 5 pairs the AppSetting route with settingsScreen; the route and function names
            // do not match word for word.
            case 5:
                return ComposableSingletons$NavEntriesKt.settingsScreen(
                        it,
                        (AppSetting) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 6 expects a PubTemplateVideoDetail route object and forwards it unchanged to
            // its screen.
            case 6:
                return ComposableSingletons$NavEntriesKt.pubTemplateVideoDetailScreen(
                        it,
                        (PubTemplateVideoDetail) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 7 opens the AICreativeAssets screen.
            case 7:
                return ComposableSingletons$NavEntriesKt.aiCreativeAssetsScreen(
                        it,
                        (AICreativeAssets) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 8 expects a TeamEditorTemplateDetail route object.
            case 8:
                return ComposableSingletons$NavEntriesKt.teamEditorTemplateDetailScreen(
                        it,
                        (TeamEditorTemplateDetail) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kinds 9 and 10 serve the AboutUs and RecordInfo routes.
            case 9:
                return ComposableSingletons$NavEntriesKt.aboutUsScreen(
                        it,
                        (AboutUs) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 10 expects a RecordInfo route object.
            case 10:
                return ComposableSingletons$NavEntriesKt.recordInfoScreen(
                        it,
                        (RecordInfo) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 11 routes Login to loginScreen.
            case 11:
                return ComposableSingletons$NavEntriesKt.loginScreen(
                        it,
                        (Login) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kinds 12 to 14 call dialog functions rather than screen functions, as do kinds 21 to
            // 27.
            case 12:
                return ComposableSingletons$NavEntriesKt.notifyPermissionDialog(
                        it,
                        (NotifyPermission) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 13 pairs the VipDelightCheck route with vipDelightDialog.
            case 13:
                return ComposableSingletons$NavEntriesKt.vipDelightDialog(
                        it,
                        (VipDelightCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 14 pairs BlockingLoadingDialogCheck with loadingDialog.
            case 14:
                return ComposableSingletons$NavEntriesKt.loadingDialog(
                        it,
                        (BlockingLoadingDialogCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kinds 15 and 16 split mine-video download into a choice screen and a progress
            // screen, each with its own route class.
            case 15:
                return ComposableSingletons$NavEntriesKt.mineVideoDownloadChoiceScreen(
                        it,
                        (MineVideoDownloadCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 16 expects a MineVideoDownloadProgressCheck; the plain MineVideoDownloadCheck
            // belongs to kind 15.
            case 16:
                return ComposableSingletons$NavEntriesKt.mineVideoDownloadProgressScreen(
                        it,
                        (MineVideoDownloadProgressCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 17 pairs the lowercase-named wxBindOrUnbindAction route with bindWxScreen.
            case 17:
                return ComposableSingletons$NavEntriesKt.bindWxScreen(
                        it,
                        (wxBindOrUnbindAction) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 18 takes ComfyuiClt and shows the app list; the single ComfyuiApp screen sits
            // in the default branch.
            case 18:
                return ComposableSingletons$NavEntriesKt.comfyuiAppListScreen(
                        it,
                        (ComfyuiClt) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 19 is the Home destination.
            case 19:
                return ComposableSingletons$NavEntriesKt.homeScreen(
                        it,
                        (Home) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 20 is the Material destination.
            case 20:
                return ComposableSingletons$NavEntriesKt.materialScreen(
                        it,
                        (Material) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kinds 21 to 23 are audio and music dialogs, each keyed by its own Check route class.
            case 21:
                return ComposableSingletons$NavEntriesKt.audioDialog(
                        it,
                        (AudioCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 22 expects an AudioTagFilterCheck, distinct from kind 21's AudioCheck.
            case 22:
                return ComposableSingletons$NavEntriesKt.audioTagFilterDialog(
                        it,
                        (AudioTagFilterCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 23 pairs MusicCheck with musicDialog.
            case 23:
                return ComposableSingletons$NavEntriesKt.musicDialog(
                        it,
                        (MusicCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 24 pairs VoiceParamsCheck with voiceParamsDialog.
            case 24:
                return ComposableSingletons$NavEntriesKt.voiceParamsDialog(
                        it,
                        (VoiceParamsCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kinds 25 to 27 are the three digital-human dialogs, each with its own Check route
            // class.
            case 25:
                return ComposableSingletons$NavEntriesKt.digitalHumanTagFilterDialog(
                        it,
                        (DigitalHumanTagFilterCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 26 expects a DigitalHumanCheck.
            case 26:
                return ComposableSingletons$NavEntriesKt.digitalHumanDialog(
                        it,
                        (DigitalHumanCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 27 expects a DigitalHumanDetailCheck, not the CustomHumanDetailCheck of kind
            // 28.
            case 27:
                return ComposableSingletons$NavEntriesKt.digitalHumanDetailDialog(
                        it,
                        (DigitalHumanDetailCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Kind 28 calls a screen function, not a dialog one, for CustomHumanDetailCheck.
            case 28:
                return ComposableSingletons$NavEntriesKt.customHumanDetailScreen(
                        it,
                        (CustomHumanDetailCheck) p2,
                        (Composer) p3,
                        ((Integer) p4).intValue()
                );
            // Every kind outside 0 to 28, negative ones included, lands here and must carry a
            // ComfyuiApp route, or the cast throws ClassCastException.
            default:
                return ComposableSingletons$NavEntriesKt.comfyuiAppScreen(it, (ComfyuiApp) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
