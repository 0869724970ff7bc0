// Stand-in for the app's backend, oral-creation part: the oral-video client's endpoints (project/mobile/save,
// bean_cal, video/create_by_id_v4, detect_text_duration, video_packing/template) are the project ones Api3 and
// Api2 answer; this part tells what the account of a mobile made through them.
package com.selretix.stubserver;

import java.util.List;
import java.util.Map;

public final class ApiOral {
    private ApiOral() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** The projects the account of this mobile saved (project/mobile/save), with their status (10 once submitted). */
    public static List<Map<String, Object>> projects(String mobile) {
        return server.list("project", StubServer.idOf(server.account(mobile, null).get("id")), null);
    }
}
