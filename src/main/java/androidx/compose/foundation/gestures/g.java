/*
 * One class backs three drag-gesture callbacks. Each forwards the pointer change it receives, with
 * the captured two-argument callback, to a static helper of a different drag detector: after long
 * press, horizontal, or vertical.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; V selects which drag detector body runs with the captured callback.
public final class g implements Function1 {
    public final int V;
    public final Function2 W;

    public g(int selector, Function2 function2) {
        this.V = selector;
        this.W = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        // Selector 0 picks the long-press detector, 1 the horizontal one, and any other value the
        // vertical one.
        switch (this.V) {
            case 0:
                result = DragGestureDetectorKt$detectDragGesturesAfterLongPress$5.d(this.W, (PointerInputChange) argument);
                break;
            case 1:
                result = DragGestureDetectorKt$detectHorizontalDragGestures$5.i(this.W, (PointerInputChange) argument);
                break;
            default:
                result = DragGestureDetectorKt$detectVerticalDragGestures$5.i(this.W, (PointerInputChange) argument);
                break;
        }
        return result;
    }
}
