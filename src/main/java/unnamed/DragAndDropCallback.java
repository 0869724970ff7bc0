/*
 * Turns a Function1 and a DragAndDropTarget into a one-argument callback that receives a
 * DragAndDropEvent and forwards all three values to a DragAndDropNodeKt helper. caseId 0 routes to
 * b and every other value routes to a. The argument is cast to DragAndDropEvent, so any other type
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNodeKt;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

import kotlin.jvm.functions.Function1;

public final class DragAndDropCallback implements Function1 {
    public final int caseId;
    public final Function1 function;
    public final DragAndDropTarget target;

    public DragAndDropCallback(Function1 function1, DragAndDropTarget dragAndDropTarget, int i10) {
        this.caseId = i10;
        this.function = function1;
        this.target = dragAndDropTarget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return DragAndDropNodeKt.b(this.function, this.target, (DragAndDropEvent) obj);
            default:
                return DragAndDropNodeKt.a(this.function, this.target, (DragAndDropEvent) obj);
        }
    }
}
