// Stand-in for the AIGC video dialog's (job 24) reference media: the free video model takes up to two reference
// images (params_config.reference_image; the prompt may mention them with @), which the dialog uploads through the OSS stand-in, has checked (the image
// check, Api3's v1/common_check/*: legal when the file is stored) and submits as ref_img_url; its two parameters (画面比例,
// 时长) are sent as aspect_ratio and duration.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.List;
import java.util.Map;

final class ApiAigcVideo {
    private ApiAigcVideo() {}

    static void register(StubServer s) {
        for (Map<String, Object> mo : s.list("aigc_model", null, x -> "video_free".equals(x.get("model_code")))) {
            List<Object> fields = List.of(
                    m("name", "aspect_ratio", "type", "radio", "label", "画面比例", "default_value", "16:9", "options", List.of(
                            m("label", "16:9", "value", "16:9", "value_type", "string"), m("label", "9:16", "value", "9:16", "value_type", "string"),
                            m("label", "1:1", "value", "1:1", "value_type", "string"))),
                    m("name", "duration", "type", "radio", "label", "时长", "default_value", 5, "options", List.of(
                            m("label", "5秒", "value", 5, "value_type", "integer"),
                            m("label", "10秒", "value", 10, "value_type", "integer", "tag", m("text", "高清", "icon", "")))));
            mo.put("params_config", m("fields", fields, "remention", false,
                    "reference_image", m("type", "common", "max_count", 2, "min_count", 0, "accept", List.of("image/*"),
                            "enable_remention", true)));
        }
    }
}
