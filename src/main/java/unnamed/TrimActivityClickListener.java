/*
 * Serves several buttons of TrimAndEditActivity with one listener, choosing the behaviour by the
 * action given at construction. Action 0 closes the screen with no result. Action 1 sets a result
 * and then closes: in trim mode it sends the start and end of the selected time range with code
 * 30002, otherwise it sends an empty intent with code 30001. Any other action toggles playback
 * between pause and start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.component.dh.v.trim.TrimAndEditActivity;
import com.selretix.widget.trim.data.TimeRange;

public final class TrimActivityClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 returns a result and closes, and every other value toggles playback.
     */
    public final int action;
    public final TrimAndEditActivity activity;

    public TrimActivityClickListener(TrimAndEditActivity trimAndEditActivity, int action) {
        this.action = action;
        this.activity = trimAndEditActivity;
    }

    @Override
    public final void onClick(View view) {
        TrimAndEditActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                TrimAndEditActivity.Companion companion = TrimAndEditActivity.Companion;
                activity.finish();
                return;
            }
            case 1: {
                TrimAndEditActivity.Companion companion = TrimAndEditActivity.Companion;
                Intent intent = new Intent();
                if (activity.isTrimMode()) {
                    TimeRange timeRange = activity.getTimeRange();
                    if (timeRange == null) {
                        timeRange = null;
                    }
                    // The range read here must be non-null; the same getter is read again for the
                    // end value below.
                    intent.putExtra("EXTRA_START_TIME_US", timeRange.begin());
                    TimeRange timeRange2 = activity.getTimeRange();
                    intent.putExtra("EXTRA_END_TIME_US", (timeRange2 != null ? timeRange2 : null).end());
                    // The caller tells trim results apart from the other path by this code, 30002
                    // versus 30001.
                    activity.setResult(30002, intent);
                } else {
                    // The caller re-applies the beauty values itself on result 30001
                    // (setupBeautyListAndApplyDefaultValue), so only the result is set here.
                    activity.setResult(30001, intent);
                }
                // setResult runs before finish on both paths, so the chosen code reaches the
                // caller.
                activity.finish();
                return;
            }
            case 2:
                // toggle playback
                if (activity.getExoPlayer().isPlaying()) {
                    activity.pausePlayback();
                    return;
                } else {
                    activity.startPlayback();
                    return;
                }
            default:
                // Behaves exactly like case 2, so any action value of 2 or above toggles playback.
                if (activity.getExoPlayer().isPlaying()) {
                    activity.pausePlayback();
                    return;
                } else {
                    activity.startPlayback();
                    return;
                }
        }
    }
}
