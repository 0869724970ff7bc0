// Stand-in for the app's backend, Mine part: what the user made earlier (a cloned voice, a finished custom
// digital human, one still being made or one whose making failed, a password), so that the Mine tab's lists and the login pages have something of the user's
// own, the team a user joined with the templates it shares or the customized perk it was granted, an account
// held by a minor, and the feedback the server keeps.
package com.selretix.stubserver;

import java.util.List;
import java.util.Map;

public final class ApiMine {
    private ApiMine() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        // A team member sees the templates its team shares, of the type asked for (1 editor, 2 AI video).
        s.on("ai_creation/team_template/list", r -> {
            Object ep = r.user().get("ep_id");
            if (ep == null || "".equals(ep)) throw new StubServer.Fail(40003, "当前账号未加入企业");
            int type = r.i("template_type", 0);
            return StubServer.page(s.list("team_template", null,
                    t -> ep.equals(t.get("ep_id")) && type == ((Number) t.get("template_type")).intValue()), r);
        });
    }

    /** A voice the account of this mobile cloned and saved earlier (as voice_clone/audio/save keeps it); its id. */
    public static String clonedVoice(String mobile, String name) {
        return StubServer.idOf(Api2.newVoice(server, StubServer.idOf(server.account(mobile, null).get("id")), name).get("id"));
    }

    /** What the account of this mobile sent as feedback (complaint/addV2, user_survey/collect_v2), newest first. */
    public static List<Map<String, Object>> feedback(String mobile) {
        return server.list("feedback", StubServer.idOf(server.account(mobile, null).get("id")), null);
    }

    /** The account of this mobile joins its own team (made on first use), which shares a template of this type; its id. */
    public static long teamTemplate(String mobile, String name, int type) {
        Map<String, Object> u = team(mobile);
        u.putIfAbsent("is_ep_main", true);
        return (Long) server.add("team_template", null, StubServer.m("ep_id", u.get("ep_id"), "template_type", type, "name", name,
                "direction", "vertical", "preview_img", server.image(name), "video_url", "", "created_at", StubServer.now())).get("id");
    }

    /** The holder of this mobile's account is a minor, as the real-name check found: user/info says so. */
    public static void minor(String mobile) {
        server.account(mobile, null).put("is_underage", true);
    }

    /** The account of this mobile has spent its registration beans. */
    public static void spent(String mobile) {
        server.account(mobile, null).put("_free_bean", 0L);
    }

    /** The holder of this mobile's account passed the real-name check under this name: user/info's real_name_flag says so. */
    public static void realName(String mobile, String name) {
        server.account(mobile, null).put("real_name", name);
    }

    /** The account of this mobile belongs to a team granted the customized perk [name] (user/info's ep_customization_name). */
    public static void perk(String mobile, String name) {
        team(mobile).put("ep_customization_name", name);
    }

    /** The account of this mobile, in its own team (made on first use). */
    private static Map<String, Object> team(String mobile) {
        Map<String, Object> u = server.account(mobile, null);
        u.putIfAbsent("ep_id", "ep" + StubServer.idOf(u.get("id")));
        u.putIfAbsent("ep_name", "团队" + StubServer.idOf(u.get("id")));
        return u;
    }

    /** The account of this mobile (made on first use) gets this password, kept as user/reset_password keeps it. */
    public static void password(String mobile, String password) {
        server.account(mobile, null).put("_password", Api.md5(password));
    }

    /** A finished custom digital human of the account of this mobile (as custom_dp keeps it); its id. */
    public static String customPerson(String mobile, String name) {
        String uid = StubServer.idOf(server.account(mobile, null).get("id"));
        Map<String, Object> d = Api2.dh(server.add("custom_dp", uid, StubServer.m()), server.image(name), server.video());
        // Made long ago: the list's progress polls have nothing left to move on.
        d.putAll(StubServer.m("name", name, "type", "custom", "person_type", "custom", "_polls", 1_000));
        return StubServer.idOf(d.get("id"));
    }

    /** A custom digital human of the account of this mobile whose making failed (status 4) for this reason; its id. */
    public static String failedPerson(String mobile, String name, String reason) {
        String id = customPerson(mobile, name);
        server.get("custom_dp", id).putAll(StubServer.m("status", 4, "is_effect", 0, "is_open", 0, "err_reason", reason));
        return id;
    }

    /** A custom digital human of the account of this mobile still being made (status 1); its id. */
    public static String makingPerson(String mobile, String name) {
        String id = customPerson(mobile, name);
        server.get("custom_dp", id).putAll(StubServer.m("status", 1, "is_effect", 0, "is_open", 0, "progress", 40));
        return id;
    }

    /** The names of the custom digital humans the account of this mobile holds. */
    public static List<Object> customPersonNames(String mobile) {
        String uid = StubServer.idOf(server.account(mobile, null).get("id"));
        return server.list("custom_dp", uid, null).stream().map(d -> d.get("name")).toList();
    }
}
