/*
 * Binds an index to a Function1 so the pair can run as a zero-argument callback. Mode 3 passes
 * both to DatePickerKt.w and returns that result. Every other mode, including values outside 0 to
 * 5, invokes function with the index and returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction2 implements Function0 {
    public final int mode;
    public final Function1 function;
    public final int index;

    public IndexedAction2(Function1 function, int index, int mode) {
        this.mode = mode;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // (Object)this.index autoboxes the int to an Integer before the call.
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
            case 5: {
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
            case 4: {
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
            case 3: {
                // Only branch whose return value comes from the callee rather than Unit.
                return DatePickerKt.w(this.function, this.index);
            }
            case 2: {
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
            case 1: {
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
            case 0: {
                this.function.invoke((Object)this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
