// Stand-in for the app's backend, oral-creation part: the catalogue of packaging templates (video_packing/template),
// in the order the server lists them. The oral-video client's project endpoints (project/mobile/save, bean_cal,
// video/create_by_id_v4, detect_text_duration) are the project ones Api3 answers; this part tells what the account
// of a mobile made through them.
package com.selretix.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class ApiOral {
    private ApiOral() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        String[][] seed = {{"vlog", "生活记录"}, {"news", "资讯播报"}, {"shop", "好物推荐"}};
        for (int i = 0; i < seed.length; i++) {
            s.add("packing_template", null, StubServer.m("code", seed[i][0], "name", seed[i][1], "description", seed[i][1] + "风格的字幕与包装",
                    "preview_url", s.image(seed[i][1]), "version", "1", "vertical", 1, "list_order", i + 1));
        }
        s.on("video_packing/template", r -> {
            r.uid();
            List<Map<String, Object>> all = new ArrayList<>(s.list("packing_template", null, null));
            all.sort(Comparator.comparingInt(t -> ((Number) t.get("list_order")).intValue()));
            return all;
        });
    }

    /** The projects the account of this mobile saved (project/mobile/save), with their status (10 once submitted). */
    public static List<Map<String, Object>> projects(String mobile) {
        return server.list("project", StubServer.idOf(server.account(mobile, null).get("id")), null);
    }

    /** The id of the catalogue voice of this name. */
    public static String voice(String name) {
        return StubServer.idOf(server.list("audioman", null, v -> name.equals(v.get("name"))).get(0).get("id"));
    }
}
