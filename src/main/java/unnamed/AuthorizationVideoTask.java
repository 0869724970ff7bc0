/*
 * Applies a chosen history video to the authorization screen. run stores the video's URL and id on
 * the activity and sets its submit state to 1. It then shows the player for that URL and sets the
 * video adapter's selectedPosition to -1 before redrawing the list. The constructor used fixes
 * kind, and only kind 0 accepts a null video, in which case it turns off the loading indicator
 * instead.
 */
package unnamed;

import com.selretix.component.dh.entity.HistoryVideo;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.selretix.component.dh.v.adapter.AuthorizationVideAdapter;

public final class AuthorizationVideoTask implements Runnable {
    /**
     * This is 1 when the object is built with (activity, video) and 0 when it is built with
     * (video, activity), and run branches on it.
     */
    public final int kind;
    public final DhAuthorizationActivity activity;
    public final HistoryVideo video;

    public AuthorizationVideoTask(DhAuthorizationActivity activity, HistoryVideo video) {
        this.kind = 1;
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void run() {
        // This is the fallback passed to showPlayerView when the video has no URL, so the player
        // always receives a non-null string.
        String playerUrl = "";
        HistoryVideo video = this.video;
        DhAuthorizationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 may be given no video. In that case nothing is stored on the activity,
                // and only the loading indicator is turned off.
                if (video != null) {
                    activity.remoteAuthUrl = video.getUrl();
                    activity.submitState = 1;
                    activity.authVideoCheckId = video.getId();
                    String remoteAuthUrl = activity.remoteAuthUrl;
                    if (remoteAuthUrl != null) {
                        playerUrl = remoteAuthUrl;
                    }
                    activity.showPlayerView(playerUrl);
                    AuthorizationVideAdapter videoAdapter = activity.getVideoAdapter();
                    // selectedPosition is set to -1 before notifyDataSetChanged, so every row
                    // rebinds against that value.
                    videoAdapter.selectedPosition = -1;
                    videoAdapter.notifyDataSetChanged();
                } else {
                    activity.showLoading(false);
                }
                return;
            default:
                // Kind 1 reads the video without a null check, so it must be built with a non-null
                // video.
                activity.remoteAuthUrl = video.getUrl();
                activity.submitState = 1;
                activity.authVideoCheckId = video.getId();
                String remoteAuthUrl2 = activity.remoteAuthUrl;
                if (remoteAuthUrl2 != null) {
                    playerUrl = remoteAuthUrl2;
                }
                activity.showPlayerView(playerUrl);
                AuthorizationVideAdapter videoAdapter2 = activity.getVideoAdapter();
                videoAdapter2.selectedPosition = -1;
                videoAdapter2.notifyDataSetChanged();
                return;
        }
    }

    /**
     * This constructor takes the same two arguments in swapped order, and that order is what
     * selects kind 0.
     */
    public AuthorizationVideoTask(HistoryVideo video, DhAuthorizationActivity activity) {
        this.kind = 0;
        this.video = video;
        this.activity = activity;
    }
}
