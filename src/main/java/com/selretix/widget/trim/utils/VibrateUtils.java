/*
 * Looks up the device's default Vibrator through the system service that fits the running API
 * level.
 */
package com.selretix.widget.trim.utils;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibrateUtils {
    /**
     * Only looks up the vibrator; the result is discarded.
     */
    public VibrateUtils(Context context) {
        getVibrator(context);
    }

    public static Vibrator getVibrator(Context context) {
        final Vibrator vibrator;
        // From API level S the default vibrator comes from VibratorManager; older levels read the
        // vibrator service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }
}
