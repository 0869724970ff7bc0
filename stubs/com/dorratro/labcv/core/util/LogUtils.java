// Stands in for the effect SDK core's logger (vendor effect SDK core, not served): hands on to android.util.Log.
package com.dorratro.labcv.core.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "EffectCore";

    private LogUtils() {
    }

    public static void a(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void b(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
