// Stand-in for the hot-follow (job 29) config page's model lists: the image and video models of the
// "ip_montage" application, which the remake is made with. Lists for other applications go on to the
// general handler. And the hot-video rank: a public store of hot videos with industries and anchor
// (mount) types, filtered, sorted and paged as the rank asks; a rank video's link parses to its video.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

final class ApiHotFollow {
    private ApiHotFollow() {}

    static final String APPLICATION = "ip_montage";

    static void register(StubServer s) {
        for (String[] md : new String[][] {{"hf_image", "跟拍图片", "image"}, {"hf_video", "跟拍视频", "video"}}) {
            Map<String, Object> mo = s.add("hf_model", null, m("model_code", md[0], "model_name", md[1], "model_type", md[2],
                    "model_cover", s.image(md[1]), "model_desc", md[1], "status", 1, "sort_order", 1, "min_vip_level", 0,
                    "commercial_config", m("price", "video".equals(md[2]) ? 10 : 2), "params_config", m("fields", List.of(), "remention", false)));
            mo.put("model_id", mo.get("id"));
        }
        StubServer.H models = s.routes.get("aigc/models/list");
        s.on("aigc/models/list", r -> {
            if (!APPLICATION.equals(r.s("application_type", ""))) return models.on(r);
            String type = r.s("model_type", "");
            List<Map<String, Object>> ms = s.list("hf_model", null, x -> type.isEmpty() || type.equals(x.get("model_type")));
            return m("models", ms, "total", ms.size());
        });
        rank(s);
    }

    static final String[][] INDUSTRIES = {{"food", "餐饮美食", "coffee", "咖啡茶饮", "hotpot", "火锅烧烤"},
            {"edu", "教育培训", "vocational", "职业教育", "kids", "少儿英语"}, {"beauty", "美妆个护", "skincare", "护肤", "makeup", "彩妆"}};
    static final String[][] ANCHORS = {{"product", "商品"}, {"poi", "团购门店"}, {"mini_app", "小程序"}};

    static void rank(StubServer s) {
        String video = s.video();
        long now = StubServer.secs();
        for (int i = 0; i < 24; i++) {
            String[] ind = INDUSTRIES[i % 3];
            int sub = (i / 3) % 2;
            String title = ind[3 + 2 * sub] + "爆款视频" + (i + 1);
            // Published hours apart: most within the day, the last ones days and weeks back.
            long t = now - (i < 18 ? i * 1200L : (i - 16) * 86400L * 3);
            Map<String, Object> v = s.add("hf_rank", null, m("title", title, "industry_first", ind[0], "industry_second", ind[2 + 2 * sub],
                    "anchor", ANCHORS[i % 3][0], "digg_count", (i * 7919L) % 300000 + 800, "comment_count", (i * 131L) % 900 + 10,
                    "share_count", (i * 577L) % 5000 + 20, "play_count", (i * 7919L) % 300000 * 10 + 9000,
                    "follower_count", (i * 104729L) % 2000000 + 500, "duration", 8.0 + (i * 7) % 70, "published", t,
                    "play_url", video, "cover", s.image(title), "author", "达人" + (i % 5 + 1)));
            v.put("aweme_id", "7" + (1000000 + ((Number) v.get("id")).longValue()));
            v.put("aweme_url", "https://www.douyin.com/video/" + v.get("aweme_id"));
        }
        s.on("ip_completed_film/industry_clue_category", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] ind : INDUSTRIES) out.add(m("id", ind[0], "name", ind[1], "sub", List.of(m("id", ind[2], "name", ind[3]), m("id", ind[4], "name", ind[5]))));
            return out;
        });
        s.on("ip_completed_film/anchor_info_type_options", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] a : ANCHORS) out.add(m("value", a[0], "label", a[1]));
            return out;
        });
        s.on("hot_text_v2/inspiration", r -> {
            long since = StubServer.secs() - window(r.s("time", "24h"));
            String kw = r.s("keyword", "").trim(), first = r.s("industry_clue_category_first", ""), second = r.s("industry_clue_category_second", "");
            String anchor = r.s("anchor_info_type", "");
            List<Map<String, Object>> all = s.list("hf_rank", null, v -> (long) v.get("published") >= since
                    && (kw.isEmpty() || String.valueOf(v.get("title")).contains(kw))
                    && (first.isEmpty() || first.equals(v.get("industry_first"))) && (second.isEmpty() || second.equals(v.get("industry_second")))
                    && (anchor.isEmpty() || anchor.equals(v.get("anchor")))
                    && inRanges(r.s("follower_counts", ""), ((Number) v.get("follower_count")).doubleValue())
                    && inRanges(r.s("digg", ""), ((Number) v.get("digg_count")).doubleValue())
                    && inRanges(r.s("durations", ""), ((Number) v.get("duration")).doubleValue()));
            String sort = List.of("digg_count", "comment_count", "share_count").contains(r.s("sort", "")) ? r.s("sort", "") : "digg_count";
            Comparator<Map<String, Object>> by = Comparator.comparingLong((ToLongFunction<Map<String, Object>>) v -> ((Number) v.get(sort)).longValue());
            all.sort("asc".equals(r.s("order_by", "desc")) ? by : by.reversed());
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> v : all) items.add(m("anchor_info", m("value", v.get("anchor")),
                    "author_info", m("nickname", v.get("author"), "avatar", s.image(String.valueOf(v.get("author"))), "follower_count", v.get("follower_count")),
                    "aweme_info", m("aweme_id", v.get("aweme_id"), "aweme_title", v.get("title"), "aweme_url", v.get("aweme_url"), "aweme_cover", v.get("cover"),
                            "play_url", v.get("play_url"), "digg_count", v.get("digg_count"), "comment_count", v.get("comment_count"),
                            "share_count", v.get("share_count"), "play_count", v.get("play_count"), "duration", v.get("duration"),
                            "category", v.get("industry_first"), "hot_words", List.of(), "aweme_create_time", String.valueOf(v.get("published")),
                            "aweme_create_time_format", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((long) v.get("published") * 1000)))));
            Map<String, Object> p = StubServer.page(items, r);
            p.put("limit", false);
            return p;
        });
        // A rank video's link parses as its stored video does.
        StubServer.H parse = s.routes.get("ip_completed_film/video_parse");
        s.on("ip_completed_film/video_parse", r -> {
            String link = r.s("douyin_url", "") + " " + r.s("keyword", "");
            for (Map<String, Object> v : s.list("hf_rank", null, v -> link.contains(String.valueOf(v.get("aweme_url"))))) {
                r.p.putAll(m("keyword", v.get("play_url"), "douyin_url", v.get("play_url"), "list_title", v.get("title")));
            }
            return parse.on(r);
        });
    }

    /** Seconds back that a publish-time choice (12h, 24h, 3d, 7d, 30d) reaches. */
    static long window(String time) {
        long n = Long.parseLong(time.replaceAll("\\D", "").isEmpty() ? "24" : time.replaceAll("\\D", ""));
        return time.endsWith("d") ? n * 86400 : n * 3600;
    }

    /** Whether x lies in one of the comma-separated "min-max" ranges (an empty max is open); none given passes all. */
    static boolean inRanges(String ranges, double x) {
        if (ranges.isBlank()) return true;
        for (String range : ranges.split(",")) {
            String[] b = range.trim().split("-", -1);
            if (b.length == 2 && x >= Double.parseDouble(b[0]) && (b[1].isEmpty() || x < Double.parseDouble(b[1]))) return true;
        }
        return false;
    }
}
