/*
 * Binds a BasicTooltipState and a CoroutineScope and, when invoked, passes them to
 * BasicTooltipKt.i or BasicTooltipKt.b. The choice is fixed by which constructor built the object,
 * not by any argument.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class TooltipStateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CoroutineScope f$1;
    public final /* synthetic */ BasicTooltipState f$2;

    /**
     * The state-first argument order selects id 0, the call to i. The scope-first constructor
     * below selects id 1, the call to b.
     */
    public /* synthetic */ TooltipStateAction(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.$r8$classId = 0;
        this.f$1 = coroutineScope;
        this.f$2 = basicTooltipState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return BasicTooltipKt.i(this.f$2, this.f$1);
            default:
                return BasicTooltipKt.b(this.f$2, this.f$1);
        }
    }

    public /* synthetic */ TooltipStateAction(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.$r8$classId = 1;
        this.f$2 = basicTooltipState;
        this.f$1 = coroutineScope;
    }
}
