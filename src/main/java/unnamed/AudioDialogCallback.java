/*
 * Adapts a one-argument Kotlin callback to the audio dialog interface. Mode 0 confirms and ignores
 * the argument, and any other mode passes it on as a picked Uri.
 */
package unnamed;

import android.net.Uri;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioDialogCallback implements Function1 {
    public final int mode;
    public final AudioDialogItf dialogCallback;

    public AudioDialogCallback(AudioDialogItf dialogCallback, int mode) {
        this.mode = mode;
        this.dialogCallback = dialogCallback;
    }

    public final Object invoke(Object argument) {
        AudioDialogItf callback = this.dialogCallback ;
        // The cast runs before the switch, so mode 0 also needs a Uri or null.
        Uri uri = (Uri)argument;
        switch (this.mode){
            case 0:
                callback.onConfirm();
                break;
            default:
                callback.onUriPicked(uri);
                break;
        }
        return Unit.INSTANCE;
    }
}
