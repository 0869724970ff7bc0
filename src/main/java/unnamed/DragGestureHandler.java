/*
 * Three-argument adapter around one Function1, chosen by kind. Kind 0 takes a Throwable, ignores
 * the other arguments, passes the Throwable to the function and returns Unit. Other kinds forward
 * the function, two PointerInputChange values and an Offset to DragGestureDetectorKt.o and return
 * its result.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class DragGestureHandler implements Function3 {
    public final int kind;
    public final Function1 function;

    public DragGestureHandler(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                // The casts fix the argument types: kind 0 needs a Throwable or null first, other
                // kinds need two PointerInputChange values and an Offset.
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                int i2 = CancellableContinuationImpl.d0;
                function1.invoke(th);
                return Unit.INSTANCE;
            default:
                return DragGestureDetectorKt.o(function1, (PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
        }
    }
}
