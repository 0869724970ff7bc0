// Stand-in for the ComfyUI app store (job 27) beside the list, detail and task handlers of Api3: an app
// whose one input is a text node (the prompt), so a task can be made from typed text; its task gets an
// image result once polled like the others. The app sends one task's detail as an object, its values
// keyed by node: the general add_task_v4 handler gets a list of details whose inputs are the app's nodes.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;
import static com.selretix.stubserver.StubServer.secs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiComfyui {
    private ApiComfyui() {}

    static void register(StubServer s) {
        s.add("app", null, m("name", "文字成图", "sub_name", "输入描述生成图片", "cover", s.image("文字成图"), "intro", "输入一段描述生成图片",
                "tags", "", "free_type", 0, "free_times", 0, "price", 2.0, "origin_price", 2.0, "app_key", "text_image", "flow_key", "flow_text",
                "workflow_id", "wf_text", "type", "image", "created_at", secs(), "updated_at", secs(),
                "input_nodes", List.of(m("node_id", "1", "node_type", "text", "node_key", "prompt", "type", "text", "display", true,
                        "description", "画面描述", "placeholder", "描述你想要的画面", "size_limit", 200)),
                "output_nodes", List.of(m("node_id", "9", "node_type", "image", "type", "image", "node_key", "output", "display", true))));
        StubServer.H add = s.routes.get("app_store/app/add_task_v4");
        s.on("app_store/app/add_task_v4", r -> {
            Map<String, Object> app = s.find("app", r.need("id"), null);
            List<Object> details = new ArrayList<>();
            for (Object o : r.o("task_detail") instanceof Map ? List.of(r.o("task_detail")) : r.list("task_detail")) {
                Map<String, Object> d = new LinkedHashMap<>(Api2.map(o));
                // The values come keyed by node; a task lists its inputs as the app's nodes holding them.
                if (d.get("input_nodes") instanceof Map<?, ?> values) {
                    List<Object> nodes = new ArrayList<>();
                    for (Object n : (List<?>) app.getOrDefault("input_nodes", List.of())) {
                        Map<String, Object> node = new LinkedHashMap<>(Api2.map(n));
                        Object v = values.get(node.get("node_key"));
                        if (v != null) { node.put("default", v); nodes.add(node); }
                    }
                    d.put("input_nodes", nodes);
                }
                details.add(d);
            }
            r.p.put("task_detail", details);
            Map<String, Object> out = Api2.map(add.on(r));
            // Made with the app's current workflow.
            for (Object id : (List<?>) out.get("task_id_list")) s.find("app_task", id, r.uid()).put("workflow_version", true);
            return out;
        });
    }
}
