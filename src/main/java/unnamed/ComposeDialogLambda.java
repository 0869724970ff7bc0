/*
 * A Function2 that Compose calls with a Composer and a changed-flags Integer to re-run one of
 * three composables, using the two floats, the lambda and the changed value stored at
 * construction. switching_field picks the target: 0 is the material3 alert dialog entry, 1 is the
 * material one, and any other value runs MineDingScrollImpl.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.mine.scroll.MineScrollImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    public final float firstArg;
    public final float secondArg;
    public final int changed;
    /**
     * Cast only when invoke runs: cases 0 and 1 need a Function2, the default needs a Function1,
     * so a lambda of the wrong arity fails there with ClassCastException.
     */
    public final Function lambda;
    public final int switching_field;

    public ComposeDialogLambda(float f, float f2, Function function, int i, int i2) {
        switching_field = i2;
        firstArg = f;
        secondArg = f2;
        lambda = function;
        changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object batchedCall, Object batchedCall2) {
        int switching_field = this.switching_field;
        Function function = lambda;
        switch (switching_field) {
            case 0:
                return AlertDialogKt.h(firstArg, secondArg, (Function2) function, changed, (Composer) batchedCall, ((Integer) batchedCall2).intValue());
            case 1:
                return androidx.compose.material.AlertDialogKt.d(firstArg, secondArg, (Function2) function, changed, (Composer) batchedCall, ((Integer) batchedCall2).intValue());
            default:
                ((Integer) batchedCall2).intValue();
                // Sets the lowest bit of the stored flags before normalising them, e.g. changed 4
                // becomes 5 and is then passed through updateChangedFlags.
                int changedFlags = changed | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
                MineScrollImplKt.MineDingScrollImpl(firstArg, secondArg, (Function1) function, (Composer) batchedCall, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
