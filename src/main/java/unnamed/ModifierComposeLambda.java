/*
 * A Function2 over a Composer and an Integer flags value that calls one of nine Modifier-taking
 * composables, chosen by kind, with a captured changed mask and defaults mask. Library targets get
 * changed first and the flags still boxed. App targets unbox the flags only as a check, then
 * receive changed either unchanged through a recompose helper or with bit 0 set through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.spatial.RectListDebugger_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.cast.MediaRouteButtonKt;

import com.selretix.chanjing.ui.common.components.LazyListUIKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralDraftBatchActionBarKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask is forwarded unmodified to every target, right after the composer.
     */
    public final int defaults;

    public ModifierComposeLambda(Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        int defaults = this.defaults;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        // A null flags value makes the intValue() calls throw NullPointerException. The library
        // cases pass it on without unboxing.
        Integer flags = (Integer) flagsArg;
        switch (kind) {
            case 0:
                flags.intValue();
                // changed goes before the composer and defaults after it, both unmodified.
                return AICreativeHomeScreenKt.recomposeAICreativeHomeContent(modifier, changed, composer, defaults);
            case 1:
                // The library members in cases 1, 5 and 7 take changed first, then the modifier,
                // composer, defaults and boxed flags.
                return AndroidCursorHandle_androidKt.d(changed, modifier, composer, defaults, flags);
            case 2:
                flags.intValue();
                return HotFollowConfigPageKt.recomposeHotFollowConfigContent(modifier, changed, composer, defaults);
            case 3:
                flags.intValue();
                // changed | 1 sets bit 0 before updateChangedFlags runs, so a mask of 4 becomes 5.
                LazyListUIKt.AppCommonListEndUI(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 4:
                flags.intValue();
                LazyListUIKt.AppCommonListLoadingUI(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 5:
                return MediaRouteButtonKt.j(changed, modifier, composer, defaults, flags);
            case 6:
                flags.intValue();
                OralDraftBatchActionBarKt.OralDraftBatchActionBar(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 7:
                return RectListDebugger_androidKt.a(changed, modifier, composer, defaults, flags);
            // Covers kind 8 and any value outside 0 to 7.
            default:
                flags.intValue();
                // Static read that makes sure StyleExtensionScreenKt is initialized
                TextStyle textStyle = StyleExtensionScreenKt.textStyle;
                StyleExtensionScreenKt.StyleExtensionNewBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
