// Stand-in for the app's backend, home/material/mine extras: an enterprise account whose team has a
// customized VIP perk (user/info then carries its ep_customization_name).
package com.selretix.stubserver;

import java.util.Map;

public final class ApiNavmisc {
    private ApiNavmisc() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** The account of this mobile belongs to a team granted the customized perk [name]. */
    public static void perk(String mobile, String name) {
        Map<String, Object> u = server.account(mobile, null);
        u.putIfAbsent("ep_id", "ep" + StubServer.idOf(u.get("id")));
        u.putIfAbsent("ep_name", "团队" + StubServer.idOf(u.get("id")));
        u.put("ep_customization_name", name);
    }
}
