// Stand-in for the app's backend, second part of the registry: catalogues (voices, digital humans,
// music, templates, models, apps, goods), what users store (scripts, custom digital humans,
// cloned voices, projects, favourites) and tasks that move on with each poll and end with a plain
// placeholder result. Payment orders are made and stay unpaid.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.idOf;
import static com.selretix.stubserver.StubServer.m;
import static com.selretix.stubserver.StubServer.page;
import static com.selretix.stubserver.StubServer.secs;

import com.selretix.stubserver.StubServer.Fail;
import com.selretix.stubserver.StubServer.Req;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class Api2 {
    private Api2() {}

    /** Polls a task needs to finish. */
    static final int POLLS = 3;

    static void seed(StubServer s) {
        String wav = s.audio(), mp4 = s.video();
        s.add("banner", null, m("title", "数字人视频", "image_url", s.image("banner 1"), "web_image_url", s.image("banner 1"),
                "link_url", "", "weight", 1, "business_key", "oral", "route", "OralCreation", "route_params", m()));
        s.add("banner", null, m("title", "AI创作", "image_url", s.image("banner 2"), "web_image_url", s.image("banner 2"),
                "link_url", "", "weight", 2, "business_key", "aigc", "route", "AigcClt", "route_params", m()));
        String[][] voiceCats = {{"1", "青年", "age"}, {"2", "中年", "age"}, {"3", "温柔", "style"}, {"4", "播音", "style"}};
        for (String[] c : voiceCats) s.add("voice_category", null, m("id", Long.parseLong(c[0]), "name", c[1], "type", c[2]));
        List<String> voiceIds = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            String[] c = voiceCats[i % 4];
            Map<String, Object> v = s.add("audioman", null, m("name", "声音" + i, "type", "public", "gender", i % 2 == 0 ? "female" : "male",
                    "lang", "cn", "desc", "公共声音" + i, "audition", wav, "categories", List.of(m("id", c[0], "name", c[1])), "_cat", c[0], "tags", List.of(),
                    "tts_type", "public", "grade", 0, "rate", 1, "pitch", 0, "speed", 1, "volume", 100, "status", 1, "is_open", 1,
                    "is_effect", 1, "custom_type", 0, "expire_time", 0, "audio_status", 2, "create_time", secs()));
            voiceIds.add(idOf(v.get("id")));
        }
        String[][] dpCats = {{"11", "商务"}, {"12", "生活"}};
        for (String[] c : dpCats) s.add("dp_category", null, m("id", c[0], "name", c[1]));
        for (int i = 1; i <= 6; i++) {
            String pic = s.image("数字人" + i);
            String[] c = dpCats[i % 2];
            Map<String, Object> d = s.add("dp", null, dh(m("name", "数字人" + i, "type", "public", "person_type", "normal",
                    "gender", i % 2 == 0 ? "female" : "male", "audio_man_id", voiceIds.get(i), "default_audio_man_id", voiceIds.get(i),
                    "categories", List.of(m("id", c[0], "name", c[1])), "_cat", c[0], "tags", List.of(m("id", Long.parseLong(c[0]), "name", c[1]))),
                    pic, mp4));
            String id = idOf(d.get("id"));
            d.put("person_id", id);
            d.put("unique_id", id);
            d.put("spu_person", List.of(m("id", id, "person_id", id, "sku_id", id, "name", d.get("name"), "cover", pic, "fav", 0,
                    "figures", List.of(m("cover", pic, "figure_type", "whole_body", "person_figure_id", id, "pic_url", pic, "preview", mp4)))));
            d.put("sku_person_cover", List.of(m("id", id, "name", d.get("name"), "cover", pic, "circle_view", pic)));
        }
        for (String[] c : new String[][] {{"21", "轻快"}, {"22", "舒缓"}}) {
            s.add("music_category", null, m("id", c[0], "name", c[1]));
            for (int i = 1; i <= 3; i++) {
                s.add("music", null, m("name", c[1] + "音乐" + i, "url", wav, "cover", s.image(c[1]), "duration", 1, "author", "",
                        "categories", List.of(m("id", c[0], "name", c[1])), "_cat", c[0]));
            }
            s.add("music_effect", null, m("name", c[1] + "音效", "url", wav, "cover", s.image(c[1]), "duration", 1, "_cat", c[0],
                    "categories", List.of(m("id", c[0], "name", c[1]))));
        }
        for (String f : new String[] {"思源黑体", "思源宋体"}) s.add("font", null, m("name", f, "url", "", "cover", s.image(f), "font_family", f));
        for (String[] c : new String[][] {{"31", "纯色"}, {"32", "场景"}}) {
            s.add("bg_category", null, m("id", c[0], "name", c[1]));
            s.add("material_category", null, m("id", c[0], "name", c[1]));
            for (int i = 1; i <= 3; i++) {
                String pic = s.image(c[1] + i);
                s.add("bg", null, m("name", c[1] + i, "url", pic, "cover", pic, "type", "image", "width", 1080, "height", 1920, "_cat", c[0],
                        "categories", List.of(m("id", c[0], "name", c[1]))));
                s.add("material", null, m("name", c[1] + "贴纸" + i, "url", pic, "cover", pic, "type", "image", "width", 240, "height", 320,
                        "_cat", c[0], "categories", List.of(m("id", c[0], "name", c[1]))));
            }
        }
        for (String[] c : new String[][] {{"41", "口播"}, {"42", "带货"}}) {
            s.add("template_category", null, m("id", c[0], "name", c[1]));
            for (int i = 1; i <= 3; i++) {
                String pic = s.image(c[1] + "模板" + i);
                s.add("template", null, m("name", c[1] + "模板" + i, "cover", pic, "preview_video", mp4, "video_url", mp4, "direction", "vertical",
                        "width", 1080, "height", 1920, "desc", "", "category", List.of(c[0]), "keywords", List.of(), "status", 1, "grade", 0,
                        "audio_man_id", voiceIds.get(0), "scene_v3", List.of(m("key", "scene1", "duration", 5.0, "bg_color", "#000000")),
                        "_cat", c[0], "model", "", "ProjectTemplateId", "", "water_maker_header", "", "Uid", 0));
            }
        }
        String[][] tags = {{"51", "写真", "person_image", "1"}, {"52", "舞蹈", "video", "2"}};
        for (String[] t : tags) {
            // The store gives the tag its own id: the works below carry that one.
            t[0] = idOf(s.add("aigc_tag", null, m("id", Long.parseLong(t[0]), "name", t[1], "cover", s.image(t[1]), "logo", s.image(t[1]),
                    "content_type", t[2], "input_type", Long.parseLong(t[3]), "prompts", List.of(t[1] + "风格"), "tag_code", t[2],
                    "tag_type", "normal", "hot_tag_type", 0, "model_code", t[2], "make_btn_text", "做同款")).get("id"));
        }
        Map<String, Object> official = m("unique_id", "official", "name", "官方", "avatar", s.image("官方"), "desc", "官方作品", "is_self", false);
        for (int i = 1; i <= 4; i++) {
            boolean video = i % 2 == 0;
            String pic = s.image("作品" + i);
            s.add("community", null, m("name", "作品" + i, "desc", "", "custom_person_name", "作品" + i, "photo", pic, "video", video ? mp4 : "",
                    "output_url", video ? mp4 : pic, "content_type", video ? "video" : "person", "direction", "vertical", "status", 2, "progress", 100,
                    "is_share", true, "favorite_count", 0, "produced_count", 0, "tags", List.of(m("id", Long.parseLong(tags[i % 2 ^ 1][0]), "name", tags[i % 2 ^ 1][1])),
                    "ref_prompt", tags[i % 2 ^ 1][1] + "风格", "from", official, "create_time", secs()));
        }
        String[][] models = {{"image_basic", "图片生成", "person_image"}, {"video_basic", "视频生成", "person_video"}, {"video_free", "视频创作", "video"}};
        for (String[] md : models) {
            Map<String, Object> mo = s.add("aigc_model", null, m("model_code", md[0], "model_name", md[1], "model_type", md[2],
                    "model_cover", s.image(md[1]), "model_desc", md[1], "input_placeholder", "描述你想要的画面", "creation_mode_code", md[0],
                    "creation_mode_name", md[1], "creation_mode_cover", s.image(md[1]), "support_digital_person", 1, "estimated_time", 60,
                    "tags", "", "is_new", 0, "sort_order", 1, "status", 1, "created_at", secs(), "updated_at", secs(), "min_vip_level", 0,
                    "commercial_config", m("price", md[2].endsWith("video") ? 10 : 2), "params_config", m("fields", List.of(), "remention", false)));
            mo.put("model_id", mo.get("id"));
        }
        for (int i = 1; i <= 3; i++) {
            s.add("app", null, m("name", "应用" + i, "sub_name", "一键生成", "cover", s.image("应用" + i), "intro", "上传照片生成作品",
                    "tags", "", "free_type", 0, "free_times", 0, "price", 5.0, "origin_price", 5.0, "app_key", "app" + i, "flow_key", "flow" + i,
                    "workflow_id", "wf" + i, "type", i == 3 ? "video" : "image", "created_at", secs(), "updated_at", secs(),
                    "input_nodes", List.of(m("node_id", "1", "node_type", "image", "node_key", "image", "type", "image", "display", true,
                            "description", "上传照片")),
                    "output_nodes", List.of(m("node_id", "9", "node_type", i == 3 ? "video" : "image", "type", i == 3 ? "video" : "image",
                            "node_key", "output", "display", true))));
        }
        String[][] goods = {{"vip_month", "月度会员", "1", "30", "68"}, {"vip_year", "年度会员", "1", "365", "498"}, {"bean_100", "100创作豆", "2", "0", "10"}};
        for (String[] g : goods) {
            s.add("goods", null, m("goods_sn", g[0], "goods_type", Long.parseLong(g[2]), "service_days", Long.parseLong(g[3]), "goods_name", g[1],
                    "goods_price", Double.parseDouble(g[4]), "sell_price", Double.parseDouble(g[4]), "month_count", Long.parseLong(g[3]) / 30,
                    "duration", 0, "free_duration", 0, "forbiden_buy", false, "pay_channel", List.of("wechat", "alipay"),
                    "first_pay_channel", "wechat", "actual_bean_num", "2".equals(g[2]) ? 100 : 0, "total_bean_num", "2".equals(g[2]) ? 100 : 0,
                    "vip_group_id", "1".equals(g[2]) ? 10 : 0, "is_continuous", "vip_year".equals(g[0]),
                    "agreement_url", "vip_year".equals(g[0]) ? s.base + "appVipAgreement" : ""));
        }
        for (int i = 1; i <= 5; i++) {
            s.add("hot_spot", null, m("title", "热点话题" + i, "name", "热点话题" + i, "hot_value", 1000 - i * 100, "rank", i,
                    "desc", "热点" + i + "的简介", "cover", s.image("热点" + i), "url", ""));
        }
        for (String[] l : new String[][] {{"61", "行业"}, {"62", "风格"}}) {
            s.add("label", null, m("id", Long.parseLong(l[0]), "name", l[1], "children", List.of(m("id", Long.parseLong(l[0]) * 10, "name", l[1] + "一"))));
        }
    }

    static void register(StubServer s) {
        // ---- voices ----
        s.on("audioman/category", r -> {
            List<Object> age = new ArrayList<>(), style = new ArrayList<>();
            for (Map<String, Object> c : s.list("voice_category", null, null)) {
                (("age".equals(c.get("type"))) ? age : style).add(m("id", idOf(c.get("id")), "name", c.get("name"), "type", c.get("type")));
            }
            return m("age", age, "style", style);
        });
        s.on("audioman/list", r -> {
            List<Object> ids = r.list("id");
            List<Map<String, Object>> items = catalog(s, r, "audioman", "audioman");
            if (!ids.isEmpty()) items.removeIf(it -> ids.stream().noneMatch(i -> idOf(i).equals(idOf(it.get("id")))));
            return pageOf(s, r, items, "audioman");
        });
        s.on("audioman/detail", r -> {
            Map<String, Object> v = s.get("audioman", r.need("id"));
            if (v == null) v = s.find("voice", r.need("id"), r.uid());
            return view(s, v, r.uidOrNull(), "audioman");
        });
        s.on("audioman/fav", r -> toggle(s, r, "audioman", r.need("id"), null));
        s.on("audioman/recently", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : favs(s, r.uid(), "recent").keySet()) {
                Map<String, Object> v = s.get("audioman", id) != null ? s.get("audioman", id) : s.get("voice", id);
                if (v != null) out.add(0, view(s, v, r.uid(), "audioman"));
            }
            return out;
        });
        s.on("audioman/custom_list", r -> {
            String uid = r.uid();
            String name = r.s("name", "");
            for (Map<String, Object> v : s.list("voice", uid, null)) tick(s, v);
            return pageOf(s, r, s.list("voice", uid, v -> String.valueOf(v.get("name")).contains(name)), "audioman");
        });
        s.on("audioman/custom_update enterprise/teamspace/audio_rename", r -> rename(s, r, "voice"));
        s.on("audioman/custom_check_delete", r -> {
            String id = idOf(s.find("voice", r.need("id"), r.uid()).get("id"));
            List<Object> linked = new ArrayList<>();
            for (Map<String, Object> d : s.list("custom_dp", r.uid(), d -> id.equals(idOf(d.get("audio_man_id"))))) {
                linked.add(m("id", idOf(d.get("id")), "name", d.get("name"), "pic_url", d.get("pic_url")));
            }
            return m("can_delete", linked.isEmpty(), "linked_dp_list", linked);
        });
        s.on("audioman/custom_delete", r -> s.remove("voice", r.uid(), r.ids()));
        s.on("audioman/ChangeAudioOfLinkedDp", r -> {
            String from = r.need("audio_current_id"), to = idOf(s.find("voice", r.need("audio_candidate_id"), r.uid()).get("id"));
            for (Map<String, Object> d : s.list("custom_dp", r.uid(), d -> from.equals(idOf(d.get("audio_man_id"))))) d.put("audio_man_id", to);
            return null;
        });

        // ---- public digital humans ----
        s.on("dp/category", r -> m("list", s.list("dp_category", null, null)));
        s.on("dp/list dp_spu/list dp_spu/editor_list", r -> pageOf(s, r, catalog(s, r, "dp", "dp"), "dp"));
        s.on("dp/fav", r -> {
            toggle(s, r, "dp", r.need("id"), null);
            return pageOf(s, r, s.list("dp", null, d -> favs(s, r.uid(), "dp").containsKey(idOf(d.get("id")))), "dp");
        });
        s.on("dp_spu/collect dp_spu/editor_collect", r -> toggle(s, r, "dp", r.need("id"), null));
        s.on("dp_spu/collect_list", r -> pageOf(s, r, s.list("dp", null, d -> favs(s, r.uid(), "dp").containsKey(idOf(d.get("id")))), "dp"));
        s.on("dp_spu/editor_detail dp_spu/common_person_detail", r -> {
            Map<String, Object> d = view(s, s.find("dp", r.need("id"), null), r.uidOrNull(), "dp");
            d.put("person_list", List.of(new LinkedHashMap<>(d)));
            return d;
        });
        s.on("dp/count", r -> String.valueOf(s.list("dp", null, null).size()));
        s.on("tag/list", r -> {
            if (r.i("business_type", 1) != 2) {
                // The digital humans' filter: the tags they carry (dp_spu/list filters on them), in one group.
                Map<Object, Object> tags = new LinkedHashMap<>();
                for (Map<String, Object> d : s.list("dp", null, d -> d.get("tags") instanceof List)) {
                    for (Object t : (List<?>) d.get("tags")) tags.putIfAbsent(((Map<?, ?>) t).get("id"), m("id", ((Map<?, ?>) t).get("id"),
                            "name", ((Map<?, ?>) t).get("name"), "update_time", "0", "weight", 1));
                }
                return List.of(m("id", 10L, "name", "场景", "business_type", 1, "tag_child_count", tags.size(),
                        "tag_list", new ArrayList<>(tags.values()), "update_time", "0", "weight", 1));
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.list("voice_category", null, null)) {
                out.add(m("id", Long.parseLong(idOf(c.get("id"))), "name", c.get("name"), "business_type", 2,
                        "tag_child_count", 0, "tag_list", List.of(), "update_time", String.valueOf(c.get("create_time")), "weight", 1));
            }
            return out;
        });

        // ---- editor catalogues ----
        s.on("music/category", r -> m("list", s.list("music_category", null, null)));
        s.on("music/list", r -> pageOf(s, r, catalog(s, r, "music", "music"), "music"));
        s.on("music_effect/list", r -> pageOf(s, r, catalog(s, r, "music_effect", "music"), "music"));
        s.on("font/list", r -> m("list", s.list("font", null, null)));
        s.on("bg/category", r -> m("list", s.list("bg_category", null, null)));
        s.on("bg/list", r -> pageOf(s, r, catalog(s, r, "bg", "bg"), "bg"));
        s.on("material/category", r -> m("list", s.list("material_category", null, null)));
        s.on("material/list", r -> pageOf(s, r, catalog(s, r, "material", "material"), "material"));
        s.on("template/category", r -> m("list", s.list("template_category", null, null)));
        s.on("template/list", r -> pageOf(s, r, catalog(s, r, "template", "template"), "template"));
        s.on("template/detail_v2", r -> view(s, s.find("template", r.need("id"), null), r.uidOrNull(), "template"));

        // ---- scripts ----
        s.on("user_text/add", r -> {
            Map<String, Object> t = s.add("script", r.uid(), m("title", r.s("title", "未命名文案"), "structure", r.s("structure", ""),
                    "text", r.need("text"), "uid", Long.parseLong(r.uid()), "source", r.s("source", "app"), "source_id", r.s("source_id", "")));
            return m("id", t.get("id"));
        });
        s.on("user_text/edit", r -> {
            Map<String, Object> t = s.find("script", r.need("id"), r.uid());
            for (String k : new String[] {"title", "structure", "text"}) if (r.s(k) != null) t.put(k, r.s(k));
            t.put("update_time", secs());
            return null;
        });
        s.on("user_text/remove", r -> s.remove("script", r.uid(), r.ids()));
        s.on("user_text/page", r -> page(s.list("script", r.uid(), null), r));
        s.on("user_text/behavior user_text/get_last_choose", r -> {
            Map<String, Object> pref = s.keys.getOrDefault("pref:" + r.uid(), m());
            return m("creation_purpose", List.of("带货", "知识分享", "品牌宣传"), "tone", List.of("亲切", "专业", "幽默"),
                    "video_length", List.of(m("length", "30秒", "word_count", 120), m("length", "60秒", "word_count", 240)),
                    "old_creation_purpose_choose", pref.getOrDefault("creation_purpose", ""),
                    "old_video_length_choose", pref.getOrDefault("video_length", ""), "old_tone_choose", pref.getOrDefault("tone", ""));
        });
        s.on("enterprise/teamspace/text_list enterprise/teamspace/audio_list enterprise/teamspace/dp_list ai_creation/team_template/list",
                r -> { r.uid(); return page(List.of(), r); });
        s.on("enterprise/info enterprise/teamspace/up_used_text enterprise/teamspace/audio_unset",
                r -> { r.uid(); throw new Fail(40003, "当前账号未加入企业"); });
        s.on("enterprise/teamspace/template/info", r -> ApiWechat.refused(m(), () -> { r.uid(); throw new Fail(40003, "当前账号未加入企业"); }));

        // ---- custom digital humans ----
        s.on("custom_dp custom_dp/submit_custom_base_person ai_creation/add_custom_person", r -> {
            String uid = r.uid();
            String video = r.s("material_video", r.s("raw_material_video", ""));
            String pic = r.s("pic_url", r.s("person_cover_img", ""));
            if (r.s("ai_creation_id") != null) {
                Map<String, Object> t = s.find("aigc_task", r.s("ai_creation_id"), uid);
                @SuppressWarnings("unchecked") List<Object> out = (List<Object>) t.getOrDefault("output_url", List.of());
                if (!out.isEmpty()) pic = String.valueOf(out.get(0));
            }
            if (video.isEmpty() && pic.isEmpty()) throw new Fail(400, "缺少素材");
            String name = r.s("name", "我的数字人");
            Map<String, Object> d = r.s("id") != null && s.get("custom_dp", r.s("id")) != null ? s.find("custom_dp", r.s("id"), uid) : null;
            if (d == null) d = s.add("custom_dp", uid, m());
            String cover = pic.isEmpty() ? s.image(name) : pic;
            dh(d, cover, video.isEmpty() ? s.video() : video);
            d.putAll(m("name", name, "type", "custom", "person_type", "custom", "status", 1, "is_effect", 0, "is_open", 0, "progress", 0,
                    "audio_man_id", r.s("audio_man_id", ""), "digital_person_type", r.i("digital_person_type", 0), "is_new", true,
                    "auth_id", r.s("auth_unique_id", ""), "quality_check_id", r.s("quality_check_id", ""), "_polls", 0));
            boolean cloneVoice = Boolean.TRUE.equals(r.o("audio_clone"));
            d.put("_finish", (Consumer<Map<String, Object>>) x -> {
                x.putAll(m("status", 2, "is_effect", 1, "is_open", 1));
                if (cloneVoice) x.put("audio_man_id", idOf(newVoice(s, uid, x.get("name") + "的声音").get("id")));
            });
            return idOf(d.get("id"));
        });
        s.on("custom_dp/list", r -> {
            String uid = r.uid();
            String kw = r.s("keyword", ""), status = r.s("status", "");
            for (Map<String, Object> d : s.list("custom_dp", uid, null)) tick(s, d);
            List<Map<String, Object>> items = s.list("custom_dp", uid, d -> String.valueOf(d.get("name")).contains(kw)
                    && (!"normal".equals(status) || Integer.valueOf(2).equals(d.get("status"))));
            Map<String, Object> p = pageOf(s, r, items, "custom_dp");
            p.put("real_person_num", items.size());
            return p;
        });
        s.on("custom_dp/detail custom_dp/make_detail", r -> {
            Map<String, Object> d = view(s, s.find("custom_dp", r.need("id"), r.uid()), r.uid(), "custom_dp");
            d.putAll(m("cover", d.get("pic_url"), "trained_file", d.get("url"), "raw_trained_file", d.get("url"), "video_check_result", List.of(),
                    "error_reason", m("auth", "", "system", "", "video", ""), "audio_clone", false, "audio_denoised", false));
            return d;
        });
        s.on("custom_dp/progress", r -> {
            Map<String, Object> d = s.find("custom_dp", r.need("id"), r.uid());
            int p = tick(s, d);
            return m("id", idOf(d.get("id")), "progress", p, "status", d.get("status"), "person", d);
        });
        s.on("custom_dp/rename", r -> { rename(s, r, "custom_dp"); return "ok"; });
        s.on("custom_dp/delete custom_dp/batch_delete", r -> s.remove("custom_dp", r.uid(), r.ids()));
        s.on("custom_dp/share_code", r -> {
            Map<String, Object> d = s.find("custom_dp", r.need("id"), r.uid());
            return (String) d.computeIfAbsent("_share", k -> Long.toString(Long.parseLong(idOf(d.get("id"))) * 7919, 36).toUpperCase());
        });
        s.on("custom_dp/reset_lately_audio", r -> {
            s.find("custom_dp", r.need("id"), r.uid()).put("audio_man_id", r.s("audio_man_id", ""));
            return "ok";
        });
        s.on("bg/save", r -> {
            String url = r.need("url");
            if (!exists(s, url)) throw new Fail(400, "背景未上传");
            return idOf(s.add("bg", r.uid(), m("name", "我的背景", "url", url, "cover", url, "type", Api.mime(url).split("/")[0])).get("id"));
        });
        s.on("custom_dp/bootstrap_config", r -> m("attentions", List.of(m("title", "正对镜头", "desc", "保持面部清晰")),
                "case_list", List.of(), "compare_video", ""));
        s.on("custom_dp/auth_text", r -> {
            Map<String, Object> t = s.add("auth_text", r.uid(), m("text", "我授权使用我的形象和声音制作数字人"));
            return m("id", t.get("id"), "text", t.get("text"));
        });
        s.on("custom_dp/check_auth_video", r -> {
            String file = r.need("file");
            if (!exists(s, file)) throw new Fail(400, "授权视频未上传");
            Map<String, Object> a = s.add("auth_video", r.uid(), m("url", file, "name", r.s("name", "授权视频"), "cover", s.image("授权视频"),
                    "created", secs(), "code", r.s("auth_type", "")));
            return idOf(a.get("id"));
        });
        s.on("custom_dp/auth_files_history", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : s.list("auth_video", r.uid(), null)) {
                Map<String, Object> v = new LinkedHashMap<>(a);
                v.put("id", idOf(a.get("id")));
                out.add(v);
            }
            return out;
        });
        s.on("custom_dp/check_video_quality", r -> {
            String url = r.s("url", r.s("video_url", r.s("file", "")));
            if (!exists(s, url)) throw new Fail(400, "视频未上传");
            return m("id", idOf(s.add("quality_check", r.uid(), m("url", url)).get("id")));
        });
        s.on("custom_dp/check_video_quality_status", r -> {
            Map<String, Object> q = s.find("quality_check", r.need("id"), r.uid());
            int p = tick(s, q);
            return m("total_progress", 100, "progress", p, "status", p == 100, "ok", p == 100, "reason_list", List.of());
        });

        // ---- voice clone ----
        s.on("voice_clone/audio/check", r -> {
            String url = r.need("audio_url");
            if (!exists(s, url)) throw new Fail(400, "录音未上传");
            double d = duration(s, url);
            boolean ok = d >= 5;
            return m("duration", d, "duration_ok", ok, "quality_ok", true, "quality_check_result", "ok",
                    "quality_length_check_result", ok ? "ok" : "录音时长需不少于5秒", "trimmed_audio_url", url);
        });
        s.on("voice_clone/audio/clone", r -> {
            String uid = r.uid();
            String url = r.s("trimmed_audio_url", r.need("original_audio_url"));
            if (!exists(s, url)) throw new Fail(400, "录音未上传");
            Map<String, Object> t = s.add("voice_task", uid, m("audio_url", url, "name", "声音克隆"));
            t.put("_finish", (Consumer<Map<String, Object>>) x -> {
                List<Object> results = new ArrayList<>();
                for (int i = 0; i < 2; i++) results.add(m("id", s.id(), "audition", url, "tts_type", "clone", "status", "success", "access_type", 1, "bean", 0));
                x.put("list", results);
            });
            return m("task_id", idOf(t.get("id")));
        });
        s.on("voice_clone/audio/progress", r -> {
            Map<String, Object> t = s.find("voice_task", r.need("id"), r.uid());
            int p = tick(s, t);
            return m("progress", p, "list", t.getOrDefault("list", List.of()));
        });
        s.on("voice_clone/audio/save", r -> {
            String uid = r.uid(), id = r.need("id");
            for (Map<String, Object> t : s.list("voice_task", uid, Api2::done)) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> results = (List<Map<String, Object>>) t.get("list");
                for (Map<String, Object> res : results) {
                    if (id.equals(res.get("id"))) {
                        Map<String, Object> v = newVoice(s, uid, r.s("name", "我的声音"));
                        v.put("audition", res.get("audition"));
                        return m("id", idOf(v.get("id")));
                    }
                }
            }
            throw new Fail(404, "克隆结果不存在");
        });
        s.on("voice_clone/audio/del", r -> {
            String url = r.need("audio_url");
            return s.remove("voice_task", r.uid(), s.list("voice_task", r.uid(), t -> url.equals(t.get("audio_url"))).stream().map(t -> t.get("id")).toList());
        });
        s.on("voice_clone/audio/logs/page", r -> page(s.list("tts_log", r.uid(), null), r));
        s.on("voice_clone/audio/logs/save", r -> {
            Map<String, Object> t = audioTask(s, r);
            while (tick(s, t) < 100) continue; // the save synthesizes the whole text before it answers
            s.add("tts_log", r.uid(), m("task_id", idOf(t.get("id")), "filename", r.s("filename", "配音"), "text", t.get("_text"),
                    "plain_text", t.get("_text"), "status", "success", "audio_url", ((Map<?, ?>) t.get("full")).get("url"),
                    "duration", ((Map<?, ?>) t.get("full")).get("duration"), "error_reason", ""));
            return m("task_id", idOf(t.get("id")), "ok", true, "language", "cn", "full", t.get("full"), "audio_slice", List.of());
        });
        s.on("voice_clone/audio/logs/delete", r -> {
            s.remove("tts_log", r.uid(), r.ids());
            return m("can_delete", true, "linked_dp_list", List.of());
        });
        s.on("voice_clone/audio/relate_person", r -> {
            String id = r.need("id");
            return s.list("custom_dp", r.uid(), d -> id.equals(idOf(d.get("audio_man_id")))).stream()
                    .map(d -> (Object) m("id", idOf(d.get("id")), "name", d.get("name"), "pic_url", d.get("pic_url"))).toList();
        });

        // ---- speech (TTS) tasks ----
        s.on("workspace/audio_task/create_v2", r -> m("task_id", idOf(audioTask(s, r).get("id")), "forbidding_msg", List.of()));
        s.on("workspace/audio_task/state", r -> {
            Map<String, Object> t = s.find("audio_task", r.need("task_id"), r.uid());
            tick(s, t);
            return t;
        });
    }

    /** The value as a JSON object, or an empty one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static Object rename(StubServer s, Req r, String coll) {
        String name = r.need("name").trim();
        if (name.isEmpty() || name.length() > 30) throw new Fail(400, "名称需为1-30个字符");
        s.find(coll, r.need("id"), r.uid()).put("name", name);
        return null;
    }

    static Map<String, Object> newVoice(StubServer s, String uid, String name) {
        return s.add("voice", uid, m("name", name, "type", "custom", "gender", "", "lang", "cn", "desc", "", "audition", s.audio(),
                "categories", List.of(), "tags", List.of(), "tts_type", "clone", "grade", 0, "rate", 1, "pitch", 0, "speed", 1, "volume", 100,
                "status", 1, "is_open", 1, "is_effect", 1, "custom_type", 1, "expire_time", 0, "audio_status", 2, "audio_reason", "",
                "audio_remake_num", 0, "audio_remake_enable", false, "audio_repeat_num", 0, "_polls", POLLS));
    }

    /** A speech task from slices of text with a voice; the result is the placeholder sound. */
    static Map<String, Object> audioTask(StubServer s, Req r) {
        String uid = r.uid();
        String voice = r.s("audio_man", r.s("audio_man_id", ""));
        StringBuilder text = new StringBuilder();
        List<Object> slices = new ArrayList<>();
        for (Object o : r.list("slice")) {
            if (o instanceof Map) {
                Map<?, ?> sl = (Map<?, ?>) o;
                text.append(sl.get("text") == null ? "" : sl.get("text"));
                slices.add(m("id", String.valueOf(sl.get("id")), "text", String.valueOf(sl.get("text"))));
            }
        }
        if (text.length() == 0 && r.s("text") != null) text.append(r.s("text"));
        if (text.toString().isBlank()) throw new Fail(400, "请输入文本");
        favs(s, uid, "recent").put(voice, secs());
        String wav = s.audio();
        double dur = Math.max(1, text.length() * 0.25);
        for (Object sl : slices) ((Map<String, Object>) sl).putAll(m("url", wav, "path", wav, "duration", dur / slices.size()));
        Map<String, Object> t = s.add("audio_task", uid, m("type", "tts", "status", 1, "text", List.of(text.toString()), "slice", slices,
                "errMsg", "", "errReason", "", "subtitles", List.of(m("key", "s1", "start_time", 0.0, "end_time", dur, "subtitle", text.toString())),
                "_text", text.toString()));
        t.put("id", idOf(t.get("id")));
        t.put("full", m("url", "", "path", "", "duration", dur));
        t.put("_finish", (Consumer<Map<String, Object>>) x -> {
            x.put("status", 9);
            x.put("full", m("url", wav, "path", wav, "duration", dur));
        });
        return t;
    }

    /** Whether a URL names a file this server holds. */
    static boolean exists(StubServer s, String url) {
        return url != null && url.startsWith(s.base + "files/") && java.nio.file.Files.isRegularFile(s.file(url.substring(s.base.length() + 6)));
    }

    /** The length in seconds of a stored sound: exact for WAV, else estimated at 128 kbit/s. */
    static double duration(StubServer s, String url) {
        try {
            byte[] b = java.nio.file.Files.readAllBytes(s.file(url.substring(s.base.length() + 6)));
            java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if (b.length > 44 && new String(b, 0, 4).equals("RIFF") && bb.getInt(28) > 0) return (b.length - 44) / (double) bb.getInt(28);
            return b.length / 16000.0;
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** A digital human with its figure, pictures and video, in the fields the app's lists read. */
    static Map<String, Object> dh(Map<String, Object> d, String pic, String video) {
        d.putAll(m("url", video, "pic_url", pic, "webp_url", pic, "cover", pic, "width", 1080, "height", 1920, "status", 2, "is_open", 1,
                "is_effect", 1, "progress", 100, "grade", 0, "order", 0, "landscape", false, "support_max_resolution", "1080p",
                "figures", List.of(m("id", "f" + d.hashCode(), "type", "whole_body", "pic_path", pic, "webp_path", pic, "cover", pic, "url", video,
                        "preview_video_url", video, "origin_video_url", video, "width", 1080, "height", 1920, "status", 0, "order", 0,
                        "origin_video_duration", 1.0))));
        return d;
    }

    // ---- favourites ----

    static Map<String, Object> favs(StubServer s, String uid, String kind) {
        return s.keys.computeIfAbsent("fav:" + kind + ":" + uid, k -> new LinkedHashMap<>());
    }

    static boolean toggle(StubServer s, Req r, String kind, Object id, Boolean on) {
        Map<String, Object> f = favs(s, r.uid(), kind);
        String key = idOf(id);
        boolean now = on != null ? on : !f.containsKey(key);
        if (now) f.put(key, secs()); else f.remove(key);
        return now;
    }

    /** An item as the user sees it: a copy with the favourite flags set. */
    static Map<String, Object> view(StubServer s, Map<String, Object> it, String uid, String kind) {
        Map<String, Object> v = new LinkedHashMap<>(it);
        boolean fav = uid != null && favs(s, uid, kind).containsKey(idOf(it.get("id")));
        v.put("fav", fav ? 1 : 0);
        v.put("favorite", fav);
        v.put("is_favorite", fav);
        v.put("is_collect", fav);
        return v;
    }

    static List<Object> views(StubServer s, List<Map<String, Object>> items, String uid, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> it : items) out.add(view(s, it, uid, kind));
        return out;
    }

    /** Public items of a catalogue filtered by category ids, tag ids, name/keyword and (optionally) favourites. */
    static List<Map<String, Object>> catalog(StubServer s, Req r, String coll, String kind) {
        String uid = r.uidOrNull();
        List<Object> cats = r.list("categories");
        String name = r.s("name", r.s("keyword", ""));
        boolean onlyFav = Boolean.TRUE.equals(r.o("fav")) || Boolean.TRUE.equals(r.o("only_collected"));
        String gender = r.list("gender").isEmpty() ? null : String.valueOf(r.list("gender").get(0));
        List<Object> tags = r.list("tag_ids");
        Predicate<Map<String, Object>> keep = it -> (cats.isEmpty() || cats.stream().anyMatch(c -> idOf(c).equals(it.get("_cat"))))
                && (tags.isEmpty() || it.get("tags") instanceof List && ((List<?>) it.get("tags")).stream()
                        .anyMatch(t -> t instanceof Map && tags.stream().anyMatch(id -> idOf(id).equals(idOf(((Map<?, ?>) t).get("id"))))))
                && (name.isEmpty() || String.valueOf(it.get("name")).contains(name))
                && (gender == null || gender.equals(it.get("gender")))
                && (!onlyFav || uid != null && favs(s, uid, kind).containsKey(idOf(it.get("id"))));
        return s.list(coll, null, keep);
    }

    static Map<String, Object> pageOf(StubServer s, Req r, List<Map<String, Object>> items, String kind) {
        Map<String, Object> p = page(items, r);
        @SuppressWarnings("unchecked") List<Map<String, Object>> sub = (List<Map<String, Object>>) p.get("list");
        p.put("list", views(s, sub, r.uidOrNull(), kind));
        return p;
    }

    // ---- tasks ----

    /**
     * Moves a task on by one poll (progress 0, 33, 66, 100) and, when it reaches the end, runs its
     * "_finish" step once (placeholder result, then a notice to the owner). Returns the progress.
     */
    @SuppressWarnings("unchecked")
    static int tick(StubServer s, Map<String, Object> t) {
        int polls = ((Number) t.getOrDefault("_polls", 0)).intValue();
        if (polls >= POLLS) return 100;
        t.put("_polls", ++polls);
        int progress = Math.min(100, polls * 100 / POLLS);
        t.put("progress", progress);
        if (progress == 100) {
            Object fin = t.remove("_finish");
            if (fin instanceof Consumer) ((Consumer<Map<String, Object>>) fin).accept(t);
            if (fin != null && t.get("_uid") != null && t.get("name") != null) {
                String title = "生成完成";
                s.add("message", (String) t.get("_uid"), m("message_type", 1, "title", title, "content", String.valueOf(t.getOrDefault("name", "")),
                        "created_at", secs(), "ext_config", m("title", title, "sub_title", String.valueOf(t.getOrDefault("name", "")))));
            }
        }
        return progress;
    }

    static boolean done(Map<String, Object> t) {
        return ((Number) t.getOrDefault("_polls", 0)).intValue() >= POLLS;
    }

    /** Takes the cost of a task from the user's beans (a registration gift; nothing is bought). */
    static void charge(StubServer s, String uid, int cost) {
        Map<String, Object> u = s.get("user", uid);
        synchronized (u) {
            long left = ((Number) u.computeIfAbsent("_free_bean", k -> 100L)).longValue();
            if (left < cost) throw new Fail(40001, "创作豆不足");
            u.put("_free_bean", left - cost);
        }
        if (cost > 0) s.add("bean_log", uid, m("title", "创作消耗", "bean", -cost, "change", -cost, "type", 2, "create_time", secs()));
    }
}
