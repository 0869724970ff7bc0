// Stands in for ByteDance AppConvert's BDConvert (vendor SDK, not served): only its configuration, which
// has no custom OAID callback because the SDK is not initialised in this build.
package com.bytedance.ads.convert;

public final class BDConvert {
    public static final Config config = new Config();

    private BDConvert() {
    }

    public static final class Config {
        public OaidCallback customOaidCallback;
    }

    public interface OaidCallback {
        String get();
    }
}
