// Stand-in for GSYVideoPlayer (not served): turns the activity to landscape for a fullscreen player and
// back; while enabled it also follows the device's rotation between portrait and landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private static final int BACK_DELAY_MILLIS = 300;

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean landscape;
    private boolean enabled;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enabled || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean toLandscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean toPortrait = degrees < 30 || degrees > 330;
                if (toLandscape && !landscape) {
                    resolveByClick();
                } else if (toPortrait && landscape) {
                    backToProtVideo();
                }
            }
        };
    }

    /** Turns to landscape. */
    public void resolveByClick() {
        landscape = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Turns back to portrait; returns how long to wait for that before changing the layout (ms). */
    public int backToProtVideo() {
        if (!landscape) {
            return 0;
        }
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return BACK_DELAY_MILLIS;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        if (enable && listener.canDetectOrientation()) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public void releaseListener() {
        listener.disable();
    }
}
