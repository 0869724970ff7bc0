// Stand-in for the hot-follow (job 29) config page's model lists: the image and video models of the
// "ip_montage" application, which the remake is made with. Lists for other applications go on to the
// general handler.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.List;
import java.util.Map;

final class ApiHotFollow {
    private ApiHotFollow() {}

    static final String APPLICATION = "ip_montage";

    static void register(StubServer s) {
        for (String[] md : new String[][] {{"hf_image", "跟拍图片", "image"}, {"hf_video", "跟拍视频", "video"}}) {
            Map<String, Object> mo = s.add("hf_model", null, m("model_code", md[0], "model_name", md[1], "model_type", md[2],
                    "model_cover", s.image(md[1]), "model_desc", md[1], "status", 1, "sort_order", 1, "min_vip_level", 0,
                    "commercial_config", m("price", "video".equals(md[2]) ? 10 : 2), "params_config", m("fields", List.of(), "remention", false)));
            mo.put("model_id", mo.get("id"));
        }
        StubServer.H models = s.routes.get("aigc/models/list");
        s.on("aigc/models/list", r -> {
            if (!APPLICATION.equals(r.s("application_type", ""))) return models.on(r);
            String type = r.s("model_type", "");
            List<Map<String, Object>> ms = s.list("hf_model", null, x -> type.isEmpty() || type.equals(x.get("model_type")));
            return m("models", ms, "total", ms.size());
        });
    }
}
