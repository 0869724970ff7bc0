// Stand-in for the app's backend, the script editor's part: the AI rewrite of a text
// (ai_create/context) and the script taken from a video link (hot_text/video2script, then
// hot_text/page polled until the transcript is there).
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.idOf;
import static com.selretix.stubserver.StubServer.m;

import com.selretix.stubserver.StubServer.Fail;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ApiEditor {
    private ApiEditor() {}

    /** Beans one AI rewrite costs. */
    static final int REWRITE_COST = 1;
    /** The business code the app reads as "not enough benefits" (it then offers a recharge). */
    static final int NO_BENEFIT = 20002;

    static void register(StubServer s) {
        s.on("ai_create/context", r -> {
            String uid = r.uid();
            String text = r.need("text");
            Map<String, Object> u = s.get("user", uid);
            synchronized (u) {
                long left = ((Number) u.computeIfAbsent("_free_bean", k -> 100L)).longValue();
                if (left < REWRITE_COST) throw new Fail(NO_BENEFIT, "权益不足");
            }
            Api2.charge(s, uid, REWRITE_COST);
            return rewrite(text);
        });
        s.on("hot_text/video2script", r -> {
            String uid = r.uid();
            Matcher mt = Pattern.compile("https?://\\S+").matcher(r.s("item_url", ""));
            String link = mt.find() ? mt.group() : null;
            String text = link == null ? null : transcript(s, link);
            if (text == null) throw new Fail(400, "链接无法解析，请确认链接有效");
            Map<String, Object> t = s.add("hot_text", uid, m("aweme_url", link, "aweme_title", "", "content", "", "transfer_status", 1));
            t.put("aweme_id", idOf(t.get("id")));
            t.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("content", text, "transfer_status", 2)));
            return m("aweme_id", t.get("aweme_id"), "transfer_status", 1, "transfer_status_desc", "转写中", "transferred", false);
        });
        s.on("hot_text/page", r -> {
            String uid = r.uid();
            List<Object> ids = new ArrayList<>();
            for (Object id : r.list("aweme_ids")) ids.add(idOf(id));
            List<Map<String, Object>> items = s.list("hot_text", uid, t -> ids.isEmpty() || ids.contains(idOf(t.get("id"))));
            for (Map<String, Object> t : items) Api2.tick(s, t);
            return StubServer.page(items, r);
        });
    }

    /**
     * The rewrite: the text's sentences in the other order, each kept whole with its own end mark
     * ("A。B！" becomes "B！A。"); a single sentence is led in with a new opening.
     */
    static String rewrite(String text) {
        List<String> parts = new ArrayList<>();
        Matcher mt = Pattern.compile("[^。！？!?；;\\n]+[。！？!?；;]*").matcher(text.trim());
        while (mt.find()) if (!mt.group().isBlank()) parts.add(mt.group().trim());
        if (parts.size() < 2) return "简单来说，" + text.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = parts.size() - 1; i >= 0; i--) {
            String p = parts.get(i);
            sb.append(p).append(p.matches(".*[。！？!?；;]$") ? "" : "。");
        }
        return sb.toString();
    }

    /** The spoken text the server holds for a video it knows by this link (a project, a parsed or shared video); null if none. */
    static String transcript(StubServer s, String link) {
        for (String coll : new String[] {"project", "hf_video", "community"}) {
            for (Map<String, Object> it : s.coll(coll).values()) {
                if (!it.containsValue(link)) continue;
                for (String k : new String[] {"text", "video_text", "content", "title"}) {
                    Object v = it.get(k);
                    if (v instanceof String && !((String) v).isBlank()) return (String) v;
                }
            }
        }
        return null;
    }
}
