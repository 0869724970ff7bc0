// Stands in for ByteDance AppConvert's conversion event com.bytedance.ads.convert.flat.f.b (vendor SDK, not
// served; the SDK ships it under this obfuscated name). The SDK is not rebuilt: sending only logs the event.
package com.bytedance.ads.convert.flat.f;

import android.util.Log;

import org.json.JSONObject;

public final class b {
    public final String name;
    public Object a;
    public JSONObject b;

    public b(String name) {
        this.name = name;
    }

    /** Sends the event under the given label; here it is only logged. */
    public void a(String label) {
        Log.i("BDConvert", label + " " + name + " " + b);
    }
}
