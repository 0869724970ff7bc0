// Stand-in for the app's backend, payment part: the orders pay/create (Api3) stores are read back
// here, as the server's own records of what was bought and whether it was paid.
package com.selretix.stubserver;

import java.util.List;
import java.util.Map;

public final class ApiMoney {
    private ApiMoney() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** The orders the server holds for the account of this mobile, newest first. */
    public static List<Map<String, Object>> orders(String mobile) {
        return server.list("order", StubServer.idOf(server.account(mobile, null).get("id")), null);
    }

    /** The pop-ups this mobile's account has closed (user/pop/close), by type. */
    public static Map<String, Object> closedPops(String mobile) {
        return Api2.favs(server, StubServer.idOf(server.account(mobile, null).get("id")), "pop");
    }

    /** The server's record of the account of this mobile (the fields user/info answers from). */
    public static Map<String, Object> account(String mobile) {
        return server.account(mobile, null);
    }

    /** A public digital human this mobile's account has used, whose licence runs out within 7 days (dp_protocol/notify). */
    public static void expiring(String mobile, String personId, String name) {
        Api2.favs(server, StubServer.idOf(server.account(mobile, null).get("id")), "expiring")
                .put(personId, Map.of("person_id", personId, "person_name", name, "signing_begin", 0));
    }
}
