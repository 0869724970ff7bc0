/*
 * Body of a lifecycle start-stop effect shared by the audio dialog and the material audio section.
 * On each invocation it asks the AudioRp for media tags and returns a stop-or-dispose handler
 * bound to the effect scope and the VideoPositionRp. kind only chooses which screen's handler
 * class is built; the request step is the same in both branches.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt$AudioDialog$lambda$10$0$$inlined$onStopOrDispose$1;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSectionKt$MaterialAudioSection$lambda$10$0$$inlined$onStopOrDispose$1;

import kotlin.jvm.functions.Function1;

public final class AudioStopOrDisposeEffect implements Function1 {
    public final int kind;
    public final AudioRp audioRp;
    public final VideoPositionRp videoPositionRp;

    /**
     * The constructor takes its parameters in a different order from the fields: VideoPositionRp
     * second and AudioRp third.
     */
    public AudioStopOrDisposeEffect(int i, VideoPositionRp videoPositionRp, AudioRp audioRp) {
        this.kind = i;
        this.audioRp = audioRp;
        this.videoPositionRp = videoPositionRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        VideoPositionRp videoPositionRp = this.videoPositionRp;
        AudioRp audioRp = this.audioRp;
        // The argument must be a LifecycleStartStopEffectScope. It is not used here except to be
        // handed to the returned handler, which becomes the effect's stop-or-dispose result.
        LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) obj;
        switch (i) {
            case 0:
                audioRp.requestMediaTags();
                return new AudioDialogKt$AudioDialog$lambda$10$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope, videoPositionRp);
            default:
                audioRp.requestMediaTags();
                return new MaterialAudioSectionKt$MaterialAudioSection$lambda$10$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope, videoPositionRp);
        }
    }
}
