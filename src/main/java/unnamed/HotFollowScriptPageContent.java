package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that replays HotFollowScriptBottomBar with the captured page state, step
 * index and five callbacks.
 */
public final class HotFollowScriptPageContent implements Function2 {
    public final int changed;
    public final boolean checked;
    public final boolean expanded;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onLoadTimeout;
    public final Function0 onSkip;
    public final boolean showProgress;
    public final int stepIndex;
    public final boolean visible;

    public HotFollowScriptPageContent(boolean checked, boolean expanded, boolean visible, Function0 onCancel, Function0 onConfirm, Function0 onSkip, Function0 onLoadTimeout, Function0 onDismiss, int stepIndex, boolean showProgress, int changed) {
        this.checked = checked;
        this.expanded = expanded;
        this.visible = visible;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSkip = onSkip;
        this.onLoadTimeout = onLoadTimeout;
        this.onDismiss = onDismiss;
        this.stepIndex = stepIndex;
        this.showProgress = showProgress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The callbacks must stay in the bottom bar's order: regenerate, copy, next, feedback
        // like, feedback dislike. Swapping two Function0 values still compiles but wires the wrong
        // actions. The incoming int is dropped in favour of changed (bit 0 forced).
        HotFollowScriptPageKt.HotFollowScriptBottomBar(this.checked, this.expanded, this.visible, this.onCancel, this.onConfirm, this.onSkip, this.onLoadTimeout, this.onDismiss, this.stepIndex, this.showProgress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
