/*
 * Composes one of two parts of the oral AI screen from six captured values; which part is fixed by
 * the constructor that built the instance. Both constructors store the same six values and differ
 * only in parameter order and the variant they set. Invoke passes the values to either target in
 * one fixed order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.script.oral.screen.OralAiScreenKt;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralAiScreenInvoker implements Function2 {
    // set by the constructor used; selects which screen part is composed
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final OralAiRp oralAiRp;
    public final LazyListState listState;
    public final AccountPositioningRp positioningRp;
    public final State state;

    /**
     * Putting State first selects variant 0, the content target; Java chooses this overload from
     * the argument types at the call site.
     */
    public OralAiScreenInvoker(State state, OralAiRp oralAiRp, Function0 function0, Function0 function02, AccountPositioningRp accountPositioningRp, LazyListState lazyListState) {
        this.variant = 0;
        this.state = state;
        this.oralAiRp = oralAiRp;
        this.firstAction = function0;
        this.secondAction = function02;
        this.positioningRp = accountPositioningRp;
        this.listState = lazyListState;
    }

    /**
     * Putting OralAiRp first selects variant 1, the overlay target. Moving the State argument to
     * the front at a call site silently switches the instance to content.
     */
    public OralAiScreenInvoker(OralAiRp oralAiRp, Function0 function0, State state, Function0 function02, AccountPositioningRp accountPositioningRp, LazyListState lazyListState) {
        this.variant = 1;
        this.oralAiRp = oralAiRp;
        this.firstAction = function0;
        this.state = state;
        this.secondAction = function02;
        this.positioningRp = accountPositioningRp;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches take the Composer and a non-null Integer, which is unboxed before the
        // call, and return the target's result directly.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OralAiScreenKt.oralAiScreenContent(this.state, this.oralAiRp, this.firstAction, this.secondAction, this.positioningRp, this.listState, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return OralAiScreenKt.oralAiScreenOverlay(this.state, this.oralAiRp, this.firstAction, this.secondAction, this.positioningRp, this.listState, composer2, intValue2);
        }
    }
}
