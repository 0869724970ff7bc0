/*
 * Routes a three-argument composable call to one of thirty static functions on
 * ComposableSingletons classes, chosen by the classId fixed at construction. invoke always treats
 * p2 as the Composer and unboxes p3 as an Integer, then casts p1 to whatever the chosen target
 * takes. That is a RowScope, LazyItemScope or LazyGridItemScope for most cases; a SliderState,
 * SnackbarHostState or SnackbarData for a few; and a Function2 content lambda for two. A p1 of the
 * wrong type throws ClassCastException, and the target's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableSingletons$PreviewActivity_androidKt;
import androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt;

import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$PromptMentionTextFieldKt;
import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$PublishDialogKt;
import com.selretix.chanjing.ui.navigation.material.audioman.ComposableSingletons$PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.material.audioman.ComposableSingletons$PubAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.material.human.ComposableSingletons$PubHumanListPagerKt;
import com.selretix.chanjing.ui.navigation.material.template.ComposableSingletons$PubTemplateListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.script.ComposableSingletons$ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralSubtitleSampleCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralTemplateSampleKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralTextPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralTextStylePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralVideoControlsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralVoiceSpeedPanelKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Carries no state besides classId, so every other input comes from the three invoke arguments.
 */
public final class ComposableSingletonRouter implements Function3 {
    public final int classId;

    public ComposableSingletonRouter(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p2 is cast before the switch, so a p2 that is not a Composer fails whatever classId is.
        Composer composer = (Composer) p2;
        // p3 is unboxed before the switch, so a null p3 throws NullPointerException for every
        // classId, including the two cases that take a Function2.
        int intValue = ((Integer) p3).intValue();
        switch (this.classId) {
            case 0:
                // Cases 0–4, 6–9 and 20 all take a RowScope as p1.
                return ComposableSingletons$OralSubtitleSampleCanvasKt.retrySubtitleHint((RowScope) p1, composer, intValue);
            case 1:
                return ComposableSingletons$OralTemplateSampleKt.returnWorkText((RowScope) p1, composer, intValue);
            case 2:
                return ComposableSingletons$OralTemplateSampleKt.retryPlayText((RowScope) p1, composer, intValue);
            case 3:
                return ComposableSingletons$OralTextPanelKt.clearText((RowScope) p1, composer, intValue);
            case 4:
                return ComposableSingletons$OralTextPanelKt.retryPreviewText((RowScope) p1, composer, intValue);
            case 5:
                // This is the only case whose p1 is a SliderState.
                return ComposableSingletons$OralTextStylePanelKt.styleDot((SliderState) p1, composer, intValue);
            case 6:
                return ComposableSingletons$OralVideoControlsKt.reloadCostText((RowScope) p1, composer, intValue);
            case 7:
                return ComposableSingletons$OralVideoControlsKt.queryResultText((RowScope) p1, composer, intValue);
            case 8:
                return ComposableSingletons$OralVoiceSpeedPanelKt.restoreSpeedText((RowScope) p1, composer, intValue);
            case 9:
                return ComposableSingletons$PreviewActivity_androidKt.a((RowScope) p1, composer, intValue);
            case 10:
                // Cases 10–15 and 24–26 take a LazyItemScope, while cases 16–19 below take a
                // LazyGridItemScope.
                return ComposableSingletons$PromptMentionTextFieldKt.emptyMaterialsContent((LazyItemScope) p1, composer, intValue);
            case 11:
                return ComposableSingletons$PubAudioManListPagerKt.aiTipsItem((LazyItemScope) p1, composer, intValue);
            case 12:
                return ComposableSingletons$PubAudioManListPagerKt.loadingItem((LazyItemScope) p1, composer, intValue);
            case 13:
                return ComposableSingletons$PubAudioManListPagerKt.aiTipsFooterItem((LazyItemScope) p1, composer, intValue);
            case 14:
                return ComposableSingletons$PubAudioManListPagerKt.loadingFooterItem((LazyItemScope) p1, composer, intValue);
            case 15:
                return ComposableSingletons$PubAudioManSearchScreenKt.searchItem((LazyItemScope) p1, composer, intValue);
            case 16:
                return ComposableSingletons$PubHumanListPagerKt.invokeEndLambda((LazyGridItemScope) p1, composer, intValue);
            case 17:
                return ComposableSingletons$PubHumanListPagerKt.invokeLoadingLambda((LazyGridItemScope) p1, composer, intValue);
            case 18:
                return ComposableSingletons$PubTemplateListPagerKt.listEnd((LazyGridItemScope) p1, composer, intValue);
            case 19:
                return ComposableSingletons$PubTemplateListPagerKt.listLoading((LazyGridItemScope) p1, composer, intValue);
            case 20:
                return ComposableSingletons$PublishDialogKt.publishToCommunityContent((RowScope) p1, composer, intValue);
            case 21:
                // Cases 21 and 22 both take a SnackbarHostState but call different functions, b
                // and c, of the same class.
                return ComposableSingletons$ScaffoldKt.b((SnackbarHostState) p1, composer, intValue);
            case 22:
                return ComposableSingletons$ScaffoldKt.c((SnackbarHostState) p1, composer, intValue);
            case 23:
                // Here and in case 27, p1 is a Function2 and is passed last, after the Composer
                // and the int; every other case passes p1 first.
                return ComposableSingletons$SceneSetupNavEntryDecoratorKt.a(composer, intValue, (Function2) p1);
            case 24:
                return ComposableSingletons$ScriptScreenKt.tipsLambdaInvoke((LazyItemScope) p1, composer, intValue);
            case 25:
                return ComposableSingletons$ScriptScreenKt.loadingLambdaInvoke((LazyItemScope) p1, composer, intValue);
            case 26:
                return ComposableSingletons$ScriptScreenKt.spacerLambdaInvoke((LazyItemScope) p1, composer, intValue);
            case 27:
                return ComposableSingletons$ScriptScreenKt.boxLambdaInvoke(composer, intValue, (Function2) p1);
            case 28:
                // Case 28 uses material3's SnackbarData. The default branch, reached for 29 and
                // any other unmatched classId, casts to the separate SnackbarData type from
                // androidx.compose.material, so a value of one type fails in the other's case.
                return ComposableSingletons$SnackbarHostKt.a((SnackbarData) p1, composer, intValue);
            default:
                return androidx.compose.material.ComposableSingletons$SnackbarHostKt.a((androidx.compose.material.SnackbarData) p1, composer, intValue);
        }
    }
}
