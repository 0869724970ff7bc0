// Stand-in for the app's backend, third part of the registry: video projects and drafts, AI
// creation tasks, the creative-app tasks, the community feed, payment orders (always unpaid) and
// the smaller services (checks, reports, events, hot topics). Rendering is not rebuilt: tasks end
// with StubServer's placeholder picture, sound or video.
package com.selretix.stubserver;

import static com.selretix.stubserver.Api2.charge;
import static com.selretix.stubserver.Api2.exists;
import static com.selretix.stubserver.Api2.favs;
import static com.selretix.stubserver.Api2.pageOf;
import static com.selretix.stubserver.Api2.tick;
import static com.selretix.stubserver.Api2.view;
import static com.selretix.stubserver.StubServer.idOf;
import static com.selretix.stubserver.StubServer.m;
import static com.selretix.stubserver.StubServer.page;
import static com.selretix.stubserver.StubServer.secs;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.selretix.stubserver.StubServer.Fail;
import com.selretix.stubserver.StubServer.Req;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Attaches each backend path to a handler on the given StubServer, with one s.on string naming one
 * or more paths. Handlers read the request through Req, keep records in the server's named
 * collections and answer with maps built by m. Jobs such as video projects, AI tasks, app tasks,
 * mattings and face authorizations are stored with a status and a _finish callback that writes
 * placeholder results. Their detail and progress handlers pass the record to tick before
 * answering.
 */
final class Api3 {
    private Api3() {}

    /** Video project states: a draft (1, as the app reads drafts: 1 or 2), then queued, making, done (or failed). */
    static final int DRAFT = 1, QUEUED = 10, MAKING = 20, DONE = 30;
    /** The version of the portrait-authorization text users agree to. */
    static final String FACE_CONSENT = "v1";

    static void register(StubServer s) {
        // ---- projects and drafts ----
        s.on("project/mobile/save project/save_v2", r -> {
            String uid = r.uid();
            String id = r.s("id", r.s("project_id", ""));
            Map<String, Object> p = id.isEmpty() ? null : s.find("project", id, uid);
            if (p == null) {
                p = s.add("project", uid, m("name", "未命名作品", "type", "draft", "status", DRAFT, "progress", 0, "msg", "", "duration", 0,
                        "preview_url", "", "preview_img", "", "video_url", "", "video_path", "", "video_text", List.of(), "make_time", 0,
                        "is_new", true, "batch_id", "", "batch_num", 0, "direction", "vertical", "agency_status", 0));
            }
            for (String k : new String[] {"name", "direction", "workspace", "workspace_v2", "resource", "source", "template_id", "editor_workspace"}) {
                if (r.o(k) != null) p.put(k, r.o(k));
            }
            p.put("update_time", secs());
            return m("id", idOf(p.get("id")), "name", p.get("name"), "is_detail", true, "update_time", p.get("update_time"));
        });
        s.on("project/save_cover project/save_cover_v2", r -> {
            Map<String, Object> p = s.find("project", r.need("id"), r.uid());
            String cover = r.s("cover", r.s("preview_img", r.s("url", "")));
            p.put("preview_img", cover);
            p.put("preview_url", cover);
            return m("id", idOf(p.get("id")), "name", p.get("name"), "is_detail", true, "update_time", secs());
        });
        s.on("project/mobile/detail project/detail", r -> {
            Map<String, Object> p = s.find("project", r.need("id"), r.uid());
            if (((Number) p.get("status")).intValue() > DRAFT) tick(s, p);
            return p;
        });
        s.on("project/mobile/list project/video_projects", r -> {
            String uid = r.uid();
            int status = r.i("status", 0);
            for (Map<String, Object> p : s.list("project", uid, x -> ((Number) x.get("status")).intValue() > DRAFT)) tick(s, p);
            List<Map<String, Object>> all = s.list("project", uid, x -> status == 0 || status == ((Number) x.get("status")).intValue());
            Map<String, Object> out = page(all, r);
            out.put("has_created", all.stream().anyMatch(x -> ((Number) x.get("status")).intValue() >= DONE));
            return "project/video_projects".equals(r.path) ? out.get("list") : out;
        });
        s.on("project/delete", r -> s.remove("project", r.uid(), r.ids()));
        s.on("project/rename", r -> Api2.rename(s, r, "project"));
        s.on("project/bean_cal", r -> {
            r.uid();
            List<Object> items = new ArrayList<>();
            for (Object o : r.list("prj")) {
                Map<?, ?> prj = (Map<?, ?>) o;
                items.add(m("prj_id", idOf(prj.get("id")), "bean_cost", cost(prj)));
            }
            return m("items", items);
        });
        s.on("project/video/create_by_id_v3 project/video/create_by_id_v4 project/micro_app_make_video", r -> {
            String uid = r.uid();
            Map<String, Object> p = s.find("project", r.need("id"), uid);
            charge(s, uid, cost(p));
            p.putAll(m("status", QUEUED, "progress", 0, "make_time", secs(), "type", "video", "_polls", 0));
            p.put("_finish", (Consumer<Map<String, Object>>) x -> {
                String video = s.video(), cover = s.image(String.valueOf(x.get("name")));
                x.putAll(m("status", DONE, "video_url", video, "video_path", video, "preview_url", cover, "preview_img", cover,
                        "cover_url", cover, "duration", 1, "violation_status", 0));
            });
            return m("task_id", idOf(p.get("id")), "id", idOf(p.get("id")));
        });
        s.on("project/video/project_progress project/video_project_progress", r -> {
            Map<String, Object> p = s.find("project", r.s("task_id", r.s("id")), r.uid());
            int progress = tick(s, p);
            if (progress > 0 && progress < 100) p.put("status", MAKING);
            return m("task_id", idOf(p.get("id")), "status", p.get("status"), "progress", progress, "name", p.get("name"),
                    "cover_url", p.getOrDefault("cover_url", ""), "video_url", p.get("video_url"), "violation_status", 0, "msg", "",
                    "duration", p.get("duration"), "remaining_time", progress == 100 ? 0 : 60, "predicted_time", 60, "placate_text", "",
                    "is_new", p.get("is_new"));
        });
        s.on("project/micro_app_make_video_params_check project/rights_check_v2", r -> {
            r.uid();
            return m("ok", true, "pass", true, "msg", "");
        });
        // Whether the account's beans cover making the project (is_use), and what making it takes.
        s.on("project/ttslen_check_v2", r -> {
            Map<String, Object> p = s.find("project", r.need("project_id"), r.uid());
            int need = cost(p);
            return m("is_use", ((Number) Api.beans(r.user()).get("resi_total_bean")).intValue() >= need, "duration", p.get("duration"),
                    "deduction_bean", need, "need_bean", need, "authors", List.of());
        });
        s.on("project/detect_text_duration", r -> {
            String text = r.s("text", "");
            double speed = r.o("speed") instanceof Number ? ((Number) r.o("speed")).doubleValue() : 1.0;
            return m("lang", "cn", "duration", text.length() * 0.25 / Math.max(0.1, speed), "count", text.length(), "is_free", true);
        });
        s.on("intelligent_film/update_preview", r -> {
            r.uid();
            Map<String, Object> ws = new LinkedHashMap<>(Api2.map(r.o("workspace")));
            List<?> scenes = (List<?>) ws.getOrDefault("scene", List.of());
            if (scenes.isEmpty()) throw new Fail(400, "缺少场景");
            ws.put("scene", List.of(scenes.get(0)));
            String scene = String.valueOf(Api2.map(scenes.get(0)).get("key"));
            return m("strategy_seed", r.s("strategy_seed", ""), "workspace", ws,
                    "applied_scenes", List.of(m("packing_template_id", r.s("default_template_id", ""), "scene_key", scene)));
        });
        s.on("render-service/v1/render/*", r -> {
            String id = "render:" + r.need("task_id");
            Map<String, Object> t = s.keys.computeIfAbsent(id, k -> m("_polls", 0));
            int p = tick(s, t);
            if (p < 100) return m("status", p == 0 ? "ACCEPTED" : "RUNNING", "task_id", r.s("task_id"));
            Map<String, Object> result = new LinkedHashMap<>();
            if (r.path.endsWith("/subtitles")) {
                double start = Double.MAX_VALUE, end = 0;
                List<Object> units = new ArrayList<>();
                for (Object o : r.list("word_list")) {
                    Map<String, Object> w = Api2.map(o);
                    start = Math.min(start, num(w.get("start_time")));
                    end = Math.max(end, num(w.get("end_time")));
                    units.add(m("source_key", String.valueOf(w.get("key"))));
                }
                Map<String, Object> recipe = m("schema_version", "3.0", "design_canvas", m("width", r.o("screen_width"), "height", r.o("screen_height")),
                        "timeline", m("start_ms", units.isEmpty() ? 0 : start * 1000, "end_ms", Math.max(end * 1000, 1000), "render_units", units),
                        "assets", m("atlas", m("object_key", "atlas/" + s.id(), "manifest", m())));
                result.put("recipe", s.store("recipe.json", StubServer.json(recipe)));
            } else {
                result.put(r.path.substring(r.path.lastIndexOf('/') + 1), s.video());
                result.put("render_rect", r.o("output_rect") != null ? r.o("output_rect") : m("x", 0, "y", 0, "width", 0, "height", 0));
            }
            return m("status", "SUCCEEDED", "task_id", r.s("task_id"), "result", result);
        });

        // ---- AI creation ----
        s.on("aigc/tags/list", r -> {
            String type = r.s("content_type", "");
            return m("list", s.list("aigc_tag", null, t -> type.isEmpty() || type.equals(t.get("content_type"))));
        });
        s.on("aigc/models/list", r -> {
            String type = r.s("model_type", ""), code = r.s("model_code", "");
            List<Map<String, Object>> ms = s.list("aigc_model", null, x -> (type.isEmpty() || type.equals(x.get("model_type")))
                    && (code.isEmpty() || code.equals(x.get("model_code"))));
            return m("models", ms, "total", ms.size());
        });
        s.on("aigc/models/group_list", r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> x : s.list("aigc_model", null, null)) {
                groups.add(m("group_code", x.get("model_code"), "group_name", x.get("model_name"), "model_cover", x.get("model_cover"),
                        "model_type", x.get("model_type"), "model_desc", x.get("model_desc"), "input_placeholder", x.get("input_placeholder"),
                        "badge_type", "", "is_new", 0, "min_vip_level", 0, "modes", List.of(x)));
            }
            return m("model_groups", groups);
        });
        s.on("aigc/models/calculate_price", r -> {
            int price = price(s, r);
            return m("origin_price", price, "final_price", price, "origin_final_price", price, "final_origin_price", price, "magic_enabled", false);
        });
        s.on("ai_creation/playbook/config", r -> m("version", 1, "categories", List.of()));
        s.on("ai_creation/task/submit ai_creation/to_video/submit", r -> {
            String uid = r.uid();
            charge(s, uid, price(s, r));
            return idOf(aigcTask(s, r, uid, r.fields()).get("unique_id"));
        });
        s.on("ai_creation/task/page", r -> {
            String uid = r.uid();
            List<Object> ids = r.list("unique_ids");
            int type = r.i("type", 0);
            List<Map<String, Object>> all = s.list("aigc_task", uid, t -> (ids.isEmpty() || ids.contains(t.get("unique_id")))
                    && (type == 0 || type == ((Number) t.get("type")).intValue()));
            String last = r.s("last_unique_id", "");
            if (!last.isEmpty()) {
                int at = 0;
                while (at < all.size() && !last.equals(all.get(at).get("unique_id"))) at++;
                all = all.subList(Math.min(all.size(), at + 1), all.size());
            }
            for (Map<String, Object> t : all) tick(s, t);
            Map<String, Object> out = page(all, r);
            out.put("total", all.size());
            return out;
        });
        s.on("ai_creation/task/del", r -> s.remove("aigc_task", r.uid(), List.of(r.need("ai_creation_id"))));
        s.on("ai_creation/task/again", r -> {
            String uid = r.uid();
            Map<String, Object> old = s.find("aigc_task", r.need("ai_creation_id"), uid);
            charge(s, uid, ((Number) old.getOrDefault("_price", 0)).intValue());
            return aigcTask(s, r, uid, Api2.map(old.get("_req"))).get("unique_id");
        });
        s.on("ai_creation/get_rand_prompt", r -> {
            List<String> prompts = new ArrayList<>();
            for (Map<String, Object> t : s.list("aigc_tag", null, null)) for (Object p : (List<?>) t.get("prompts")) prompts.add(String.valueOf(p));
            return prompts.isEmpty() ? "" : prompts.get(Api.RND.nextInt(prompts.size()));
        });
        s.on("ai_creation/push_community", r -> {
            String uid = r.uid();
            Map<String, Object> t = s.find("aigc_task", r.need("ai_creation_id"), uid);
            if (!Api2.done(t)) throw new Fail(400, "作品尚未生成完成");
            Map<String, Object> u = s.get("user", uid);
            List<?> outs = (List<?>) t.get("output_url");
            String out = r.s("opus_url", outs.isEmpty() ? "" : String.valueOf(outs.get(0)));
            boolean video = ((Number) t.get("type")).intValue() % 2 == 0;
            s.add("community", null, m("name", r.s("name", ""), "desc", r.s("desc", ""), "custom_person_name", r.s("name", ""),
                    "photo", video ? t.get("_cover") : out, "video", video ? out : "", "output_url", out, "content_type", video ? "video" : "person",
                    "direction", "vertical", "status", 2, "progress", 100, "is_share", true, "favorite_count", 0, "produced_count", 0,
                    "tags", r.list("tag_ids").stream().map(x -> (Object) m("id", ((Number) x).longValue(), "name", "")).toList(),
                    "ref_prompt", t.getOrDefault("ref_prompt", ""), "_task", t.get("unique_id"), "_author", uid,
                    "from", m("unique_id", uid, "name", u.get("nickname"), "avatar", u.get("avatar"), "desc", "")));
            return null;
        });
        s.on("ai_community/list", r -> {
            String type = r.s("content_type", "");
            String uid = r.uidOrNull();
            boolean onlyFav = r.i("favorite", 0) == 2;
            List<Object> tagIds = r.list("tag_ids");
            // A tag filter picks the works carrying one of the tags (the tag's content type names its scene).
            List<Map<String, Object>> all = s.list("community", null, c -> (tagIds.isEmpty() ? type.isEmpty() || type.equals(c.get("content_type"))
                    : ((List<?>) c.getOrDefault("tags", List.of())).stream().anyMatch(t -> tagIds.stream().anyMatch(x -> ((Number) x).longValue() == ((Number) Api2.map(t).get("id")).longValue())))
                    && (!onlyFav || uid != null && favs(s, uid, "community").containsKey(idOf(c.get("id")))));
            Map<String, Object> p = pageOf(s, r, all, "community");
            @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) p.get("list");
            for (Map<String, Object> c : list) selfFlag(c, uid);
            p.put("page_info", m("page", ((Map<?, ?>) p.get("page_info")).get("page"), "size", ((Map<?, ?>) p.get("page_info")).get("size"),
                    "total_count", all.size(), "total_page", ((Map<?, ?>) p.get("page_info")).get("total_page"), "total", all.size()));
            return p;
        });
        s.on("ai_community/detail", r -> {
            Map<String, Object> c = view(s, s.find("community", r.need("id"), null), r.uidOrNull(), "community");
            selfFlag(c, r.uidOrNull());
            c.putAll(m("ref_img_url", List.of(), "ref_resources", List.of(), "rich_prompt", List.of()));
            c.putIfAbsent("ref_prompt", "");
            return c;
        });
        s.on("ai_community/follow", r -> {
            String uid = r.uid();
            Map<String, Object> c = s.find("community", r.need("id"), null);
            c.put("produced_count", ((Number) c.get("produced_count")).intValue() + 1);
            Map<String, Object> req = m("ref_prompt", c.getOrDefault("ref_prompt", ""), "tag_code", "community", "source_page", "做同款",
                    "creation_type", "video".equals(c.get("content_type")) ? 2 : 1, "ref_img_url", List.of(c.get("photo")));
            return aigcTask(s, r, uid, req);
        });
        s.on("ai_community/fav ai_community/favorite", r -> Api2.toggle(s, r, "community", r.need("id"), null));

        // ---- creative apps ----
        // The New-Year event's app (ApiCreative) is reached through the event, not listed in the store.
        s.on("app_store/app/list_v2", r -> pageOf(s, r, s.list("app", null, a -> !"2026NewYearActivity".equals(a.get("app_key"))), "app"));
        s.on("app_store/app/detail_v2", r -> {
            String key = r.s("app_key", "");
            for (Map<String, Object> a : s.list("app", null, null)) if (key.equals(a.get("app_key"))) return a;
            return s.find("app", r.need("id"), null);
        });
        s.on("app_store/app/add_task_v4", r -> {
            String uid = r.uid();
            Map<String, Object> app = s.find("app", r.need("id"), null);
            List<Object> details = r.list("task_detail");
            if (details.isEmpty()) details = List.of(m());
            String parent = s.id();
            List<Object> ids = new ArrayList<>();
            int price = ((Number) app.get("price")).intValue();
            charge(s, uid, price * details.size());
            for (Object o : details) {
                Map<String, Object> d = Api2.map(o);
                boolean video = "video".equals(app.get("type"));
                Map<String, Object> t = s.add("app_task", uid, m("app_id", app.get("id"), "execute_app_id", r.o("execute_app_id") != null
                        ? r.o("execute_app_id") : app.get("id"), "workflow_id", app.get("workflow_id"), "parent_task_id", parent,
                        "created_at", secs(), "user_id", Long.parseLong(uid), "name", app.get("name"), "btn", List.of(), "preview_btn", List.of()));
                t.put("task_info", m("task_id", idOf(t.get("id")), "status", 1, "created_at", secs(), "updated_at", secs(),
                        "inputs", d.getOrDefault("input_nodes", List.of()), "results", List.of(), "resources", List.of(),
                        "number_of_images", d.getOrDefault("number_of_images", 1), "err_info", ""));
                t.put("_finish", (Consumer<Map<String, Object>>) x -> {
                    Map<String, Object> info = Api2.map(x.get("task_info"));
                    info.putAll(m("status", 2, "updated_at", secs(), "results", List.of(m("type", video ? "video" : "image",
                            "node_type", video ? "video" : "image", "node_key", "output", "display", true,
                            "value", List.of(video ? s.video() : s.image(String.valueOf(x.get("name"))))))));
                });
                ids.add(idOf(t.get("id")));
            }
            return m("parent_task_id", parent, "task_id", ids.get(0), "task_id_list", ids);
        });
        s.on("app_store/app/find_task_v4", r -> {
            String app = r.s("app_id", "0");
            List<Map<String, Object>> all = s.list("app_task", r.uid(), t -> "0".equals(app) || app.equals(idOf(t.get("app_id"))));
            for (Map<String, Object> t : all) tick(s, t);
            return page(all, r);
        });
        s.on("app_store/app/task_info_v4 app_store/app/share/task_info_v4", r -> {
            List<Object> out = new ArrayList<>();
            for (Object id : r.list("task_ids")) {
                Map<String, Object> t = s.find("app_task", id, r.uid());
                tick(s, t);
                out.add(t);
            }
            return "app_store/app/share/task_info_v4".equals(r.path) ? m("list", out) : out;
        });
        s.on("app_store/app/task/delete", r -> s.remove("app_task", r.uid(), r.s("task_id") != null ? List.of(r.s("task_id")) : r.ids()));
        s.on("app_store/app/handheld_product/rand_template_v2", r -> m("url", r.s("url", ""), "template", s.list("template", null, null).get(0)));

        // ---- payment: orders are made, none is ever paid here ----
        s.on("goods/viplist", r -> s.list("goods", null, g -> ((Number) g.get("goods_type")).intValue() == 1));
        s.on("goods/beanlist", r -> s.list("goods", null, g -> ((Number) g.get("goods_type")).intValue() == 2));
        s.on("pay/create", r -> {
            String uid = r.uid();
            String sn = r.need("goods_sn");
            Map<String, Object> g = s.list("goods", null, x -> sn.equals(x.get("goods_sn"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(404, "商品不存在"));
            Map<String, Object> o = s.add("order", uid, m("order_sn", "SN" + s.id(), "goods_sn", sn, "goods_name", g.get("goods_name"),
                    "order_price", g.get("sell_price"), "pay_type", r.i("pay_type", 1), "is_pay", false));
            return m("order_sn", o.get("order_sn"), "order_price", g.get("sell_price"), "discount_price", 0, "is_continue_user", false,
                    "pay_detail", List.of(m("goods_name", g.get("goods_name"), "goods_num", 1, "sell_price", ((Number) g.get("sell_price")).intValue())),
                    "app_pay", m("prepayId", "", "partnerId", "", "timeStamp", String.valueOf(secs()), "nonceStr", "", "package", "", "sign", ""),
                    "pre_pay_id", "", "pay_qrcode", "", "pay_jump_url", "", "pay_jump_params", "");
        });
        s.on("pay/status2 pay/status", r -> {
            String sn = r.need("order_sn");
            Map<String, Object> o = s.list("order", r.uid(), x -> sn.equals(x.get("order_sn"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(404, "订单不存在"));
            return m("is_single_order", true, "order_sn", sn, "good_type", 0, "pay_type", o.get("pay_type"), "goods_name", o.get("goods_name"),
                    "pay_price", o.get("order_price"), "service_days", "0", "is_pay", false, "vip_group_id", 0, "vip_group_name", "");
        });
        s.on("subscription/cancel", r -> { r.uid(); return false; });
        s.on("exchange/code", r -> ApiWechat.refused("", () -> { r.uid(); throw new Fail(400, "兑换码无效"); }));

        // ---- checks, media info, reports ----
        s.on("v1/common_check/*", r -> {
            r.uid();
            String url = r.s("url", "");
            boolean ok = url.isEmpty() || exists(s, url);
            return m("is_legal", ok, "err_type", ok ? "" : "image_invalid", "err_info", ok ? "" : "文件不存在", "check_task_id", "",
                    "forbidding_msg", List.of());
        });
        s.on("common_tools/face_detect", r -> {
            String url = r.need("image_url");
            boolean ok = exists(s, url);
            return m("success", ok, "message", ok ? "" : "图片不存在", "task_id", Long.parseLong(s.id()), "image_url", url, "gender", "");
        });
        s.on("common/video_info", r -> {
            List<Object> out = new ArrayList<>();
            for (Object u : r.list("urls").isEmpty() ? List.of((Object) r.s("url", "")) : r.list("urls")) {
                String url = String.valueOf(u);
                out.add(m("url", url, "file_type", Api.mime(url).split("/")[0], "file_ext", url.substring(url.lastIndexOf('.') + 1),
                        "duration", url.endsWith(".wav") ? Api2.duration(s, url) : 1.0, "width", 240, "height", 320,
                        "error_message", exists(s, url) ? "" : "文件不存在"));
            }
            return m("list", out);
        });
        // The authorization material of an uploaded video: ready, with its id, once the file is stored; failed if it is not.
        s.on("common/v2/get_file_info", r -> {
            String uid = r.uid(), url = r.need("file_url");
            if (!exists(s, url)) return m("stage", "failed", "material_id", "");
            List<Map<String, Object>> had = s.list("face_material", uid, x -> url.equals(x.get("url")));
            return m("stage", "ready", "material_id", idOf((had.isEmpty() ? s.add("face_material", uid, m("url", url)) : had.get(0)).get("id")));
        });
        s.on("workspace/asr workspace/upload_audio", r -> {
            r.uid();
            String url = r.s("url", r.s("audio_url", ""));
            if (!exists(s, url)) throw new Fail(400, "音频未上传");
            return m("id", s.id(), "url", url, "type", "audio", "text", "", "duration", Api2.duration(s, url), "subtitles", List.of());
        });
        s.on("workspace/make_list", r -> {
            String uid = r.uid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : s.list("custom_dp", uid, x -> Boolean.TRUE.equals(x.get("is_new")))) {
                out.add(m("id", idOf(d.get("id")), "name", d.get("name"), "pic_url", d.get("pic_url"), "status", d.get("status"),
                        "source_type", "person", "is_new", d.get("is_new"), "make_time", d.get("create_time"), "video_url", d.get("url")));
            }
            return out;
        });
        s.on("workspace/del_new", r -> {
            Map<String, Object> d = s.get("custom_dp", r.need("id"));
            if (d != null && r.uid().equals(d.get("_uid"))) d.put("is_new", false);
            return "ok";
        });
        s.on("video_matting/create_task", r -> {
            String uid = r.uid();
            Map<String, Object> t = s.add("matting", uid, m("person_id", r.need("id"), "status", 1, "url", "", "pic_path", ""));
            t.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("status", 2, "url", s.video(), "pic_path", s.image("matting"))));
            return m("task_id", idOf(t.get("id")));
        });
        s.on("video_matting/task_status", r -> {
            Map<String, Object> t = s.find("matting", r.need("id"), r.uid());
            return m("progress", String.valueOf(tick(s, t)), "pic_path", t.get("pic_path"), "url", t.get("url"), "status", t.get("status"));
        });
        s.on("artifact/output/pic", r -> m("status", 2, "url", r.s("url", ""), "has_brand_watermark", 0, "has_compliance_watermark", 1, "msg", ""));
        s.on("artifact/output/task/create", r -> {
            Map<String, Object> t = s.add("artifact", r.uid(), m("url", r.s("url", ""), "status", 1));
            t.put("_finish", (Consumer<Map<String, Object>>) x -> x.put("status", 2));
            return m("task_id", Integer.parseInt(idOf(t.get("id"))));
        });
        s.on("artifact/output/task/query", r -> {
            Map<String, Object> t = s.find("artifact", r.need("task_id"), r.uid());
            tick(s, t);
            return m("status", t.get("status"), "url", t.get("url"), "has_brand_watermark", 0, "has_compliance_watermark", 1, "msg", "");
        });
        s.on("artifact/video/is_without_watermark", r -> m("is_without_watermark", false));
        s.on("watermark/audio/get", r -> r.need("url"));
        s.on("watermark/video/get watermark/video/task", r -> m("result_url", r.need("url"), "status", 2));
        s.on("watermark/log/record", r -> "ok");
        s.on("opinion/like", r -> {
            String key = r.need("opus_id") + ":" + r.i("opus_type", 0);
            favs(s, r.uid(), "opinion").put(key, r.i("opinion_type", 0));
            return "ok";
        });
        s.on("opinion/by_project", r -> {
            Object t = favs(s, r.uid(), "opinion").get(r.need("opus_id") + ":" + r.i("opus_type", 0));
            return m("opus_id", r.s("opus_id"), "opus_type", r.i("opus_type", 0), "opinion_type", t == null ? 0 : t);
        });
        s.on("complaint/addV2 user_survey/collect_v2", r -> {
            s.add("feedback", r.uidOrNull(), r.fields());
            // the survey is the novice task "user_info_collect"
            if (r.path.startsWith("user_survey/")) favs(s, r.uid(), "event").put("user_info_collect", secs());
            return null;
        });
        s.on("v1/report appReport/activationReport", r -> {
            s.add("report", null, m("path", r.path, "size", r.raw.length));
            return "ok";
        });

        // ---- events, activities, policies ----
        s.on("event/status", r -> {
            Map<String, Object> done = favs(s, r.uid(), "event");
            List<Object> out = new ArrayList<>();
            for (String e : r.s("event", "").split(",")) {
                if (!e.isBlank()) out.add(m("type", e, "finished", done.containsKey(e), "count", done.containsKey(e) ? 1 : 0, "bean", 0,
                        "notified", done.containsKey(e + ":notified")));
            }
            return out;
        });
        s.on("event/complete", r -> favs(s, r.uid(), "event").put(r.s("event", r.s("type", "")), secs()) == null);
        s.on("event/status/mark_notified", r -> favs(s, r.uid(), "event").put(r.s("event", r.s("type", "")) + ":notified", secs()) == null);
        s.on("activity/user/vip_popup_flag", r -> { r.uid(); return m("show_popup", false); });
        // a new account's novice activity (activity_type 2): its tasks are done by the events the account completed
        Map<String, Object> novice = m("id", "novice", "title", "新手任务", "activity_type", 2, "status", 1, "route_key", "");
        s.on("activity/user/activity_list", r -> { r.uid(); return List.of(m("activity_info", novice)); });
        s.on("activity/user/detail", r -> {
            if (!"novice".equals(r.need("activity_id"))) throw new Fail(404, "活动不存在");
            Map<String, Object> done = favs(s, r.uid(), "event");
            List<Object> rewards = new ArrayList<>();
            String[][] tasks = {{"ai_write", "AI写文案", "10"}, {"user_info_collect", "完善资料", "10"}, {"video_create", "创作视频", "20"}};
            boolean open = false;
            for (int i = 0; i < tasks.length; i++) {
                boolean finished = done.containsKey(tasks[i][0]);
                open |= !finished;
                rewards.add(m("id", i + 1, "item_type", 2, "item_name", tasks[i][1], "item_code", tasks[i][0], "item_index", i,
                        "reward_type", 1, "reward_amount", Integer.parseInt(tasks[i][2]), "status", finished ? 1 : 0));
            }
            return m("activity_info", novice, "new_activity_info", m("register_days", 1, "days", 7, "has_unfinished_task", open), "rewards", rewards);
        });
        s.on("activity/config activity/config/invite activity/activity_user_info activity/invite/code",
                r -> { r.uid(); throw new Fail(404, "活动不存在"); });
        s.on("activity/user/register_gift activity/user/sign_task_complete activity/user/event_report activity/invite/bind",
                r -> { r.uid(); return m("reward_type", 0, "reward_amount", 0, "validity_days", 0); });
        s.on("activity/invite/get_relation", r -> { r.uid(); return m(); });
        s.on("activity/new_year/template", r -> m("templates", List.of(), "app_id", s.list("app", null, null).get(0).get("id")));
        s.on("activity/new_year/claim activity/new_year/qrcode", r -> { r.uid(); throw new Fail(404, "活动已结束"); });
        s.on("dp_protocol/editor/protocol_judge dp_protocol/editor/judge_shelves", r -> { r.uid(); return m("has_expired_person", false, "resp_item", List.of()); });
        s.on("dp_protocol/notify", r -> {
            // The persons ApiMoney.expiring recorded, until the reminder is closed (user/pop/close type 2).
            List<Object> soon = favs(s, r.uid(), "pop").containsKey("2") ? List.of() : new ArrayList<>(favs(s, r.uid(), "expiring").values());
            return m("expired", List.of(), "expiring_7d", soon, "expiring_15d", List.of(), "expiring_30d", List.of());
        });
        s.on("user/pop/close", r -> favs(s, r.uid(), "pop").put(r.s("type", "pop"), secs()) == null);
        s.on("face_authorization/consent", r -> {
            r.uid();
            return m("consent_version", FACE_CONSENT, "consent_text", "本人同意以录制的视频授权使用本人形象进行创作。",
                    "submit_until", java.time.Instant.now().plusSeconds(1800).toString(), "media_requirements", m("video_mimes",
                            List.of("video/mp4", "video/quicktime"), "max_video_bytes", 200L << 20, "min_video_duration_ms", 3000.0,
                            "max_video_duration_ms", 60000.0, "require_audio", true, "require_single_face", true));
        });
        s.on("face_authorization/submit", r -> {
            String uid = r.uid();
            if (!FACE_CONSENT.equals(r.s("accepted_consent_version"))) throw new Fail(400, "授权文案版本已更新");
            String key = r.need("idempotency_key"), material = r.need("material_id");
            for (Map<String, Object> a : s.list("face_auth", uid, x -> key.equals(x.get("_key")))) return a;
            Map<String, Object> a = s.add("face_auth", uid, m("status", "processing", "stage", "reviewing", "usable", false, "reason_code", "",
                    "preview_ref", material, "valid_until", "", "purpose", "authorize", "_key", key));
            a.put("authorization_id", idOf(a.get("id")));
            a.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("status", "ready", "stage", "ready", "usable", true,
                    "valid_until", java.time.Instant.now().plusSeconds(365L * 86400).toString())));
            return a;
        });
        s.on("face_authorization/detail face_authorization/query", r -> {
            Map<String, Object> a = s.find("face_auth", r.need("authorization_id"), r.uid());
            tick(s, a);
            return a;
        });
        s.on("face_authorization/list", r -> {
            String group = r.s("state_group", "usable");
            List<Map<String, Object>> all = s.list("face_auth", r.uid(), a -> group.equals(Boolean.TRUE.equals(a.get("usable")) ? "usable"
                    : "processing".equals(a.get("status")) ? "processing" : "unavailable"));
            return m("total", all.size(), "items", page(all, r).get("list"));
        });
        s.on("face_authorization/revoke", r -> {
            Map<String, Object> a = s.find("face_auth", r.need("authorization_id"), r.uid());
            a.remove("_finish");
            a.putAll(m("status", "revoked", "stage", "revoked", "usable", false, "reason_code", "authorization_revoked", "purpose", "revoke"));
            return a;
        });

        // ---- topics and script writing ----
        s.on("hot_spot/list hot_spot/exclusive_list", r -> page(s.list("hot_spot", null, null), r).get("list"));
        s.on("hot_text/aweme/rank/hotSpot", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : s.list("hot_spot", null, null)) out.add(m("rank", h.get("rank"), "topicName", h.get("title")));
            return page(out, r);
        });
        s.on("hot_spot/creativeDirection", r -> m("list", List.of(m("direction", r.s("title", "") + "：观点解读"))));
        s.on("ai_create/recommendation_topic ai_create/recommendation_hotspot", r -> m("user_type", "normal", "list",
                s.list("hot_spot", null, null).stream().map(h -> (Object) h.get("title")).toList()));
        s.on("ai_create/recommendation_script", r -> {
            List<Map<String, Object>> mine = s.list("script", r.uidOrNull(), null);
            return m("script", mine.isEmpty() ? "" : mine.get(0).get("text"));
        });
        s.on("labels/all labels/user_labels labels/parent_label", r -> s.list("label", null, null).stream()
                .map(l -> (Object) m("code", idOf(l.get("id")), "name", l.get("name"), "parent_code", "", "parent_name", "", "save_way", 0,
                        "children", ((List<?>) l.get("children")).stream().map(c -> (Map<?, ?>) c)
                                .map(c -> (Object) m("code", idOf(c.get("id")), "name", c.get("name"))).toList())).toList());
        s.on("labels/add", r -> { r.uid(); return s.add("label", null, m("name", r.need("name"), "children", List.of())).get("id"); });
        s.on("labels/by_link", r -> { r.uid(); throw new Fail(400, "链接无法解析"); });
        s.on("ai_create/account_positioning", r -> {
            String key = "pos:" + r.uid();
            if ("POST".equals(r.method)) s.keys.put(key, m("account_positioning", r.s("account_positioning", "")));
            return s.keys.getOrDefault(key, m("account_positioning", ""));
        });
        s.on("ai_create/submit_v4", r -> idOf(scriptTask(s, r).get("id")));
        s.on("ai_create/detail", r -> {
            Map<String, Object> t = s.find("script_task", r.need("id"), r.uid());
            tick(s, t);
            return t;
        });
        s.on("ai_create/submit_stream ai_create/contextV2", r -> {
            Map<String, Object> t = scriptTask(s, r);
            StringBuilder sb = new StringBuilder();
            for (String step : new String[] {"分析主题", "组织结构", "撰写文案"}) {
                sb.append(new String(StubServer.envelope(0, "success", m("type", "thinking", "content", step + "…\n"), false), UTF_8)).append('\n');
            }
            sb.append(new String(StubServer.envelope(0, "success", m("type", "data_id", "content", idOf(t.get("id"))), false), UTF_8)).append('\n');
            sb.append(new String(StubServer.envelope(0, "success", m("type", "thinking_end", "content", ""), false), UTF_8)).append('\n');
            return new StubServer.Raw(200, "application/x-ndjson; charset=utf-8", sb.toString().getBytes(UTF_8));
        });

        // ---- hot-follow ----
        s.on("common_tools/try_links", r -> List.of());
        s.on("ip_completed_film/video_parse", r -> {
            String uid = r.uid();
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(s.base) + "files/\\S+")
                    .matcher(r.s("keyword", r.s("douyin_url", "")));
            if (!mt.find() || !exists(s, mt.group())) throw new Fail(400, "链接无法解析，请确认链接有效");
            String url = mt.group(), title = r.s("list_title", "我的视频");
            Map<String, Object> v = s.add("hf_video", uid, m("video_url", url, "douyin_url", url, "audio_url", url, "video_cover", s.image(title),
                    "duration", 1.0, "title", title, "video_title", title));
            v.put("aweme_id", idOf(v.get("id")));
            return v;
        });
        s.on("ip_completed_film/video_base_info", r -> s.find("hf_video", r.need("aweme_id"), r.uid()));
        s.on("ip_completed_film/get_default_title", r -> s.find("hf_video", r.need("aweme_id"), r.uid()).get("title"));
        s.on("ip_completed_film/app/example_video", r -> List.of());
        s.on("ip_completed_film/associated_component", r -> m("clue_aweme", List.of()));
        s.on("ip_completed_film/user_history_script_config", r -> s.keys.getOrDefault("hfcfg:" + r.uid(), m()));
        s.on("ip_completed_film/script_task_submit ip_completed_film/script_task_regenerate", r -> {
            String uid = r.uid();
            s.keys.put("hfcfg:" + uid, m("target_user", r.s("target_user", ""), "usage_scene", r.s("usage_scene", "")));
            String theme = r.s("theme", "主题");
            Map<String, Object> t = s.add("hf_script", uid, m("title", theme, "status", 1, "scenes", List.of(), "fail_reason", "", "err_info", ""));
            t.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("status", 2, "scenes", List.of(
                    m("index", 1, "type", "opening", "script", theme, "new_script", theme, "original_script", "", "char_count", theme.length())))));
            return m("task_id", idOf(t.get("id")), "title", theme, "scenes", List.of());
        });
        s.on("ip_completed_film/script_task_detail", r -> {
            Map<String, Object> t = s.find("hf_script", r.need("task_id"), r.uid());
            tick(s, t);
            return t;
        });
        s.on("ip_completed_film/task_submit", r -> {
            String uid = r.uid();
            Map<String, Object> p = s.add("project", uid, m("name", r.s("title", "爆款复刻"), "type", "video", "status", QUEUED, "progress", 0,
                    "msg", "", "duration", 0, "preview_url", "", "video_url", "", "video_text", List.of(), "make_time", secs(), "is_new", true,
                    "batch_id", "", "batch_num", 0, "direction", "vertical", "agency_status", 0, "source", "hot_follow"));
            charge(s, uid, cost(p));
            p.put("_finish", (Consumer<Map<String, Object>>) x -> x.putAll(m("status", DONE, "video_url", s.video(), "preview_url", s.image("复刻"))));
            return m("task_id", idOf(p.get("id")), "project_id", idOf(p.get("id")));
        });
    }

    // ---- helpers ----

    /** Marks a community item as the viewer's own or not. */
    static void selfFlag(Map<String, Object> c, String uid) {
        Map<String, Object> from = new LinkedHashMap<>(Api2.map(c.get("from")));
        from.put("is_self", uid != null && uid.equals(c.get("_author")));
        c.put("from", from);
    }

    /** Beans a project costs: one per started ten seconds of its text. */
    static int cost(Map<?, ?> prj) {
        return 1 + String.valueOf(prj.get("workspace")).length() / 2000;
    }

    /** The price of an AI task: the model's price for each picture asked for. */
    static int price(StubServer s, Req r) {
        Map<String, Object> model = r.s("model_id") == null ? null : s.get("aigc_model", r.s("model_id"));
        int unit = model == null ? 2 : ((Number) Api2.map(model.get("commercial_config")).getOrDefault("price", 2)).intValue();
        return unit * Math.max(1, r.i("number_of_images", 1));
    }

    /** A stored AI creation task from what was submitted; it ends with placeholder pictures or a video. */
    static Map<String, Object> aigcTask(StubServer s, Req r, String uid, Map<String, Object> req) {
        Map<String, Object> model = req.get("model_id") == null ? null : s.get("aigc_model", req.get("model_id"));
        String mtype = model == null ? "" : String.valueOf(model.get("model_type"));
        int type = req.get("creation_type") instanceof Number ? ((Number) req.get("creation_type")).intValue()
                : mtype.endsWith("video") || r.path.contains("to_video") ? 2 : 1;
        boolean video = type % 2 == 0;
        int n = req.get("number_of_images") instanceof Number ? Math.max(1, ((Number) req.get("number_of_images")).intValue()) : 1;
        Map<String, Object> t = s.add("aigc_task", uid, m("number_ai_creation", n, "type", type, "progress_desc", "Waiting",
                "err_msg", "", "aspect_ratio", String.valueOf(req.getOrDefault("aspect_ratio", "9:16")), "output_url", List.of(),
                "watermark_output_url", List.of(), "ref_img_url", req.getOrDefault("ref_img_url", List.of()),
                "ref_prompt", String.valueOf(req.getOrDefault("ref_prompt", "")), "tag_code", String.valueOf(req.getOrDefault("tag_code", "")),
                "source_page", String.valueOf(req.getOrDefault("source_page", "")), "client_id", req.get("client_id"),
                "media_kind", video ? "video" : "image", "name", String.valueOf(req.getOrDefault("name", "AI创作")),
                "_req", req, "_price", price(s, r)));
        // A picture task also carries its prompt and pictures where the history reads them.
        if (!video) t.put("photo_info", m("ref_prompt", t.get("ref_prompt"), "ref_img_url", t.get("ref_img_url"), "number_of_images", n));
        if (model != null) {
            for (String k : new String[] {"model_code", "model_name", "model_type", "model_cover", "creation_mode_code", "creation_mode_name"}) {
                t.put(k, model.get(k));
            }
            t.put("model_id", model.get("id"));
        }
        t.put("unique_id", idOf(t.get("id")));
        t.put("_finish", (Consumer<Map<String, Object>>) x -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < n; i++) out.add(video ? s.video() : s.image("AI " + x.get("unique_id") + " " + i));
            x.putAll(m("progress_desc", "Success", "output_url", out, "_cover", s.image("AI " + x.get("unique_id"))));
        });
        return t;
    }

    /** A script-writing task: create_num drafts built from the request, ready after a few polls. */
    static Map<String, Object> scriptTask(StubServer s, Req r) {
        String uid = r.uid();
        // The purpose, tone and length asked for are the user's last choices (user_text/behavior answers them).
        if (r.s("tone") != null) s.keys.put("pref:" + uid, m("creation_purpose", r.s("create_purpose", ""), "tone", r.s("tone"), "video_length", r.s("text_words", "")));
        int n = Math.max(1, r.i("create_num", 1));
        Map<String, Object> t = s.add("script_task", uid, m("create_num", n, "status", 1, "status_reason", "", "text_words", r.i("text_words", 0),
                "create_req", r.s("create_req", ""), "tasks", List.of()));
        t.put("id", idOf(t.get("id")));
        String text = draft(r), title = r.s("topic", r.s("hotspot", "文案"));
        t.put("_finish", (Consumer<Map<String, Object>>) x -> {
            List<Object> tasks = new ArrayList<>();
            for (int i = 1; i <= n; i++) tasks.add(m("childTaskId", x.get("id") + "-" + i, "title", title + (n > 1 ? " " + i : ""), "text", text,
                    "structure", "开头-论点-结尾", "currentLocalUUID", ""));
            x.putAll(m("status", 2, "tasks", tasks));
        });
        return t;
    }

    static String draft(Req r) {
        String topic = r.s("topic", r.s("hotspot", r.s("create_req", r.s("title", r.s("content", "你的主题")))));
        return "关于" + topic + "：先抛出问题，再给出三点建议，最后引导关注。";
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }
}
