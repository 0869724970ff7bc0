/*
 * Wraps a DragToResizeState in a Function0. On each invoke it passes the state to
 * DragToResizeStateKt.b when classId is 0, or to DragToResizeStateKt.c for any other value. It
 * returns that function's result, which is not stored, so every invoke repeats the call.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.DragToResizeState;
import androidx.compose.material3.adaptive.layout.DragToResizeStateKt;

import kotlin.jvm.functions.Function0;

public final class DragToResizeLambda implements Function0 {
    // Selects which captured call invoke() makes.
    public final int classId;
    public final DragToResizeState state;

    public DragToResizeLambda(DragToResizeState dragToResizeState, int classId) {
        this.classId = classId;
        this.state = dragToResizeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DragToResizeStateKt.b(this.state);
            default:
                return DragToResizeStateKt.c(this.state);
        }
    }
}
