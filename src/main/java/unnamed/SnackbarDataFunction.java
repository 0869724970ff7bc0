/*
 * Function0 that hands its captured SnackbarData to SnackbarHostKt.c in mode 0, or to SnackbarKt.g
 * in any other mode, and returns that call's result.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarKt;

import kotlin.jvm.functions.Function0;

public final class SnackbarDataFunction implements Function0 {

    public final int mode;
    public final SnackbarData data;

    public SnackbarDataFunction(SnackbarData snackbarData, int mode) {
        this.mode = mode;
        this.data = snackbarData;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SnackbarHostKt.c(this.data);
            default:
                return SnackbarKt.g(this.data);
        }
    }
}
