/*
 * Replays a (Composer, int) call around a TextFieldSelectionManager and a content lambda, choosing
 * CommonContextMenuAreaKt.e or ContextMenu_androidKt.c by mode. The constructor fixes every field.
 * invoke unboxes the caller's int and forwards it, along with the stored updateFlags, unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    public final int mode;
    public final TextFieldSelectionManager selectionManager;
    public final Function2 content;
    public final int updateFlags;

    public ContextMenuLambda(TextFieldSelectionManager manager, Function2 content, int updateFlags, int mode) {
        this.mode = mode;
        selectionManager = manager;
        this.content = content;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer2 = (Composer) obj;
        int n = (Integer) obj2;
        // Mode 0 picks CommonContextMenuAreaKt.e. Every other mode value, not just 1, goes to
        // ContextMenu_androidKt.c.
        switch (currentMode) {
            case 0:
                return CommonContextMenuAreaKt.e(this.selectionManager, this.content, this.updateFlags, composer2, n);
            default:
                return ContextMenu_androidKt.c(this.selectionManager, this.content, this.updateFlags, composer2, n);
        }
    }
}
