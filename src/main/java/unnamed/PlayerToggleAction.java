/*
 * Zero-argument action that controls an ExoPlayer in one of three ways chosen by index. Indices 0
 * to 4 share one toggle between play and pause based on isPlaying. Index 5 toggles based on
 * playWhenReady and restarts playback that has ended. Any other index mutes or unmutes based on
 * the current volume. Each call returns Unit.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerToggleAction implements Function0 {
    public final ExoPlayer player;

    /**
     * Every branch stores the same player; the index only selects the behaviour in invoke.
     */
    public PlayerToggleAction(ExoPlayer exoPlayer, int index) {
        this.index = index;
        switch (index) {
            case 0:
                this.player = exoPlayer;
                break;
            case 1:
                this.player = exoPlayer;
                break;
            case 2:
                this.player = exoPlayer;
                break;
            case 3:
                this.player = exoPlayer;
                break;
            case 4:
                this.player = exoPlayer;
                break;
            case 5:
                this.player = exoPlayer;
                break;
            default:
                this.player = exoPlayer;
                break;
        }
    }

    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // isPlaying is false while the player buffers with playWhenReady set, so a call at
                // that moment invokes play again rather than pausing.
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.play();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.play();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.play();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.play();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.play();
                }
                return Unit.INSTANCE;
            case 5:
                // Playback state 4 is STATE_ENDED: restart from the beginning
                if (!this.player.getPlayWhenReady() || this.player.getPlaybackState() == Player.STATE_ENDED) {
                    if (this.player.getPlaybackState() == Player.STATE_ENDED) {
                        // Seeking to 0 before play makes an ended item start over; play alone
                        // would leave the position at the end.
                        this.player.seekTo(0);
                    }
                    this.player.play();
                } else {
                    this.player.pause();
                }
                return Unit.INSTANCE;
            default:
                // Any volume above 0 counts as audible and is muted; a volume of exactly 0 leads
                // to unmute.
                if (this.player.getVolume() > 0.0f) {
                    this.player.mute();
                } else {
                    this.player.unmute();
                }
                return Unit.INSTANCE;
        }
    }
}
