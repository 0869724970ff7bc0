/*
 * Adapts one of two ComposeDialogFragment recompose helpers to Function2. Index 0 calls
 * recomposeContent and any other index calls recomposeRoot, each with the stored fragment, the
 * Composer argument and the second argument unboxed from an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int caseIndex;
    public final ComposeDialogFragment dialogFragment;

    public DialogContentLambda(ComposeDialogFragment composeDialogFragment, int n) {
        this.caseIndex = n;
        this.dialogFragment = composeDialogFragment;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        switch (this.caseIndex) {
            case 0: {
                return ComposeDialogFragment.recomposeContent(this.dialogFragment, (Composer)object, ((Integer)n).intValue());
            }
        }
        return ComposeDialogFragment.recomposeRoot(this.dialogFragment, (Composer)object, ((Integer)n).intValue());
    }
}
