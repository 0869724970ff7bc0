// Stand-in for the app's backend, Mine part: what the user made earlier (a cloned voice), so that the
// Mine tab's lists have something of the user's own to show, read back through the app's own calls.
package com.selretix.stubserver;

public final class ApiMine {
    private ApiMine() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** A voice the account of this mobile cloned and saved earlier (as voice_clone/audio/save keeps it); its id. */
    public static String clonedVoice(String mobile, String name) {
        return StubServer.idOf(Api2.newVoice(server, StubServer.idOf(server.account(mobile, null).get("id")), name).get("id"));
    }
}
