/*
 * Binds one SnackbarData to a no-argument function, so the call can happen later without passing
 * the data again; invoke returns whatever the selected target returns.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarKt;

import kotlin.jvm.functions.Function0;

// Runs one of several snackbar actions on the captured data; kind selects which one.
public final class SnackbarDataLambda implements Function0 {
    public final int kind;
    public final SnackbarData data;

    public SnackbarDataLambda(SnackbarData snackbarData, int kind) {
        this.kind = kind;
        this.data = snackbarData;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SnackbarData snackbarData = this.data;
        // Kind 0 calls SnackbarHostKt.i, kind 1 calls SnackbarKt.i, and any other value calls
        // SnackbarKt.d.
        switch (kind) {
            case 0:
                return SnackbarHostKt.i(snackbarData);
            case 1:
                return SnackbarKt.i(snackbarData);
            default:
                return SnackbarKt.d(snackbarData);
        }
    }
}
