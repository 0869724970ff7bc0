/*
 * Defers one of four composable calls that take the same content, actions and boolean plus a
 * Composer and an int. caseIndex picks the call, and invoke forwards the three stored values
 * unchanged and returns the callee's result.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FabSnackbarContentLambda implements Function2 {
    public final int caseIndex;
    public final Function2 content;
    public final Function2 actions;
    public final boolean enabledFlag;

    /**
     * Always selects case 0, the FloatingActionButtonKt branch.
     */
    public FabSnackbarContentLambda(boolean enabledFlag, Function2 content, Function2 actions) {
        this.caseIndex = 0;
        this.enabledFlag = enabledFlag;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (caseIndex) {
            case 0:
                // The second argument must be a boxed Integer; it is unboxed in every branch.
                return FloatingActionButtonKt.f(this.content, this.actions, this.enabledFlag, (Composer) composer, ((Integer) i).intValue());
            case 1:
                return SnackbarKt.i(this.content, this.actions, this.enabledFlag, (Composer) composer, ((Integer) i).intValue());
            case 2:
                return SnackbarKt.b(this.content, this.actions, this.enabledFlag, (Composer) composer, ((Integer) i).intValue());
            // Runs for index 3 and for any value outside 0 to 2.
            default:
                return SnackbarKt.h(this.content, this.actions, this.enabledFlag, (Composer) composer, ((Integer) i).intValue());
        }
    }

    public FabSnackbarContentLambda(Function2 content, Function2 actions, boolean enabledFlag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.actions = actions;
        this.enabledFlag = enabledFlag;
    }
}
