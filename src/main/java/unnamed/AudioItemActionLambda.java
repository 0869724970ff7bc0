/*
 * Binds an audio item and a dialog callback into a no-argument Kotlin function, so the item's
 * action can be fired later without arguments. invoke passes the captured audio to one of two
 * callback methods, chosen by the variant fixed at construction, and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioItemActionLambda implements Function0 {
    public final int variant;
    public final AudioDialogItf dialogItf;
    public final AudioPojo audio;

    public AudioItemActionLambda(AudioDialogItf audioDialogItf, AudioPojo audioPojo, int variant) {
        this.variant = variant;
        this.dialogItf = audioDialogItf;
        this.audio = audioPojo;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        AudioPojo audioPojo = this.audio;
        AudioDialogItf audioDialogItf = this.dialogItf;
        // Variants 0 and 2 go to onAudioAction. Variant 1 and every other value, including
        // negatives, go to onAudioSecondaryAction.
        switch (variant) {
            case 0:
                audioDialogItf.onAudioAction(audioPojo);
                return Unit.INSTANCE;
            case 1:
                audioDialogItf.onAudioSecondaryAction(audioPojo);
                return Unit.INSTANCE;
            case 2:
                audioDialogItf.onAudioAction(audioPojo);
                return Unit.INSTANCE;
            default:
                audioDialogItf.onAudioSecondaryAction(audioPojo);
                return Unit.INSTANCE;
        }
    }
}
