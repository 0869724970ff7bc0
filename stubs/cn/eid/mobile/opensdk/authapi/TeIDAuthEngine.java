// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDAuthEngine (vendor AAR, not served). The SDK
// is not rebuilt: the eID service is not available, so every call answers RC_UNAVAILABLE and the last error
// says so.
package cn.eid.mobile.opensdk.authapi;

import android.content.Context;

public class TeIDAuthEngine {
    private static TeIDAuthEngine instance;

    private TeIDAuthEngine() {
    }

    public static synchronized TeIDAuthEngine eID_GetInstance(Context context) {
        if (instance == null) instance = new TeIDAuthEngine();
        return instance;
    }

    public long eID_GeteIDStatusList(ReqParams params, TeIDStatusList out) {
        return TeIDResultCode.RC_UNAVAILABLE.getIndex();
    }

    public long eID_GeteIDAppReqCode(TeIDStatus status, StringResult out) {
        return TeIDResultCode.RC_UNAVAILABLE.getIndex();
    }

    public String eID_GetLastError() {
        return "the eID service is not available in this build";
    }
}
