/*
 * Routes a composition call, made with a Composer and an Integer, to one of thirty static content
 * functions in the ComposableSingletons holder classes imported above. The operation id is fixed
 * at construction and read on each invoke, so one instance stands for one piece of composable
 * content. The callee's return value is handed back unchanged. Ids 0 to 28 each have an explicit
 * branch, and every other id, negative ones included, reaches the default branch.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.ComposableSingletons$NavigationSuiteScaffoldKt;
import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.permission.ComposableSingletons$PermissionEducationDialogKt;
import com.selretix.chanjing.ui.navigation.material.audioman.ComposableSingletons$PubAudioManSearchDialogFragmentKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$NewMemberCardSectionKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralLayoutKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralScriptInputKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralTextSelectionActionsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.ComposableSingletons$OralCreationScreenKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiEntryKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's two-argument function type, so an instance can be passed wherever a
 * (Composer, Integer) lambda is expected.
 */
public final class ComposableSingletonsInvoker implements Function2 {
    /**
     * The branch selector is final, so the target cannot change after construction. Values 0 to 28
     * pick explicit branches; anything else means the default.
     */
    public final int $opId;

    /**
     * The id is not validated here: an out-of-range value is accepted and later behaves like the
     * default case.
     */
    public ComposableSingletonsInvoker(int i) {
        this.$opId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts are checked only at run time. A first argument that is not a Composer, or a
        // second that is not an Integer, throws ClassCastException before any branch runs. The
        // Integer is passed on boxed, so a null second argument reaches the callee as null instead
        // of failing here.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each case assigns the callee result to obj and returns at once, so no case falls
        // through; for example, id 20 calls OralLayoutKt.backIcon and returns its value.
        switch (this.$opId) {
            case 0:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.h(composer, num);
                return obj;
            case 1:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.e(composer, num);
                return obj;
            case 2:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.a(composer, num);
                return obj;
            case 3:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.d(composer, num);
                return obj;
            case 4:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.c(composer, num);
                return obj;
            case 5:
                obj = ComposableSingletons$NavigationSuiteScaffoldKt.f(composer, num);
                return obj;
            case 6:
                obj = ComposableSingletons$NewMemberCardSectionKt.settingsIconContent(composer, num);
                return obj;
            case 7:
                obj = ComposableSingletons$NewMemberCardSectionKt.settingsIconContentAlt(composer, num);
                return obj;
            case 8:
                obj = ComposableSingletons$OralAiEntryKt.replaceConfirmContent(composer, num);
                return obj;
            case 9:
                obj = ComposableSingletons$OralAiEntryKt.replaceDescriptionContent(composer, num);
                return obj;
            case 10:
                obj = ComposableSingletons$OralAiInputKt.inspirationTagContent(composer, num);
                return obj;
            case 11:
                obj = ComposableSingletons$OralAiInputKt.chooseInspirationContent(composer, num);
                return obj;
            case 12:
                obj = ComposableSingletons$OralAiInputKt.clearTopicContent(composer, num);
                return obj;
            case 13:
                obj = ComposableSingletons$OralAiInputKt.customDurationContent(composer, num);
                return obj;
            case 14:
                obj = ComposableSingletons$OralAiInputKt.durationRangeContent(composer, num);
                return obj;
            case 15:
                obj = ComposableSingletons$OralAiResultKt.warmTipContent(composer, num);
                return obj;
            case 16:
                obj = ComposableSingletons$OralAiResultKt.replaceExistingPromptContent(composer, num);
                return obj;
            case 17:
                obj = ComposableSingletons$OralCreationScreenKt.primaryContent(composer, num);
                return obj;
            case 18:
                obj = ComposableSingletons$OralCreationScreenKt.secondaryContent(composer, num);
                return obj;
            case 19:
                obj = ComposableSingletons$OralLayoutKt.spacer(composer, num);
                return obj;
            case 20:
                obj = ComposableSingletons$OralLayoutKt.backIcon(composer, num);
                return obj;
            case 21:
                obj = ComposableSingletons$OralPackingPanelKt.closeIcon(composer, num);
                return obj;
            case 22:
                // Cases 22, 23 and 24 call emptyContent on three different holder classes, so
                // these ids are not interchangeable even though the method name matches.
                obj = ComposableSingletons$OralScriptInputKt.emptyContent(composer, num);
                return obj;
            case 23:
                obj = ComposableSingletons$OralSubtitlePanelKt.emptyContent(composer, num);
                return obj;
            case 24:
                obj = ComposableSingletons$OralTextSelectionActionsKt.emptyContent(composer, num);
                return obj;
            case 25:
                obj = ComposableSingletons$PermissionEducationDialogKt.invoke(composer, num);
                return obj;
            case 26:
                obj = ComposableSingletons$PubAudioManSearchDialogFragmentKt.searchDialogContent(composer, num);
                return obj;
            case 27:
                obj = ComposableSingletons$RecomposerKt.a(composer, num);
                return obj;
            case 28:
                obj = ComposableSingletons$ResourceScreenKt.voicePageContent(composer, num);
                return obj;
            // Catches id 29 and every unlisted value, for example 30 or -1, and renders
            // scriptListContent.
            default:
                obj = ComposableSingletons$ResourceScreenKt.scriptListContent(composer, num);
                return obj;
        }
    }
}
