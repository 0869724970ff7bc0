/*
 * Lambda that calls HotFollowScriptLoadingOverlay again with the visibility, progress, message,
 * cancel action, modifier and cancelable flag captured at construction. It takes the Composer from
 * its first argument. Its Compose flags come from the captured changed and defaults words, not
 * from the Int passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotFollowOverlayContent implements Function2 {
    public final int mode;
    public final boolean visible;
    public final int progress;
    public final String message;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final boolean cancelable;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are Compose flag words for the overlay call, and defaults reaches the
     * overlay unchanged.
     */
    public HotFollowOverlayContent(boolean visible, int progress, String message, Function0 onCancel, Modifier modifier, boolean cancelable, int changed, int defaults, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.progress = progress;
        this.message = message;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.cancelable = cancelable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed = this.changed;
        switch (this.mode) {
            case 0:
                // The Int passed alongside the Composer is unboxed and then discarded.
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // ORs in bit 0 and passes the result through updateChangedFlags. For example, a
                // captured 6 becomes 7 before the adjustment.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HotFollowComponentsKt.HotFollowScriptLoadingOverlay(this.visible, this.progress, this.message, this.onCancel, this.modifier, this.cancelable, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HotFollowComponentsKt.HotFollowScriptLoadingOverlay(this.visible, this.progress, this.message, this.onCancel, this.modifier, this.cancelable, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
