/*
 * Starts playback as soon as a MediaPlayer finishes preparing, by acting as that player's
 * OnPreparedListener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.selretix.component.dh.utils.media.audio.AudioPlayerHelper;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public AudioPreparedListener(AudioPlayerHelper audioPlayerHelper, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the player captured at construction. The callback argument is not consulted.
        this.player.start();
    }
}
