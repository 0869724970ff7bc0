/*
 * Defers a call that takes a coroutine scope and a one-argument callback until invoke runs. Kind 0
 * forwards to TextFieldSelectionManager_androidKt.g, and any other kind forwards to
 * TextFieldSelectionState_androidKt.f.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SelectionStateLambda implements Function0 {
    // Selects which selection helper this instance forwards to.
    public final int kind;
    public final CoroutineScope scope;

    public SelectionStateLambda(CoroutineScope coroutineScope, Function1 function1, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.staticRun = function1;
    }

    /**
     * Passed unchanged as the second argument, after scope, to whichever helper runs.
     */
    public final Function1 staticRun;

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, takes the
        // TextFieldSelectionState_androidKt branch.
        if (this.kind != 0) {
            return TextFieldSelectionState_androidKt.f(this.scope, this.staticRun);
        }
        return TextFieldSelectionManager_androidKt.g(this.scope, this.staticRun);
    }
}
