/*
 * Composable lambda that forwards a stored SelectionManager, content lambda and int, plus the
 * Composer and Integer it is invoked with, to CommonContextMenuAreaKt.g for classId 0 or to
 * ContextMenu_androidKt.b for any other value. The stored int goes before the Composer and the
 * invocation's Integer after it.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContextMenuLambda implements Function2 {
    public final int classId;
    public final Function2 content;
    public final int changed;
    public final SelectionManager manager;

    public SelectionContextMenuLambda(SelectionManager selectionManager, Function2 function2, int i, int classId) {
        this.classId = classId;
        this.manager = selectionManager;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 is unboxed before the switch, so a null p2 throws NullPointerException whichever
        // target is chosen.
        int intValue = ((Integer) p2).intValue();
        switch (this.classId) {
            case 0:
                return CommonContextMenuAreaKt.g(this.manager, this.content, this.changed, composer, intValue);
            default:
                return ContextMenu_androidKt.b(this.manager, this.content, this.changed, composer, intValue);
        }
    }
}
