// Stand-in for the app's backend, AI Creative part: the workbench's model groups of one generation type
// (video or image) and the playbook configuration (per type an instruction whose playbook writes the prompt).
// A picture model's mode offers the number of pictures as a parameter (the price counts them).
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ApiAiCreative {
    private ApiAiCreative() {}

    static void register(StubServer s) {
        // One group per model of the type asked for: the workbench's "video" or "image" takes the models
        // whose type ends with it (person_video, video; person_image).
        s.on("aigc/models/group_list", r -> {
            String type = r.s("model_type", "");
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> x : s.list("aigc_model", null, y -> String.valueOf(y.get("model_type")).endsWith(type))) {
                groups.add(m("group_code", x.get("model_code"), "group_name", x.get("model_name"), "model_cover", x.get("model_cover"),
                        "model_type", x.get("model_type"), "model_desc", x.get("model_desc"), "input_placeholder", x.get("input_placeholder"),
                        "badge_type", "", "is_new", 0, "min_vip_level", 0, "modes", List.of(type.equals("image") ? withCount(x) : x)));
            }
            return m("model_groups", groups);
        });
        s.on("ai_creation/playbook/config", r -> m("config_version", 1, "categories", List.of(
                category("video", "运镜视频", "镜头缓缓推进，"), category("image", "海报", "一张海报，"))));
    }

    /** A copy of the stored model whose params offer 1, 2 or 4 pictures. */
    private static Map<String, Object> withCount(Map<String, Object> model) {
        List<Object> options = new ArrayList<>();
        for (int n : new int[] {1, 2, 4}) options.add(m("label", n + "张", "value", n, "value_type", "integer"));
        Map<String, Object> copy = new java.util.LinkedHashMap<>(model);
        copy.put("params_config", m("fields", List.of(m("name", "number_of_images", "type", "radio", "label", "生成数量",
                "default_value", 1, "options", options)), "remention", false));
        return copy;
    }

    private static Map<String, Object> category(String type, String name, String text) {
        Map<String, Object> playbook = m("code", type + "_poster", "version", 1, "name", name, "description", name, "slots", List.of(),
                "prompt_blocks", List.of(m("type", "text", "content", text)));
        return m("code", type + "_generation", "name", name, "instructions",
                List.of(m("code", type + "_basic", "name", name, "playbooks", List.of(playbook))));
    }
}
