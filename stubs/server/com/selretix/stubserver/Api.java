// Stand-in for the app's backend: the one registry of the endpoints StubServer answers (start,
// shell, account, login, captcha, uploads); Api2 and Api3 register the catalogues, lists and tasks.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;
import static com.selretix.stubserver.StubServer.idOf;
import static com.selretix.stubserver.StubServer.now;
import static com.selretix.stubserver.StubServer.secs;

import com.selretix.stubserver.StubServer.Fail;
import com.selretix.stubserver.StubServer.Raw;
import com.selretix.stubserver.StubServer.Req;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sign-in works here only through the slider captcha followed by an SMS code or a password, while
 * WeChat, face verification and paid membership are refused or answered with fixed values.
 */
final class Api {
    private Api() {}

    /** The captcha secrets the app's AESUtils uses. */
    static final String CAPTCHA_KEY = "YOUR_AES_KEY_16B", CAPTCHA_IV = "YOUR_AES_IV_16BY", SIGN_SALT = "YOUR_SIGN_SALT";
    static final long CODE_TTL_MS = 5 * 60_000;
    static final Random RND = new Random();
    /** Paths whose callers read data's fields at the top of the answer (the oral-video client). */
    static final java.util.Set<String> FLAT = java.util.Set.of("project/bean_cal", "project/mobile/save", "project/video/create_by_id_v4",
            "project/video/project_progress", "intelligent_film/update_preview");

    static void register(StubServer s) {
        Api2.seed(s);
        Api2.register(s);
        Api3.register(s);

        // ---- start and shell ----
        s.on("config/index", r -> m("navigation_cfg", List.of(
                        m("name", "首页", "type", "index", "route", "index"), m("name", "精选", "type", "selection", "route", "selection"),
                        m("name", "创意", "type", "tools", "route", "tools"), m("name", "我的", "type", "mine", "route", "mine")),
                "index_cfg", m("creation_module", List.of(m("name", "数字人视频", "type", "oral", "route", "OralCreation", "icon", s.image("oral")),
                                m("name", "AI创作", "type", "aigc", "route", "AigcClt", "icon", s.image("aigc"))),
                        "tools_module", List.of(m("name", "声音克隆", "type", "voice", "route", "VoiceClone", "icon", s.image("voice"))),
                        "content_module", List.of())));
        s.on("config", r -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : s.list("banner", null, null)) {
                banners.add(m("image_url", b.get("image_url"), "path", b.get("route"), "sort", b.get("weight"), "version", 1));
            }
            return m("banner_android", banners, "banner_ios", banners, "banner_mini_program", List.of(), "banner_web", List.of(),
                    "must_auth_video", true, "app_vip_subscript_text", List.of("开通会员，解锁更多功能"));
        });
        s.on("config/mobile", r -> m("backgroundMusicDiffDB", -10.0));
        // Always reports the same version, with an empty download URL and force false, whatever
        // the app sends.
        s.on("config/upgrade", r -> m("version", "2.9.12", "update_content", "", "download_url", "", "force", false));
        s.on("user/canary_list", r -> m("aigc_publish", true, "app_store", true, "batch_aigc_video", true,
                "beautiful_shot", true, "multi_version", true, "preview_person", true));
        s.on("banner/list", r -> m("android", s.list("banner", null, null)));
        s.on("message/list", r -> s.list("message", r.uid(), null));
        s.on("message/ack", r -> s.remove("message", r.uid(), r.list("message_ids")));
        // Both paths are accepted and their content is discarded; nothing is stored.
        s.on("message/push/ack user/profile/report", r -> { r.uidOrNull(); return null; });
        s.on("privilege/check", r -> {
            String uid = r.uid();
            int audio = s.list("voice", uid, null).size(), people = s.list("custom_dp", uid, null).size();
            // The limits are fixed at one voice and one custom person per account, and is_vip is
            // always false.
            int audioLimit = 1, peopleLimit = 1;
            return m("audio_count", audio, "audio_limit", audioLimit, "audio_exceed", audio >= audioLimit,
                    "people_count", people, "people_limit", peopleLimit, "people_exceed", people >= peopleLimit,
                    "is_vip", false, "is_enable", audio < audioLimit || people < peopleLimit);
        });

        // ---- the account ----
        s.on("user/info user/member_info", r -> userInfo(s, r));
        s.on("user/digit_asset", r -> {
            String uid = r.uid();
            return m("project_num", s.list("project", uid, null).size(), "personal_num", s.list("custom_dp", uid, null).size(),
                    "user_text_num", s.list("script", uid, null).size());
        });
        s.on("user/duration user/check_bean", r -> beans(r.user()));
        s.on("user/duration_log", r -> StubServer.page(s.list("bean_log", r.uid(), null), r));
        s.on("user/modify_info", r -> ApiWechat.refused("", () -> {
            Map<String, Object> u = r.user();
            String nick = r.s("nick_name", r.s("nickname"));
            if (nick != null) {
                if (nick.isBlank() || nick.length() > 20) throw new Fail(400, "昵称需为1-20个字符");
                u.put("nickname", nick);
            }
            if (r.s("avatar") != null && !r.s("avatar").isEmpty()) u.put("avatar", r.s("avatar"));
            return null;
        }));
        s.on("user/auth_info", r -> {
            Map<String, Object> u = r.user();
            return m("id_card", u.getOrDefault("id_card", ""), "id_type", 1, "mobile", u.get("mobile"), "real_name", u.getOrDefault("real_name", ""));
        });
        s.on("user/mobile_exist", r -> {
            String mobile = r.need("mobile");
            for (Map<String, Object> u : s.coll("user").values()) if (mobile.equals(u.get("mobile"))) throw new Fail(50000, "该手机号已注册");
            return null;
        });
        s.on("user/reset_password", r -> {
            Map<String, Object> u = r.user();
            String pwd = r.s("password", r.s("new_password"));
            if (pwd == null || pwd.length() < 6) throw new Fail(400, "密码至少6位");
            u.put("_password", md5(pwd));
            return "ok";
        });
        String[][] pages = {{"appServiceAgreement", "用户服务协议"}, {"appPrivacyAgreement", "隐私政策"}, {"appTeenagerAgreement", "未成年人保护规则"},
                {"appVipAgreement", "会员服务协议"}, {"appLogoff", "注销账号"}, {"appComplaint", "投诉举报"}, {"appContact", "联系我们"}};
        for (String[] pg : pages) {
            // Each agreement page has only its title as a heading and no body text.
            s.on(pg[0], r -> new Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pg[1]
                    + "</title></head><body><h1>" + pg[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
        // WeChat QR login and binding always fail with 400 here.
        s.on("wechat/qrcode wechat/bind",
                r -> { throw new Fail(400, "微信不可用"); });
        s.on("voice_clone/face/init", r -> {
            r.uid();
            return m("code", 200, "certify_id", s.id());
        });
        // Init hands out a fresh certify_id, but the status is always "not passed", so face
        // verification and the real-name check never complete.
        s.on("voice_clone/face/status user/real_name_result", r -> {
            r.uid();
            return m("message", "人脸核验未完成", "passed", false);
        });

        // ---- captcha, sms codes and login ----
        s.on("captcha/get", r -> {
            String sess = s.id() + Long.toHexString(RND.nextLong());
            double pos = 0.25 + RND.nextDouble() * 0.6;
            s.keys.put("cap:" + sess, m("pos", pos, "exp", System.currentTimeMillis() + CODE_TTL_MS));
            return m("backgroud", s.captcha(pos, false), "card", s.captcha(pos, true), "sessid", sess);
        });
        s.on("captcha/verify", r -> {
            String sess = r.s("sessId", r.s("sessid"));
            Map<String, Object> cap = sess == null ? null : s.keys.remove("cap:" + sess);
            if (cap == null || (Long) cap.get("exp") < System.currentTimeMillis()) throw new Fail(1001, "验证码已过期，请刷新");
            Map<String, Object> signed = new TreeMap<>();
            for (String k : new String[] {"aid", "ua", "collect", "timestamp", "version"}) if (r.s(k) != null) signed.put(k, r.s(k));
            signed.put(r.o("sessId") != null ? "sessId" : "sessid", sess);
            String sign = r.s("sign", r.s("signature"));
            if (sign == null || !sign.equalsIgnoreCase(sign(signed))) throw new Fail(1002, "签名错误");
            if (Math.abs(secs() - r.i("timestamp", 0)) > 300) throw new Fail(1003, "请求已过期");
            Map<String, Object> collect;
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CAPTCHA_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(CAPTCHA_IV.getBytes(StandardCharsets.UTF_8)));
                collect = StubServer.GSON.fromJson(new String(c.doFinal(unhex(r.need("collect"))), StandardCharsets.UTF_8), Map.class);
            } catch (Exception e) {
                throw new Fail(1004, "验证失败");
            }
            double pos = ((Number) collect.getOrDefault("position", -1L)).doubleValue();
            List<?> path = (List<?>) collect.getOrDefault("path", List.of());
            if (Math.abs(pos - (Double) cap.get("pos")) > 0.05 || path.size() < 2) throw new Fail(1005, "验证失败");
            String ticket = "tkt" + s.id() + Long.toHexString(RND.nextLong());
            s.keys.put("tkt:" + ticket, m("exp", System.currentTimeMillis() + CODE_TTL_MS));
            return m("ticket", ticket);
        });
        s.on("v2/cas/sendcode", r -> {
            String mobile = mobile(r);
            Map<String, Object> t = s.keys.remove("tkt:" + r.s("ticket", ""));
            if (t == null || (Long) t.get("exp") < System.currentTimeMillis()) throw new Fail(1006, "请先完成滑动验证");
            issueCode(s, mobile);
            return m("code", 0, "msg", "success", "rid", s.id());
        });
        // Refusals carry data in the shape the app reads (its ResponseDto needs data), so it shows their message.
        s.on("v2/cas/authorize", r -> ApiWechat.refused(m("token", "", "version", "", "expire_time", 0), () -> {
            String mobile = mobile(r);
            Map<String, Object> u;
            if ("code".equals(r.s("grant_type")) || r.s("code") != null) {
                checkCode(s, mobile, r.need("code"));
                u = s.account(mobile, null);
            } else {
                String pwd = r.need("password");
                u = null;
                for (Map<String, Object> x : s.coll("user").values()) if (mobile.equals(x.get("mobile"))) u = x;
                if (u == null || u.get("_password") == null || !md5Form(pwd).equalsIgnoreCase((String) u.get("_password"))) {
                    throw new Fail(1007, "手机号或密码错误");
                }
                u.remove("_new");
            }
            String cas = "cas" + s.id() + Long.toHexString(RND.nextLong());
            s.keys.put("cas:" + cas, m("uid", idOf(u.get("id")), "new", u.containsKey("_new"), "exp", System.currentTimeMillis() + CODE_TTL_MS));
            return m("token", cas, "version", "2", "expire_time", secs() + CODE_TTL_MS / 1000);
        }));
        s.on("common/send_code", r -> {
            Map<String, Object> u = r.user();
            String mobile = r.s("mobile", (String) u.get("mobile"));
            if (!mobile.equals(u.get("mobile")) && !"newMobile".equals(r.s("code_type"))) throw new Fail(400, "手机号不一致");
            issueCode(s, r.s("code_type", "mobile") + ":" + mobile);
            return "ok";
        });
        s.on("common/check_code", r -> {
            Map<String, Object> u = r.user();
            String mobile = r.s("mobile", (String) u.get("mobile"));
            checkCode(s, r.s("code_type", "mobile") + ":" + mobile, r.need("code"));
            if ("newMobile".equals(r.s("code_type"))) u.put("mobile", mobile);
            // The account's own phone confirms its cancellation (the app reads that answer).
            return "mobile".equals(r.s("code_type", "mobile")) ? "set-account-cancellation" : "ok";
        });
        s.on("user/login", r -> {
            // Token and WeChat-code logins are refused; only a cas_token from v2/cas/authorize can
            // sign in.
            if (r.s("access_token") != null || r.s("wx_code") != null) throw new Fail(400, "该登录方式不可用，请使用验证码登录");
            Map<String, Object> cas = s.keys.remove("cas:" + r.s("cas_token", ""));
            if (cas == null || (Long) cas.get("exp") < System.currentTimeMillis()) throw new Fail(1008, "登录凭证无效，请重新验证");
            Map<String, Object> u = s.get("user", cas.get("uid"));
            if (u == null) throw new Fail(1008, "账号不存在");
            String token = s.session(u);
            return login(s, u, token, Boolean.TRUE.equals(cas.get("new")) ? "register" : "login");
        });
        s.on("user/get_account", r -> {
            String token = r.header("Authorization");
            return login(s, r.user(), token, "login");
        });
        s.on("user/update_token", r -> {
            String uid = r.uid();
            String token = r.need("token");
            Map<String, Object> sess = s.keys.get("tok:" + token);
            String other = s.uidOf(token);
            if (other == null || !s.get("user", other).get("mobile").equals(s.get("user", uid).get("mobile"))) {
                throw new Fail(StubServer.AUTH_EXPIRED, "账号凭证已失效，请重新登录");
            }
            sess.put("exp", System.currentTimeMillis() + StubServer.TOKEN_TTL_MS);
            return null;
        });

        // ---- uploads: signed PUT URLs, files kept under a temp dir ----
        s.on("common/v3/oss_sign", r -> {
            r.uid();
            String key = key(s, r);
            int chunk = Math.max(1, r.i("chunk", 1));
            String mime = mime(key);
            List<Object> parts = new ArrayList<>();
            if (chunk == 1) {
                parts.add(m("sign_url", signUrl(s, key), "full_path", s.fileUrl(key)));
                return m("sign_url", signUrl(s, key), "full_path", s.fileUrl(key), "mime_type", mime, "temp_infos", parts,
                        "upload_id", "", "headers", m("Content-Type", mime));
            }
            String upload = s.id();
            s.keys.put("up:" + upload, m("key", key, "chunk", chunk));
            for (int i = 0; i < chunk; i++) parts.add(m("sign_url", signUrl(s, key + ".part" + i), "full_path", s.fileUrl(key + ".part" + i)));
            return m("sign_url", "", "full_path", s.fileUrl(key), "mime_type", mime, "temp_infos", parts, "upload_id", upload, "headers", m());
        });
        s.on("common/v2/oss_sign chanjingpro/cloud_open_api/uploadSignV2_2", r -> {
            r.uid();
            String key = key(s, r);
            return m("sign_url", signUrl(s, key), "full_path", s.fileUrl(key), "key", key, "mime_type", mime(key));
        });
        s.on("common/v1/merge_upload", r -> {
            r.uid();
            Map<String, Object> up = s.keys.remove("up:" + r.need("upload_id"));
            if (up == null) throw new Fail(404, "上传不存在");
            String key = (String) up.get("key");
            Path out = s.file(key);
            Files.deleteIfExists(out);
            for (int i = 0; i < (Integer) up.get("chunk"); i++) {
                Path part = s.file(key + ".part" + i);
                if (!Files.exists(part)) throw new Fail(400, "分片 " + (i + 1) + " 未上传");
                Files.write(out, Files.readAllBytes(part), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                Files.delete(part);
            }
            return s.fileUrl(key);
        });
        s.on("oss/*", r -> {
            String key = r.path.substring(4);
            if (!"PUT".equals(r.method) && !"POST".equals(r.method)) throw new Fail(405, "PUT only");
            if (!s.sign(key).equals(r.q.get("sig"))) return new Raw(403, "text/plain", "bad signature".getBytes());
            Files.createDirectories(s.file(key).getParent());
            Files.write(s.file(key), r.raw);
            return new Raw(200, "text/plain", new byte[0]);
        });
        s.on("files/*", r -> {
            Path f = s.file(r.path.substring(6));
            if (!Files.isRegularFile(f)) return new Raw(404, "text/plain", "not found".getBytes());
            return new Raw(200, mime(f.getFileName().toString()), Files.readAllBytes(f));
        });
        ApiAccount.register(s);
        ApiNonui.register(s);
        ApiMoney.register(s);
        ApiEditor.register(s);
        ApiWechat.register(s);
        ApiMine.register(s);
        ApiCreative.register(s);
        ApiOral.register(s);
        ApiPersons.register(s);
        ApiAiCreative.register(s);
        ApiOralAi.register(s);
        ApiComfyui.register(s);
        ApiHotFollow.register(s);
        ApiAigcVideo.register(s);
    }

    // ---- helpers ----

    static Map<String, Object> userInfo(StubServer s, Req r) {
        String uid = r.uid();
        Map<String, Object> u = s.get("user", uid);
        // subscribe_status is a fixed 0, and the balance and cds_bean come only from the free
        // beans.
        Map<String, Object> out = m("token", r.header("Authorization"), "is_vip", u.getOrDefault("is_vip", false), "vip_group_id", u.getOrDefault("vip_group_id", 0), "subscribe_status", 0,
                "project_num", s.list("project", uid, null).size(), "customised_person_num", s.list("custom_dp", uid, null).size(),
                "user_text_num", s.list("script", uid, null).size(), "balance", beans(u).get("resi_total_bean"),
                "cds_bean", beans(u).get("resi_total_bean"), "real_name_flag", u.get("real_name") != null);
        u.forEach(out::putIfAbsent);
        out.put("user_id", u.get("id"));
        return out;
    }

    /** The bean account: a registration gift spent by tasks (see Api2.charge); nothing is bought. */
    static Map<String, Object> beans(Map<String, Object> u) {
        // A new account starts with 100 free beans. Paid beans, the 30-day figure and every
        // duration are fixed at zero.
        int free = ((Number) u.computeIfAbsent("_free_bean", k -> 100L)).intValue();
        return m("free_bean", free, "pay_bean", 0, "resi_total_bean", free, "bean_day30", 0, "is_underage_limit", Boolean.TRUE.equals(u.get("is_underage")),
                "vip_duration", 0, "used_vip_duration", 0, "resi_vip_duration", 0, "resi_purchase_duration", 0,
                "resi_reward_duration", 0, "resi_total_duration", 0, "total_reward_duration", 0, "vip_duration_percentage", 0,
                "vip_duration_expire_time", "", "reward_detail", m());
    }

    static Map<String, Object> login(StubServer s, Map<String, Object> u, String token, String type) {
        long exp = secs() + StubServer.TOKEN_TTL_MS / 1000;
        Map<String, Object> acc = m("token", token, "expire", exp, "nickname", u.get("nickname"), "is_tenant", false,
                "tenant_name", "", "avatar", u.get("avatar"), "tenant_admin", false, "mobile", u.get("mobile"), "ep_id", "",
                "ep_name", "", "vip_group_id", 0);
        return m("token", token, "expire", exp, "login_type", type, "users", List.of(acc));
    }

    static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return mobile;
    }

    /** Issues a 6-digit code for this key (a mobile, or "type:mobile"); it is printed, not sent. */
    static void issueCode(StubServer s, String key) {
        Map<String, Object> old = s.keys.get("code:" + key);
        if (old != null && (Long) old.get("at") > System.currentTimeMillis() - 60_000) throw new Fail(1009, "发送过于频繁，请稍后再试");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        s.keys.put("code:" + key, m("code", code, "at", System.currentTimeMillis(), "tries", 0));
        System.out.println("stub server: sms code for " + key + " is " + code);
    }

    static void checkCode(StubServer s, String key, String code) {
        Map<String, Object> c = s.keys.get("code:" + key);
        if (c == null || (Long) c.get("at") < System.currentTimeMillis() - CODE_TTL_MS) throw new Fail(1010, "验证码已过期，请重新获取");
        int tries = (Integer) c.get("tries") + 1;
        c.put("tries", tries);
        if (tries > 5) {
            s.keys.remove("code:" + key);
            throw new Fail(1011, "尝试次数过多，请重新获取");
        }
        if (!c.get("code").equals(code.trim())) throw new Fail(1012, "验证码错误");
        s.keys.remove("code:" + key);
    }

    static String key(StubServer s, Req r) {
        String name = r.s("name", r.s("file_name", "file")).replaceAll("[^A-Za-z0-9._-]", "_");
        return "upload/" + r.s("service", r.s("biz_name", "common")).replaceAll("[^A-Za-z0-9_-]", "_") + "/" + s.id() + "/" + name;
    }

    static String signUrl(StubServer s, String key) { return s.base + "oss/" + key + "?sig=" + s.sign(key); }

    static String mime(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        if (t == null && name.endsWith(".mp4")) t = "video/mp4";
        if (t == null && name.endsWith(".webp")) t = "image/webp";
        return t == null ? "application/octet-stream" : t;
    }

    /** The captcha signature: MD5 over the sorted non-empty fields plus the salt, upper-case. */
    static String sign(Map<String, Object> sorted) {
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, v) -> { if (!String.valueOf(v).isEmpty()) sb.append('&').append(k).append('=').append(v); });
        return md5(sb.substring(sb.length() > 0 ? 1 : 0) + "&" + SIGN_SALT).toUpperCase();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passwords travel as their MD5 at login; one sent plain is hashed the same way. */
    static String md5Form(String pwd) { return pwd.matches("[0-9a-fA-F]{32}") ? pwd : md5(pwd); }

    static byte[] unhex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
