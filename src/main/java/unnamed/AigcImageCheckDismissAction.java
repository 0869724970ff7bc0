/*
 * Dismisses the image-check continuation prompt by setting the dialog holder's
 * showImageCheckContinuation value to false, then returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcImageCheckDismissAction implements Function0 {
    public final int kind;
    public final AigcDialogRp dialogRp;

    public AigcImageCheckDismissAction(AigcDialogRp dialogRp, int kind) {
        this.kind = kind;
        this.dialogRp = dialogRp;
    }

    @Override
    public final Object invoke() {
        // Both kinds perform the same write, so the kind passed to the constructor does not change
        // the outcome.
        switch (this.kind) {
            case 0:
                this.dialogRp.getShowImageCheckContinuation().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.dialogRp.getShowImageCheckContinuation().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
