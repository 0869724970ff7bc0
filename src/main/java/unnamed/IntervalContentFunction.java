/*
 * Wraps one of eight two-argument static calls as a one-argument Function1 by pairing the incoming
 * argument with a captured target. Mode 0 sends the pair to GapComposer.e. Modes 1 through 6 cast
 * the argument to Integer and pass it before the target to the LazyGrid, LazyList or
 * LazyStaggeredGrid interval content helpers. Any other mode sends the pair to LinkComposer.c.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;

import kotlin.jvm.functions.Function1;

public final class IntervalContentFunction implements Function1 {

    public final int mode;
    public final Object target;

    public IntervalContentFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                return GapComposer.e(target, arg);
            // For example, mode 3 with argument 4 calls LazyListIntervalContent.g with 4 and the
            // target. A non-Integer argument in modes 1 to 6 throws ClassCastException.
            case 1:
                return LazyGridIntervalContent.e((Integer) arg, target);
            case 2:
                return LazyGridIntervalContent.i((Integer) arg, target);
            case 3:
                return LazyListIntervalContent.g((Integer) arg, target);
            case 4:
                return LazyListIntervalContent.e((Integer) arg, target);
            case 5:
                return LazyStaggeredGridIntervalContent.g((Integer) arg, target);
            case 6:
                return LazyStaggeredGridIntervalContent.e((Integer) arg, target);
            default:
                return LinkComposer.c(target, arg);
        }
    }
}
