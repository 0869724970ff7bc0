// Stand-in for the backend's WeChat account link: the WeChat app hands the app a one-time authorization code
// for a WeChat user (here wechatCode, called by a test in WeChat's place). wechat/app_login signs in the account
// bound to that WeChat user and refuses one that no account has bound yet (the app then binds it to a phone);
// user/change_bind binds the signed-in account to the code's WeChat user, user/unbind_auth removes the link.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import com.selretix.stubserver.StubServer.Fail;
import java.util.Map;
import java.util.UUID;

public final class ApiWechat {
    private ApiWechat() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        // Refusals carry an empty data object: the app parses data (its login answer) before it reads the code.
        s.on("wechat/app_login", r -> refused(m(), () -> {
            String code = r.need("code"), openid = openid(s, code);
            Map<String, Object> u = bound(s, openid);
            if (u == null) {
                // The code stays good for the binding that the app sends it on to.
                s.keys.put("wxcode:" + code, m("openid", openid, "exp", System.currentTimeMillis() + Api.CODE_TTL_MS));
                throw new Fail(NOT_BOUND, "该微信尚未绑定账号，请绑定手机号");
            }
            return Api.login(s, u, s.session(u), "login");
        }));
        s.on("user/change_bind", r -> refused("", () -> {
            Map<String, Object> u = r.user();
            String openid = openid(s, r.need("code"));
            Map<String, Object> other = bound(s, openid);
            if (other != null && other != u) throw new Fail(400, "该微信已绑定其他账号");
            u.put("_wx_openid", openid);
            u.put("bind_app_wechat", true);
            return "ok";
        }));
        s.on("user/unbind_auth", r -> refused("", () -> {
            Map<String, Object> u = r.user();
            if (u.remove("_wx_openid") == null) throw new Fail(400, "尚未绑定微信");
            u.put("bind_app_wechat", false);
            return "ok";
        }));
    }

    static final int NOT_BOUND = 10301;

    /** The answer, or a refusal in the envelope with this (non-null) data. */
    static Object refused(Object data, java.util.function.Supplier<Object> answer) {
        try {
            return answer.get();
        } catch (Fail f) {
            return new StubServer.Raw(200, "application/json; charset=utf-8", StubServer.envelope(f.code, f.getMessage(), data, false));
        }
    }

    /** The account bound to this WeChat user, or null. */
    static Map<String, Object> bound(StubServer s, String openid) {
        for (Map<String, Object> x : s.coll("user").values()) if (openid.equals(x.get("_wx_openid"))) return x;
        return null;
    }

    /** The WeChat user a code was issued for; each code is good once. */
    static String openid(StubServer s, String code) {
        Map<String, Object> c = s.keys.remove("wxcode:" + code);
        if (c == null || (Long) c.get("exp") < System.currentTimeMillis()) throw new Fail(40029, "微信授权码无效，请重新授权");
        return (String) c.get("openid");
    }

    /** What the WeChat app returns to the app after the user agrees: a new one-time code for this WeChat user. */
    public static String wechatCode(String openid) {
        StubServer.start();
        String code = "wx" + UUID.randomUUID().toString().replace("-", "");
        server.keys.put("wxcode:" + code, m("openid", openid, "exp", System.currentTimeMillis() + Api.CODE_TTL_MS));
        return code;
    }

    /** An account of this mobile (made on first use) whose owner bound this WeChat user earlier; its id. */
    public static Object boundAccount(String mobile, String openid) {
        StubServer.start();
        Map<String, Object> u = server.account(mobile, null);
        u.put("_wx_openid", openid);
        u.put("bind_app_wechat", true);
        return u.get("id");
    }

    /** The id of the account bound to this WeChat user, or null. */
    public static Object accountOf(String openid) {
        StubServer.start();
        Map<String, Object> u = bound(server, openid);
        return u == null ? null : u.get("id");
    }
}
