// Stand-in for the oral AI script endpoints (job 35) as OralAiApi asks them: the creation config with
// the user's beans, one task per submitted client_request_id (the plain submit or the streamed one),
// the task's result written from the request once a few polls have passed, the submission look-up,
// the oral history and the saving of an edited result. Submits and details of other entrances go on
// to the general handlers.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.idOf;
import static com.selretix.stubserver.StubServer.m;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.selretix.stubserver.StubServer.Fail;
import com.selretix.stubserver.StubServer.Req;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class ApiOralAi {
    private ApiOralAi() {}

    static final String ENTRANCE = "oral_script";
    static final int COST = 2;

    static void register(StubServer s) {
        s.on("ai_create/oral_config", r -> m("role_id", 1, "tone", "亲切自然", "create_purpose", "口播带货", "create_num", 1,
                "bean_cost", COST, "available_beans", beans(r.user())));
        StubServer.H submit = s.routes.get("ai_create/submit_v4"), stream = s.routes.get("ai_create/submit_stream");
        s.on("ai_create/submit_v4", r -> ENTRANCE.equals(r.s("entrance")) ? idOf(task(s, r, "normal").get("id")) : submit.on(r));
        s.on("ai_create/submit_stream", r -> {
            if (!ENTRANCE.equals(r.s("entrance"))) return stream.on(r);
            String id = idOf(task(s, r, "deep").get("id"));
            StringBuilder sb = new StringBuilder();
            for (Object[] f : new Object[][] {{"thinking", "分析主题…"}, {"data_id", id}, {"thinking_end", ""}}) {
                sb.append("data: ").append(new String(StubServer.envelope(0, "success", m("type", f[0], "content", f[1]), false), UTF_8)).append('\n');
            }
            return new StubServer.Raw(200, "text/event-stream; charset=utf-8", sb.toString().getBytes(UTF_8));
        });
        StubServer.H detail = s.routes.get("ai_create/detail");
        s.on("ai_create/detail", r -> {
            Map<String, Object> t = s.get("oral_ai", r.need("id"));
            if (t == null) return detail.on(r);
            t = s.find("oral_ai", r.need("id"), r.uid());
            Api2.tick(s, t);
            return view(t);
        });
        s.on("ai_create/list", r -> {
            String entrance = r.s("entrance", ENTRANCE);
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> t : s.list("oral_ai", r.uid(), t -> entrance.equals(t.get("entrance")))) views.add(view(t));
            return StubServer.page(views, r);
        });
        s.on("ai_create/submission", r -> {
            String req = r.need("client_request_id");
            Map<String, Object> t = byRequest(s, r.uid(), req);
            if (t == null) return m("request_id", req, "state", "not_found");
            int status = ((Number) t.get("status")).intValue();
            return m("request_id", req, "task_id", idOf(t.get("id")), "state", status == 1 ? "running" : status == 2 ? "succeeded" : "failed");
        });
        s.on("ai_create/save_result", r -> {
            Map<String, Object> t = s.find("oral_ai", r.need("task_id"), r.uid());
            String child = r.need("child_task_id"), text = r.need("text");
            synchronized (t) {
                Map<String, Object> result = null;
                for (Object o : (List<?>) t.get("tasks")) if (child.equals(Api2.map(o).get("child_task_id"))) result = Api2.map(o);
                if (((Number) t.get("status")).intValue() != 2 || result == null) throw new Fail(48021, "当前结果不可编辑");
                if (!text.equals(result.get("text"))) {
                    if (!result.get("text").equals(r.s("expected_text", ""))) throw new Fail(48022, "历史正文已被修改");
                    result.put("text", text);
                }
            }
            return m("task_id", idOf(t.get("id")), "child_task_id", child, "text", text);
        });
    }

    /** The user's free beans (as the other paid tasks count them). */
    static long beans(Map<String, Object> u) {
        return ((Number) u.computeIfAbsent("_free_bean", k -> 100L)).longValue();
    }

    /** The task of this client_request_id: made and paid once, found again on a repeated submit. */
    static synchronized Map<String, Object> task(StubServer s, Req r, String mode) {
        String uid = r.uid(), req = r.need("client_request_id"), topic = r.need("topic");
        Map<String, Object> old = byRequest(s, uid, req);
        if (old != null) return old;
        int seconds = r.i("target_duration_seconds", 30);
        if (seconds < 1 || seconds > 300) throw new Fail(48010, "目标时长无效");
        if (beans(r.user()) < COST) throw new Fail(48010, "蝉豆不足");
        Api2.charge(s, uid, COST);
        Map<String, Object> t = s.add("oral_ai", uid, m("topic", topic, "status", 1, "status_reason", "", "entrance", ENTRANCE,
                "target_duration_seconds", seconds, "generation_mode", mode, "tasks", new ArrayList<>(), "_req", req));
        String text = "开场：" + topic + "，很多人都想知道该怎么做。\n正文：用" + r.s("tone", "自然") + "的语气讲清三件事——是什么、为什么、怎么做。\n结尾："
                + seconds + "秒讲完，觉得有用就关注我。";
        t.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("status", 2, "tasks",
                new ArrayList<>(List.of(m("child_task_id", idOf(x.get("id")) + "-1", "title", topic, "text", text))))));
        return t;
    }

    static Map<String, Object> byRequest(StubServer s, String uid, String req) {
        List<Map<String, Object>> found = s.list("oral_ai", uid, t -> req.equals(t.get("_req")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The task as the app reads it: its id as a string. */
    static Map<String, Object> view(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.put("id", idOf(t.get("id")));
        return v;
    }
}
