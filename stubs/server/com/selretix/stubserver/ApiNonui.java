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
        s.on("user/profile/report", r -> { s.add("device_token", null, m("uid", r.uid(), "device_token", r.need("device_token"))); return null; });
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
