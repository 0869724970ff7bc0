/*
 * Two-argument callback bound to a SelectionManager that forwards to one of two static functions
 * chosen by kind. Kind 0 expects a Boolean and a Long and passes them to SelectionManager.n. Any
 * other kind expects a TextContextMenuBuilderScope and a Context and passes them to
 * SelectionManager_androidKt.c in reverse order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

public final class SelectionManagerLambda implements Function2 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerLambda(SelectionManager selectionManager, int index) {
        this.kind = index;
        this.manager = selectionManager;
    }

    @Override 
    public final Object invoke(Object first, Object second) {
        switch(this.kind) {
            case 0: {
                // The Boolean is unboxed, so a null first argument throws; the Long is passed as
                // the boxed object.
                return SelectionManager.n(
                        this.manager,
                        ((Boolean)(Object)(first)).booleanValue(),
                        ((Long)(Object)(second)));
            }
            default: {
                // The Context comes from second and the scope from first, the reverse of how they
                // arrive.
                return SelectionManager_androidKt.c(
                        this.manager, 
                        ((Context)second),
                        ((TextContextMenuBuilderScope)first));
            }
        }
    }
}
