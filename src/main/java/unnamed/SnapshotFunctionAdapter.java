/*
 * Joins two captured one-argument functions and forwards them, with the call's argument, to a
 * helper picked by kind. Kind 0 uses SnapshotKt.c, 1 uses SnapshotKt.d, 2 uses
 * SnapshotObserverKt.b, and anything else uses TextContextMenuModifierKt.a. The helper's result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class SnapshotFunctionAdapter implements Function1 {
    public final int kind;
    public final Function1 firstFunction;
    public final Function1 secondFunction;

    public SnapshotFunctionAdapter(int i, Function1 function1, Function1 function12) {
        this.kind = i;
        this.firstFunction = function1;
        this.secondFunction = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 function1 = this.firstFunction;
        Function1 function12 = this.secondFunction;
        switch (this.kind) {
            case 0:
                return SnapshotKt.c(function1, function12, obj);
            case 1:
                return SnapshotKt.d(function1, function12, obj);
            case 2:
                return SnapshotObserverKt.b(function1, function12, obj);
            // Any kind above 2 or below 0 lands here. The argument must then be a TraversableNode,
            // or the cast throws.
            default:
                return TextContextMenuModifierKt.a(function1, function12, (TraversableNode) obj);
        }
    }
}
