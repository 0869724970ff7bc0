/*
 * Clears the audio URL on a VideoPositionRp and then runs a callback; both index values do the
 * same.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoPositionDismissAction implements Function0 {
    public final int index;
    public final VideoPositionRp position;
    public final Function0 callback;

    public VideoPositionDismissAction(VideoPositionRp videoPositionRp, Function0 callback, int index) {
        this.index = index;
        this.position = videoPositionRp;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The URL is cleared before the callback runs, so the callback already sees a null
                // audio URL.
                this.position.setAudioUrl(null);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.position.setAudioUrl(null);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
