// Stand-in for the event-config endpoint as the 2026 New-Year event reads it: the event is stored with
// its title, rules and app; activity/config answers it by its id and leaves every other id to the
// general handler (which knows no event). activity/new_year/template answers the event's templates.
// The event has its own app (app key 2026NewYearActivity); while it runs, a user's task made there
// gets a QR code of the event's link (activity/new_year/qrcode) and, once, the event's reward in beans
// (activity/new_year/claim); an event that has ended answers both with 活动已结束.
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
        Object app = s.add("app", null, m("name", "新春贺图", "sub_name", "写下祝福生成贺图", "cover", s.image("新春贺图"), "intro", "写下祝福生成新春贺图",
                "tags", "", "free_type", 0, "free_times", 0, "price", 2.0, "origin_price", 2.0, "app_key", "2026NewYearActivity", "flow_key", "flow_cny",
                "workflow_id", "wf_cny", "type", "image", "created_at", now, "updated_at", now,
                "input_nodes", List.of(m("node_id", "1", "node_type", "text", "node_key", "blessing_words", "type", "text", "display", true,
                        "description", "祝福语", "placeholder", "写下你的新春祝福", "size_limit", 200)),
                "output_nodes", List.of(m("node_id", "9", "node_type", "image", "type", "image", "node_key", "output", "display", true)))).get("id");
        s.add("activity", null, m("title", "2026新春活动", "route_key", "ComfyuiChineseNewYear", "activity_type", 1, "status", 1,
                "rules", "<p>活动期间生成新春作品即可领取奖励。</p><p>每人限领一次。</p>", "channels", List.of("app"),
                "start_time", now - 86400, "end_time", now + 30 * 86400,
                "ext_config_obj", m("app_id", app), "rewards", List.of(m("id", 1, "item_name", "蝉豆", "reward_amount", 20, "validity_days", 30))));
        // The event's templates: each fills the event's app with its prompts, voice and music.
        String[][] templates = {{"新春祝福", "金龙贺岁，福满人间"}, {"团圆饭", "阖家团圆，万事如意"}};
        for (String[] t : templates) {
            s.add("cny_template", null, m("name", t[0], "video_url", s.video(), "image_prompt", t[0] + "的画面",
                    "video_prompt", t[0] + "的视频", "default_tone_url", s.audio(), "bgm_url", s.audio(), "blessing_words", t[1]));
        }
        s.on("activity/new_year/template", r -> m("templates", s.list("cny_template", null, null), "app_id", app));
        StubServer.H general = s.routes.get("activity/config");
        s.on("activity/config", r -> {
            Map<String, Object> a = s.get("activity", r.s("activity_id"));
            if (a == null) return general.on(r);
            // The app asks through its bare client, which sends no token: the event is public.
            long t = System.currentTimeMillis() / 1000;
            boolean running = ((Number) a.get("start_time")).longValue() <= t && t < ((Number) a.get("end_time")).longValue();
            Map<String, Object> info = new java.util.HashMap<>(a);
            info.put("id", StubServer.idOf(a.get("id")));
            return m("activity_info", info, "is_running", running, "materials", List.of(), "rewards", a.get("rewards"), "message", "");
        });
        s.on("activity/new_year/qrcode", r -> {
            Map<String, Object> a = running(s, r);
            String link = "https://www.studio.example/def/ComfyuiChineseNewYear?activityId=" + StubServer.idOf(a.get("id"));
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter().encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage qr = new java.awt.image.BufferedImage(bits.getWidth(), bits.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) for (int y = 0; y < bits.getHeight(); y++) qr.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(qr, "png", png);
            return m("qrcode_url", link, "qrcode_base64", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        });
        s.on("activity/new_year/claim", r -> {
            Map<String, Object> a = running(s, r);
            String uid = r.uid();
            Map<String, Object> reward = Api2.map(((List<?>) a.get("rewards")).get(0));
            if (!s.list("new_year_claim", uid, c -> a.get("id").equals(c.get("activity_id"))).isEmpty()) {
                return m("claimed", true, "reward_amount", reward.get("reward_amount"), "validity_days", reward.get("validity_days"));
            }
            s.add("new_year_claim", uid, m("activity_id", a.get("id"), "task_id", r.need("task_id")));
            Map<String, Object> u = r.user();
            u.put("_free_bean", ((Number) u.computeIfAbsent("_free_bean", k -> 100L)).longValue() + ((Number) reward.get("reward_amount")).longValue());
            return m("claimed", false, "reward_amount", reward.get("reward_amount"), "validity_days", reward.get("validity_days"));
        });
    }

    /** The running event the request names, with the user's task made in its app; 活动已结束 once it is over. */
    private static Map<String, Object> running(StubServer s, StubServer.Req r) {
        Map<String, Object> a = s.get("activity", r.s("activity_id"));
        long t = System.currentTimeMillis() / 1000;
        if (a == null || ((Number) a.get("start_time")).longValue() > t || t >= ((Number) a.get("end_time")).longValue()) {
            throw new StubServer.Fail(404, "活动已结束");
        }
        Map<String, Object> task = s.find("app_task", r.need("task_id"), r.uid());
        Object app = Api2.map(a.get("ext_config_obj")).get("app_id");
        if (!String.valueOf(app).equals(String.valueOf(task.get("app_id")))) throw new StubServer.Fail(400, "作品不属于本活动");
        return a;
    }

    /** The id of the stored New-Year event. */
    public static String newYearActivity() {
        StubServer.start();
        return StubServer.idOf(server.list("activity", null, a -> "ComfyuiChineseNewYear".equals(a.get("route_key"))).get(0).get("id"));
    }
}
