/*
 * Kotlin Function0 that calls onPlay on the held dialog when mode is 0 and onCancel for any other
 * mode, returning Unit either way.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioDialogAction implements Function0 {
    public final AudioDialogItf dialog;
    public final int mode;

    public AudioDialogAction(AudioDialogItf audioDialogItf, int mode) {
        this.mode = mode;
        this.dialog = audioDialogItf;
    }

    @Override
    public final Object invoke() {
        AudioDialogItf audioDialogItf = this.dialog;
        // Mode is read on each call but cannot change after construction, so a given instance
        // always takes the same branch.
        switch (this.mode) {
            case 0:
                audioDialogItf.onPlay();
                return Unit.INSTANCE;
            default:
                audioDialogItf.onCancel();
                return Unit.INSTANCE;
        }
    }
}
