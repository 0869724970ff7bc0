/*
 * A Function0 that reports one button press from the digital human dialog to its
 * DigitalHumanDialogItf callback and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DigitalHumanDialogAction implements Function0 {
    public final DigitalHumanDialogItf callback;
    public final int switching_field;

    public DigitalHumanDialogAction(DigitalHumanDialogItf digitalHumanDialogItf, int switching_field) {
        this.switching_field = switching_field;
        this.callback = digitalHumanDialogItf;
    }

    @Override
    public final Object invoke() {
        // Only 0 means cancel; 1 or any other value, including a negative one, calls onConfirm.
        if (this.switching_field == 0) {
            this.callback.onCancel();
        } else {
            this.callback.onConfirm();
        }
        return Unit.INSTANCE;
    }
}
