/*
 * Provides three callbacks built around one VideoPositionRp. Variant 0 is a resume-effect body
 * that mutes, starts the player taken from Koin when a play URL is set, and returns the object the
 * effect runs on pause or dispose; variant 1 copies an audio item's audition URL into the rp; any
 * other variant is a dispose-effect body that captures the audio player's playback parameters and
 * returns the dispose handler.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt$AppScreen$lambda$41$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt$OralVoicePicker$lambda$17$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

// Shared Function1 whose body is selected by variant.
public final class VideoPositionLifecycleHandler implements Function1 {
    public final VideoPositionRp videoPositionRp;
    public final int variant;

    public VideoPositionLifecycleHandler(VideoPositionRp videoPositionRp, int i) {
        this.variant = i;
        this.videoPositionRp = videoPositionRp;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                LifecycleResumePauseEffectScope onResume = (LifecycleResumePauseEffectScope) p0;
                VideoPositionRp videoPositionRp = this.videoPositionRp;
                // Muting comes before play, so resumed playback starts silent.
                videoPositionRp.setMuted(true);
                // Resume the shared player only when a video is selected.
                if (videoPositionRp.getPlayUrl().getValue() != null) {
                    ((ExoPlayer) KoinJavaComponent.get(ExoPlayer.class)).play();
                }
                // Scope and rp are handed to the returned object, which the lifecycle effect calls
                // when the screen pauses or is disposed.
                return new AppScreenKt$AppScreen$lambda$41$0$$inlined$onPauseOrDispose$1(onResume, videoPositionRp);
            case 1:
                AudiomanListDto.Response.AudiomanItem audiomanItem = (AudiomanListDto.Response.AudiomanItem) p0;
                this.videoPositionRp.setAudioUrl(audiomanItem.getAudition());
                return Unit.INSTANCE;
            default:
                DisposableEffectScope onDispose = (DisposableEffectScope) p0;
                VideoPositionRp videoPositionRp2 = this.videoPositionRp;
                // Parameters are read when the effect is set up, so the handler keeps the values
                // from that moment, not later changes.
                PlaybackParameters playbackParameters = videoPositionRp2.getAudioPlayer().getPlaybackParameters();
                return new OralPickersKt$OralVoicePicker$lambda$17$0$$inlined$onDispose$1(videoPositionRp2, playbackParameters);
        }
    }
}
