/*
 * A no-argument callback that hands the captured TextDragObserver to LongPressTextDragObserverKt.d
 * when kind is 0. For any other kind it uses LongPressTextDragObserverKt.b, and it returns that
 * call's result.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import kotlin.jvm.functions.Function0;

public final class LongPressDragLambda implements Function0 {
    public final int kind;
    public final TextDragObserver observer;

    public LongPressDragLambda(TextDragObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        TextDragObserver ob = observer;
        switch (k) {
            case 0:
                return LongPressTextDragObserverKt.d(ob);
            default:
                return LongPressTextDragObserverKt.b(ob);
        }
    }
}
