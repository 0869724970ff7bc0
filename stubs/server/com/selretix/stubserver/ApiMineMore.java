// Stand-in for the app's backend, more of the Mine part: a custom digital human that a user made earlier
// (finished, kept as custom_dp keeps it), so that the Mine tab's digital humans list one of the user's own
// to rename and delete (custom_dp/list, rename, delete and batch_delete answer from that store).
package com.selretix.stubserver;

import java.util.List;
import java.util.Map;

public final class ApiMineMore {
    private ApiMineMore() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** A finished custom digital human of the account of this mobile; its id. */
    public static String customPerson(String mobile, String name) {
        String uid = StubServer.idOf(server.account(mobile, null).get("id"));
        Map<String, Object> d = Api2.dh(server.add("custom_dp", uid, StubServer.m()), server.image(name), server.video());
        // Made long ago: the list's progress polls have nothing left to move on.
        d.putAll(StubServer.m("name", name, "type", "custom", "person_type", "custom", "_polls", 1_000));
        return StubServer.idOf(d.get("id"));
    }

    /** The names of the custom digital humans the account of this mobile holds. */
    public static List<Object> customPersonNames(String mobile) {
        String uid = StubServer.idOf(server.account(mobile, null).get("id"));
        return server.list("custom_dp", uid, null).stream().map(d -> d.get("name")).toList();
    }
}
