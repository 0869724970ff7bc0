/*
 * Adapts a date-change callback to a one-argument function. It forwards the stored callback, the
 * stored Long and the incoming value to a DateRangeInput helper: c for kind 0, i otherwise.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeCallbackAdapter implements Function1 {
    public final int kind;
    public final Function2 callback;
    public final Long value;

    public DateRangeCallbackAdapter(Function2 callback, Long value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is only cast to Long, so a null passes through unchanged.
                return DateRangeInputKt.c(this.callback, this.value, (Long) obj);
            default:
                return DateRangeInputKt.i(this.callback, this.value, (Long) obj);
        }
    }
}
