/*
 * Zero-argument action that runs a date picker scroll helper on a LazyListState and CoroutineScope
 * fixed at construction. Modes 0 and 1 return whatever DatePickerKt.J or W returns. Mode 2 and any
 * other value box the boolean from DateRangePickerKt.f or d.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LazyListScrollAction implements Function0 {
    public final int mode;
    public final LazyListState state;
    public final CoroutineScope scope;

    /**
     * Both constructors fill the same three fields and differ only in parameter order, so either
     * argument order gives the same behavior for a given mode.
     */
    public LazyListScrollAction(LazyListState lazyListState, CoroutineScope coroutineScope, int i) {
        this.mode = i;
        this.state = lazyListState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LazyListState state = this.state;
                CoroutineScope scope = this.scope;
                return DatePickerKt.J(state, scope);
            case 1:
                LazyListState state2 = this.state;
                CoroutineScope scope2 = this.scope;
                return DatePickerKt.W(state2, scope2);
            case 2:
                LazyListState state3 = this.state;
                CoroutineScope scope3 = this.scope;
                // Boxed because invoke returns Object, unlike the DatePickerKt branches, whose
                // results are returned as they come.
                return Boolean.valueOf(DateRangePickerKt.f(state3, scope3));
            default:
                LazyListState state4 = this.state;
                CoroutineScope scope4 = this.scope;
                return Boolean.valueOf(DateRangePickerKt.d(state4, scope4));
        }
    }

    public LazyListScrollAction(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.state = lazyListState;
    }
}
