// Stand-in for the event-config endpoint as the 2026 New-Year event reads it: the event is stored with
// its title, rules and app; activity/config answers it by its id and leaves every other id to the
// general handler (which knows no event). activity/new_year/template answers the event's templates.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.List;
import java.util.Map;

public final class ApiCreative {
    private ApiCreative() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        long now = System.currentTimeMillis() / 1000;
        s.add("activity", null, m("title", "2026新春活动", "route_key", "ComfyuiChineseNewYear", "activity_type", 1, "status", 1,
                "rules", "<p>活动期间生成新春作品即可领取奖励。</p><p>每人限领一次。</p>", "channels", List.of("app"),
                "start_time", now - 86400, "end_time", now + 30 * 86400,
                "ext_config_obj", m("app_id", s.list("app", null, null).get(0).get("id"))));
        // The event's templates: each fills the event's app with its prompts, voice and music.
        String[][] templates = {{"新春祝福", "金龙贺岁，福满人间"}, {"团圆饭", "阖家团圆，万事如意"}};
        for (String[] t : templates) {
            s.add("cny_template", null, m("name", t[0], "video_url", s.video(), "image_prompt", t[0] + "的画面",
                    "video_prompt", t[0] + "的视频", "default_tone_url", s.audio(), "bgm_url", s.audio(), "blessing_words", t[1]));
        }
        s.on("activity/new_year/template", r -> m("templates", s.list("cny_template", null, null),
                "app_id", s.list("app", null, null).get(0).get("id")));
        StubServer.H general = s.routes.get("activity/config");
        s.on("activity/config", r -> {
            Map<String, Object> a = s.get("activity", r.s("activity_id"));
            if (a == null) return general.on(r);
            // The app asks through its bare client, which sends no token: the event is public.
            long t = System.currentTimeMillis() / 1000;
            boolean running = ((Number) a.get("start_time")).longValue() <= t && t < ((Number) a.get("end_time")).longValue();
            Map<String, Object> info = new java.util.HashMap<>(a);
            info.put("id", StubServer.idOf(a.get("id")));
            return m("activity_info", info, "is_running", running, "materials", List.of(), "rewards", List.of(), "message", "");
        });
    }

    /** The id of the stored New-Year event. */
    public static String newYearActivity() {
        StubServer.start();
        return StubServer.idOf(server.list("activity", null, a -> "ComfyuiChineseNewYear".equals(a.get("route_key"))).get(0).get("id"));
    }
}
