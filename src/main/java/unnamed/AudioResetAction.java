/*
 * No-argument callback that clears the audio URL on a VideoPositionRp and then resets AudioRp
 * state in one of two ways chosen by kind. Kind 0 replaces the selected item with a fresh
 * smart-match audio. Any other kind leaves the selection alone and clears the search flag and
 * search key. Both paths return Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioResetAction implements Function0 {
    public final int kind;
    public final VideoPositionRp videoRp;

    public final AudioRp audioRp;

    public AudioResetAction(int index, VideoPositionRp videoPositionRp, AudioRp audioRp) {
        this.kind = index;
        this.videoRp = videoPositionRp;
        this.audioRp = audioRp;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // The URL is cleared before the AudioRp update in both branches.
                this.videoRp.setAudioUrl(null);
                MutableStateFlow selectedPojo;
                // Compare-and-set retry loop: if another writer changes the flow between getValue
                // and compareAndSet, the CAS fails and the loop reads again. The flow is fetched
                // again and a new smart-match object is created on each pass.
                while(true) {
                    selectedPojo = this.audioRp.getSelectedPojo();
                    Object existingValue = selectedPojo.getValue();
                    if(selectedPojo.compareAndSet(existingValue, AudioRpKt.createSmartMatchAudio(1.0f, 1.0f, 100))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default:
                this.videoRp.setAudioUrl(null);
                // Turns search mode off, then empties the search key.
                this.audioRp.getInSearch().setValue(Boolean.FALSE);
                this.audioRp.getAudioSearchKey().setValue("");
                return Unit.INSTANCE;
        }
    }
}
