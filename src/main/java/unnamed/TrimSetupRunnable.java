/*
 * Starts playback for a TrimAndEditActivity as a Runnable, in two stages chosen by kind. Kind 0
 * acts only when the activity's media source provider is a VideoSourceProxy. A VideoSourceImpl
 * provider then starts playback of the configured media directly, while an ExoVideoSourceImpl
 * provider gets a kind 1 instance posted to the UI thread. Kind 1 hands the activity's ExoPlayer
 * to that provider, starts playback and configures the trim timeline when in trim mode. It then
 * attaches a TrimPlayerListener, marks the player as set up, plays and fades out the play button.
 */
package unnamed;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.component.dh.databinding.ActivityVideoTrimAndEditBinding;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.v.trim.TrimAndEditActivity;
import com.selretix.component.dh.v.trim.TrimPlayerListener;
import com.selretix.widget.trim.data.TimeRange;
import com.selretix.widget.trim2.VideoTimelineView2;
import com.dorratro.labcv.core.config.MediaSourceConfig;
import com.dorratro.labcv.core.imgsrc.MediaSourceProvider;
import com.dorratro.labcv.core.imgsrc.video.ExoVideoSourceImpl;
import com.dorratro.labcv.core.imgsrc.video.VideoSourceImpl;
import com.dorratro.labcv.core.imgsrc.video.VideoSourceProxy;

public final class TrimSetupRunnable implements Runnable {

    /**
     * 0 starts the media source; any other value sets up the ExoPlayer on the UI thread.
     */
    public final int kind;

    /**
     * The activity whose media source and player are set up.
     */
    public final TrimAndEditActivity rootSource;

    public TrimSetupRunnable(TrimAndEditActivity rootSource, int kind) {
        this.kind = kind;
        this.rootSource = rootSource;
    }

    @Override
    public final void run() {
        Object mediaSourceConfig;
        switch(this.kind) {
            case 0 -> {
                TrimAndEditActivity.Companion companion = TrimAndEditActivity.Companion;
                // Kind 0 does nothing unless the provider is a VideoSourceProxy; the subclass
                // checks below then pick the path.
                if (this.rootSource.mediaSourceProvider instanceof VideoSourceProxy) {
                    MediaSourceProvider mediaSourceProvider = this.rootSource.mediaSourceProvider;
                    if (mediaSourceProvider instanceof VideoSourceImpl) {
                        VideoSourceImpl videoSource = (VideoSourceImpl)this.rootSource.mediaSourceProvider;
                        mediaSourceConfig = this.rootSource.mediaSourceConfig;
                        if (mediaSourceConfig == null) {
                            mediaSourceConfig = null;
                        }
                        // The media path and the audio path are both read from the activity's
                        // config, but only the media path is passed on. If the config is null,
                        // calling getMedia throws NullPointerException.
                        String media = ((MediaSourceConfig)mediaSourceConfig).getMedia();
                        mediaSourceConfig = this.rootSource.mediaSourceConfig;
                        if (mediaSourceConfig == null) {
                            mediaSourceConfig = null;
                        }
                        ((MediaSourceConfig)mediaSourceConfig).getAudioPath();
                        // The activity itself is passed to startPlayback as its second argument,
                        // alongside the media path.
                        videoSource.startPlayback(media, this.rootSource);
                    } else if (mediaSourceProvider instanceof ExoVideoSourceImpl) {
                        // The ExoPlayer work is not done on the current thread; a new instance
                        // with kind 1 is posted to the activity's UI thread to do it.
                        this.rootSource.runOnUiThread(new TrimSetupRunnable(this.rootSource, 1));
                    }
                }
            }
            default -> {
                TrimAndEditActivity.Companion exoVideoCompanion = TrimAndEditActivity.Companion;
                // The cast requires the provider to be an ExoVideoSourceImpl, which kind 0 checked
                // before posting this instance.
                ExoVideoSourceImpl exoVideoSourceProvider = (ExoVideoSourceImpl)this.rootSource.mediaSourceProvider;
                ExoPlayer player = this.rootSource.getExoPlayer();
                // The player is set on the source before startPlayback is called on it.
                exoVideoSourceProvider.setExoPlayer(player);
                ExoVideoSourceImpl exoVideoSource = (ExoVideoSourceImpl)this.rootSource.mediaSourceProvider;
                mediaSourceConfig = this.rootSource.mediaSourceConfig;
                if (mediaSourceConfig == null) {
                    mediaSourceConfig = null;
                }
                String media = ((MediaSourceConfig)mediaSourceConfig).getMedia();
                mediaSourceConfig = this.rootSource.mediaSourceConfig;
                if (mediaSourceConfig == null) {
                    mediaSourceConfig = null;
                }
                ((MediaSourceConfig)mediaSourceConfig).getAudioPath();
                exoVideoSource.startPlayback(media, this.rootSource);
                // The timeline is configured only in trim mode. It receives the range's begin and
                // end, the media duration in microseconds and the fixed value 15000000L.
                if (this.rootSource.isTrimMode()) {
                    VideoTimelineView2 timelineView = this.rootSource.getViewBinding().videoTimelineView;
                    mediaSourceConfig = this.rootSource.getTimeRange();
                    if (mediaSourceConfig == null) {
                        mediaSourceConfig = null;
                    }
                    // If the time range is null, reading begin throws NullPointerException; the
                    // same range is fetched again below for end.
                    long begin = ((TimeRange)mediaSourceConfig).begin();
                    mediaSourceConfig = this.rootSource.getTimeRange();
                    if (mediaSourceConfig == null) {
                        mediaSourceConfig = null;
                    }
                    long end = ((TimeRange)mediaSourceConfig).end();
                    mediaSourceConfig = this.rootSource.mediaSourceConfig;
                    if (mediaSourceConfig == null) {
                        mediaSourceConfig = null;
                    }

                    timelineView.config(begin, end, ((MediaSourceConfig)mediaSourceConfig).getDurationUs(), 15000000L);
                }
                // The listener is added after playback has been started on the source and before
                // play is called.
                player.addListener(new TrimPlayerListener(this.rootSource));
                // setPlayerSetUp(true) records on the activity that this setup has run.
                this.rootSource.setPlayerSetUp(true);
                // The debug log records how many media items the player holds at this point.
                Log.d("exoPlayer", "exoPlayer::" + player.getMediaItemCount());
                player.play();
                // The play-status button fades out once play has been called.
                SlideAnimator.INSTANCE.fadeOut(this.rootSource.getViewBinding().btnPlayStatus);
            }
        }
    }
}
