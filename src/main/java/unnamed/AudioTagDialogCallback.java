/*
 * Adapts an AudioTagDialogItf to a no-argument Kotlin callback. Kind 0 calls onCancel, every other
 * kind calls onDismiss, and both return Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioTagDialogCallback implements Function0 {
    /**
     * Only 0 is distinct; any nonzero value, not just 1, selects onDismiss.
     */
    public final int kind;
    public final AudioTagDialogItf dialog;

    public AudioTagDialogCallback(AudioTagDialogItf audioTagDialogItf, int kind) {
        this.kind = kind;
        this.dialog = audioTagDialogItf;
    }

    @Override
    public final Object invoke() {
        AudioTagDialogItf audioTagDialogItf = this.dialog;
        switch (this.kind) {
            case 0:
                audioTagDialogItf.onCancel();
                return Unit.INSTANCE;
            default:
                audioTagDialogItf.onDismiss();
                return Unit.INSTANCE;
        }
    }
}
