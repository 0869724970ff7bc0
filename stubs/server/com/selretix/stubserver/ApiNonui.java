// Stand-in for the report, ad-attribution and push hosts as the non-UI jobs use them: keeps what the
// app sends (own analytics events, activation reports, push acks, device tokens) so a run can see it.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ApiNonui {
    private ApiNonui() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        s.on("v1/report", r -> { s.add("report", null, r.fields()); return "ok"; });
        s.on("appReport/activationReport", r -> { s.add("activation", null, m("request", r.fields())); return "ok"; });
        s.on("message/push/ack", r -> { s.add("push_ack", null, m("uid", r.uidOrNull(), "ack", r.fields())); return null; });
        s.on("message/ack", r -> {
            int type = r.i("ack_type", 0);
            List<Object> ids = r.list("message_ids");
            s.add("message_ack", null, m("uid", r.uid(), "ack_type", type, "message_ids", ids));
            // Received (1): the message is delivered and leaves the list; read (2) is only kept.
            return type == 1 ? s.remove("message", r.uid(), ids) : 0;
        });
        s.on("config/upgrade", r -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> it : received("release")) latest = it;
            String mine = r.header("version");
            if (latest == null || mine == null || compare((String) latest.get("version"), mine) <= 0) return m("has", false, "upgrade", null);
            boolean force = Boolean.TRUE.equals(latest.get("force"));
            List<Object> buttons = new ArrayList<>();
            if (!force) buttons.add(m("name", "以后再说", "type", "close"));
            buttons.add(m("name", "立即更新", "type", "upgrade"));
            return m("has", true, "upgrade", m("action", force ? "force" : "normal", "title", "发现新版本 " + latest.get("version"),
                    "body", latest.get("notes"), "btn", buttons, "download_url", latest.get("url")));
        });
        s.on("user/profile/report", r -> { s.add("device_token", null, m("uid", r.uid(), "device_token", r.need("device_token"))); return null; });
    }

    /** Publishes a release the upgrade check then offers to older app versions. */
    public static void release(String version, String notes, boolean force) {
        StubServer.start();
        server.add("release", null, m("version", version, "notes", notes, "force", force, "url", server.store("app-" + version + ".apk", new byte[16])));
    }

    /** Keeps a file (a finished video, say) and returns the URL it is served at. */
    public static String storeFile(String name, byte[] data) {
        StubServer.start();
        return server.store(name, data);
    }

    /** An activity message (message_type 3) for this mobile's account, as the operators send one: its dialog shows the activity's picture. */
    public static void activityMessage(String mobile, String activityId, String title) {
        StubServer.start();
        server.add("message", StubServer.idOf(server.account(mobile, null).get("id")), m("message_type", 3, "title", title, "content", "",
                "created_at", StubServer.secs(), "ext_config", m("activity_id", activityId, "activity_type", 3, "title", title,
                        "material_slice", m("image_url", server.image(title)))));
    }

    /** Takes back every published release. */
    public static void withdrawReleases() {
        if (server != null) server.coll("release").clear();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** What the app sent to one of these stores ("report", "activation", "push_ack", "device_token"), oldest first. */
    public static List<Map<String, Object>> received(String coll) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (server == null) return out;
        for (Map<String, Object> it : server.coll(coll).values()) out.add(it);
        out.sort((a, b) -> Long.compare(((Number) a.get("id")).longValue(), ((Number) b.get("id")).longValue()));
        return out;
    }
}
