/*
 * Adapts a three-argument Kotlin function into a lazy list item body. It keeps a CreativeState and
 * a callback, and on invoke it unpacks the item scope, the Composer and the int flags. It then
 * hands all five values to one of two CreativeWorkbenchKt functions, chosen by variant, and
 * returns that function's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CreativeWorkbenchLazyItem implements Function3 {
    // Selects which of the two lazy item bodies runs.
    public final int variant;
    public final Function1 callback;
    public final CreativeState creativeState;

    /**
     * The variant is the last constructor argument although it is stored first; the state and
     * callback are kept as given.
     */
    public CreativeWorkbenchLazyItem(CreativeState creativeState, Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
        this.creativeState = creativeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Function1 function1 = this.callback;
        CreativeState state = this.creativeState;
        LazyItemScope items = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed from Integer, so a null there throws NullPointerException
        // before any branch runs.
        int intValue = (Integer) obj3;
        // Variant 0 picks the first function; any other value picks the second.
        switch (i) {
            case 0:
                return CreativeWorkbenchKt.i(state, function1, items, composer, intValue);
            default:
                return CreativeWorkbenchKt.f(state, function1, items, composer, intValue);
        }
    }
}
