/*
 * Adapts a Compose content lambda that takes a Composer and an int into one of five dialog or
 * menu-item functions, picked by kind. Each function receives the two stored callbacks followed by
 * the Composer and the int, and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.compose.dialog.UnbindAccountDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialogKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposeAction implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * The first callback is stored as onConfirm and the second as onDismiss. They reach every
     * function in that order, so swapping the arguments here swaps them in the UI.
     */
    public DialogComposeAction(Function0 function0, Function0 function1, int startingOffset) {
        this.kind = startingOffset;
        this.onConfirm = function0;
        this.onDismiss = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int is unboxed before the switch, so a null second argument throws
        // NullPointerException for every kind.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return AiWarnDialogKt.AiWarnDialogContent(this.onConfirm, this.onDismiss, composer, intValue);
            case 1:
                return UnbindAccountDialogKt.unbindAccountDialogBody(this.onConfirm, this.onDismiss, composer, intValue);
            case 2:
                return VideoPageScreenKt.renameMenuItem(this.onConfirm, this.onDismiss, composer, intValue);
            case 3:
                return VideoPageScreenKt.createCopyMenuItem(this.onConfirm, this.onDismiss, composer, intValue);
            // Kind 4 and any unlisted value go to deleteMenuItem.
            default:
                return VideoPageScreenKt.deleteMenuItem(this.onConfirm, this.onDismiss, composer, intValue);
        }
    }
}
