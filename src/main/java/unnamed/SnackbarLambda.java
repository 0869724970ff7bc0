package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that holds one SnackbarData. When invoked with a Composer and an Integer, it
 * passes them, with the data, to SnackbarKt.a for kind 0 or SnackbarKt.e for any other kind and
 * returns that result.
 */
public final class SnackbarLambda implements Function2 {
    public final SnackbarData snackbarData;
    public final int kind;

    public SnackbarLambda(SnackbarData snackbarData, int i) {
        this.kind = i;
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SnackbarData snackbarData = this.snackbarData;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SnackbarKt.a(snackbarData, composer, changed);
            default:
                return SnackbarKt.e(snackbarData, composer, changed);
        }
    }
}
