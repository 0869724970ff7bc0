/*
 * Adapts a Function1 over MotionEvent to one of two static helpers of PointerInteropFilter's input
 * filter. Each helper receives the filter held at construction and the event. Mode 0 calls c, and
 * any other mode calls a.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.input.pointer.PointerInteropFilter$pointerInputFilter$1;

import kotlin.jvm.functions.Function1;

public final class PointerInteropForwarder implements Function1 {
    public final int mode;
    public final PointerInteropFilter filter;

    public PointerInteropForwarder(PointerInteropFilter pointerInteropFilter, int i) {
        this.mode = i;
        this.filter = pointerInteropFilter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PointerInteropFilter pointerInteropFilter = this.filter;
        // The cast happens before the mode switch, so a non-MotionEvent argument fails with
        // ClassCastException in either mode.
        MotionEvent event = (MotionEvent) obj;
        switch (this.mode) {
            case 0:
                return PointerInteropFilter$pointerInputFilter$1.c(pointerInteropFilter, event);
            default:
                return PointerInteropFilter$pointerInputFilter$1.a(pointerInteropFilter, event);
        }
    }
}
