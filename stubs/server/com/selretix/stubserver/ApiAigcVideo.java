// Stand-in for the AIGC video dialog's (job 24) reference media: the free video model takes up to two reference
// images (params_config.reference_image; the prompt may mention them with @), which the dialog uploads through the OSS stand-in, has checked (the image
// check, Api3's v1/common_check/*: legal when the file is stored) and submits as ref_img_url.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.List;
import java.util.Map;

final class ApiAigcVideo {
    private ApiAigcVideo() {}

    static void register(StubServer s) {
        for (Map<String, Object> mo : s.list("aigc_model", null, x -> "video_free".equals(x.get("model_code")))) {
            mo.put("params_config", m("fields", List.of(), "remention", false,
                    "reference_image", m("type", "common", "max_count", 2, "min_count", 0, "accept", List.of("image/*"),
                            "enable_remention", true)));
        }
    }
}
