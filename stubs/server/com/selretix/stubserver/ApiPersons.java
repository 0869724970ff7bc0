// Stand-in for the backend's figure extension ("换造型") of a user's own digital human: custom_dp/detail also
// tells which style changes the stored person allows. A finished person (status 2) with a picture allows face,
// action, clothes and background changes; one still being made allows none, with the reason.
package com.selretix.stubserver;

import static com.selretix.stubserver.StubServer.m;

import java.util.Map;

final class ApiPersons {
    private ApiPersons() {}

    static void register(StubServer s) {
        StubServer.H detail = s.routes.get("custom_dp/detail");
        s.on("custom_dp/detail", r -> {
            @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) detail.on(r);
            boolean ready = Integer.valueOf(2).equals(d.get("status")) && !String.valueOf(d.getOrDefault("pic_url", "")).isEmpty();
            d.put("can_figure_extend", ready);
            d.put("disable_reason_text", ready ? "" : "数字人制作完成后才能换造型");
            d.put("figure_extension", m("can_face_swap", ready, "can_change_action", ready, "can_change_clothes", ready,
                    "can_change_background", ready, "can_change_background_clothes", ready, "disable_reasons", m()));
            return d;
        });
    }
}
