// Stands in for Alipay face verification's com.alipay.face.api.ZIMFacade (vendor AAR, not served). The SDK is
// not rebuilt: face verification is not available, so verify() answers at once (on the main thread) with a
// failure code and that reason; the device meta info it would send to the server is empty.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacade {
    static final int CODE_UNAVAILABLE = -1;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        response.code = CODE_UNAVAILABLE;
        response.reason = "face verification is not available in this build";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
