// Stands in for the vivo push SDK's logger com.vivo.push.util.t (vendor AAR, not served; the SDK ships it
// under this obfuscated name): writes the line to logcat.
package com.vivo.push.util;

import android.util.Log;

public final class t {
    private t() {
    }

    public static int a(String tag, String msg) {
        return Log.i(tag, String.valueOf(msg));
    }
}
