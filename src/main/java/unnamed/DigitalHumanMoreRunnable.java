/*
 * Runnable that carries out one of two rename-dialog actions on a digital-human "more" dialog
 * binding, wherever it is posted or run. Kind 0 invokes the rename lambda and any other kind the
 * rename-cancel lambda. Both receive the same stored binding.
 */
package unnamed;

import com.selretix.chanjing.databinding.DialogDigitalHumanMoreBinding;
import com.selretix.chanjing.ext.ui.DigitalHumanDetailActivity$bind$1$onOtherClicked$1$1$1;

public final class DigitalHumanMoreRunnable implements Runnable {
    // Selects which dialog action runs.
    public final int kind;
    public final DialogDigitalHumanMoreBinding binding;

    public DigitalHumanMoreRunnable(DialogDigitalHumanMoreBinding dialogDigitalHumanMoreBinding, int i) {
        this.kind = i;
        this.binding = dialogDigitalHumanMoreBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DigitalHumanDetailActivity$bind$1$onOtherClicked$1$1$1.invokeRenameLambda(this.binding);
                return;
            // Every kind except 0 falls through to the cancel action.
            default:
                DigitalHumanDetailActivity$bind$1$onOtherClicked$1$1$1.invokeRenameCancelLambda(this.binding);
                return;
        }
    }
}
