/*
 * Captures a text, a no-argument action and a changed mask so that Compose can call again any of
 * twelve composables that take that pair. Kinds 0 to 10 go to restart functions whose results are
 * returned. Every other kind calls TeamTemplateLoadError directly and returns Unit. The flags
 * Compose passes in are ignored, so every call uses only the captured changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowOptionSelectDialogKt;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplatePagingUiKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonPreviewKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for composables taking a text and an action; {@code kind} selects the target.
 */
public final class TitledDialogLambda implements Function2 {

    /**
     * Values 0 to 10 have their own case; 11, negatives and anything larger all reach
     * TeamTemplateLoadError.
     */
    public final int kind;

    public final String text;

    public final Function0 onAction;

    public final int changed;

    /**
     * The parameter order is changed, kind, text, action, which differs from the field order. For
     * example, new TitledDialogLambda(0, 3, label, onClick) targets restartHotFollowConfigItem
     * with changed 0.
     */
    public TitledDialogLambda(int changed, int kind, String text, Function0 onAction) {
        this.kind = kind;
        this.text = text;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // The flags argument is still unboxed on the next line, so a null or non-Integer value
        // fails there even though its number is never used.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawFlags).intValue();
        // Every case passes these same three values and differs only in which function it calls.
        String text = this.text;
        Function0 onAction = this.onAction;
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                // The restart functions receive changed exactly as captured, without bit 0 set,
                // and their return value is passed back to Compose.
                return AboutUsScreenKt.restartAboutUsEntry(text, onAction, composer, changed);
            case 1:
                return AigcModelDialogKt.restartAigcModelDialogItem(text, onAction, composer, changed);
            case 2:
                return DigitalHumanDialogKt.restartDigitalHumanDialogItem(text, onAction, composer, changed);
            case 3:
                return HotFollowConfigPageKt.restartHotFollowConfigItem(text, onAction, composer, changed);
            case 4:
                return HotFollowDialogsKt.restartHotFollowDialogItem(text, onAction, composer, changed);
            case 5:
                return HotFollowOptionSelectDialogKt.restartOptionSelectItem(text, onAction, composer, changed);
            case 6:
                return MaterialDHSectionKt.restartMaterialDHItem(text, onAction, composer, changed);
            case 7:
                return MineVideoDownloadAskDialogKt.restartDownloadAskItem(text, onAction, composer, changed);
            case 8:
                return OralPersonPreviewKt.restartPersonPreviewItem(text, onAction, composer, changed);
            case 9:
                // Cases 9 and 10 both call into StyleExtensionScreenKt but reach two different
                // functions.
                return StyleExtensionScreenKt.restartStyleExtensionItem(text, onAction, composer, changed);
            case 10:
                return StyleExtensionScreenKt.restartStyleExtensionRow(text, onAction, composer, changed);
            default:
                // Unlike the restart cases, this direct call receives changed with bit 0 set,
                // passed through updateChangedFlags. For example, a captured 4 becomes 5, and Unit
                // is returned because the composable itself returns nothing.
                TeamTemplatePagingUiKt.TeamTemplateLoadError(text, onAction, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
