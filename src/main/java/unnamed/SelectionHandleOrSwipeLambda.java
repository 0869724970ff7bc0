/*
 * Turns one of two three-argument library functions into a Function1 by capturing a target and two
 * booleans and taking the last argument at call time. Mode 0 treats the target as an
 * OffsetProvider and the argument as a SemanticsPropertyReceiver for
 * AndroidSelectionHandles_androidKt.h. Any other mode treats them as an IntSize and a
 * DraggableAnchorsConfig for SwipeToDismissBoxKt.d.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SelectionHandleOrSwipeLambda implements Function1 {

    public final int mode;
    /**
     * Typed as Object because its real type depends on the mode; a target that does not match the
     * mode throws ClassCastException in invoke.
     */
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SelectionHandleOrSwipeLambda(Object target, boolean firstFlag, boolean secondFlag, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                return AndroidSelectionHandles_androidKt.h((OffsetProvider) target, firstFlag, secondFlag, (SemanticsPropertyReceiver) arg);
            default:
                return SwipeToDismissBoxKt.d((IntSize) target, firstFlag, secondFlag, (DraggableAnchorsConfig) arg);
        }
    }
}
