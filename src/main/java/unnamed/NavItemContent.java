/*
 * Adapts a captured Compose State into a three-argument lambda by calling one target, chosen by
 * the fixed variant, with the state first and the three arguments after it. The targets form
 * groups by the arguments they expect: a RowScope, a LazyItemScope, a Function2 slot, a NavEntry
 * or a Modifier, each followed by a Composer and an Integer change mask; or a MeasureScope, a
 * Measurable and Constraints. The caller must pass arguments that fit the variant's casts, or a
 * ClassCastException is thrown.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.scene.BackStackAwareLifecycleNavEntryDecoratorKt;

import com.selretix.chanjing.ui.components.VipPromoBadgeKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskResultItemKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralVideoControlsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavItemContent implements Function3 {
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target.
     */
    public final State state;

    public NavItemContent(int i, State state) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Variants 0, 5, 11 and 12 take a RowScope receiver, then a Composer and a change
                // mask.
                return AICreativeReferenceSelectorKt.progressOrDoneLabel(this.state, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return AudioInputDialogKt.headerBar(this.state, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                // Variant 2 takes a NavEntry as its first argument.
                return BackStackAwareLifecycleNavEntryDecoratorKt.a(this.state, (NavEntry) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // Variants 3 and 4 take no Composer: they receive a measure scope, a Measurable
                // and the incoming Constraints.
                return BackdropScaffoldKt.n(this.state, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 4:
                return BackdropScaffoldKt.t(this.state, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 5:
                return FaceAuthorizationScreenKt.submitButtonLabel(this.state, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Variants 6 through 9 take a LazyItemScope, so they run as items of a lazy list.
                return FaceAuthorizationScreenKt.consentStatusRow(this.state, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return FaceAuthorizationScreenKt.historyLoadingText(this.state, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return FaceAuthorizationScreenKt.historyErrorText(this.state, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return GenerateDialog4Kt.generateDialogItem(this.state, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                // Variants 1 and 10 take a Function2 content slot as their first argument.
                return OralTextPanelKt.textFieldPlaceholder(this.state, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return OralVideoControlsKt.generateVideoLabel(this.state, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return TaskResultItemKt.videoThumbnailBadge(this.state, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                // Variant 13 and the default both take the Modifier they are applied to.
                return VipPromoBadgeKt.badgeSizeModifier(this.state, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Any variant from 14 upward, or a negative one, ends up here.
                return VipPromoBadgeKt.textPaddingModifier(this.state, (Modifier) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
