// Stand-in for the app's backend, account part: what the sign-in, profile and account screens ask
// for that Api does not answer, plus a look at the open slider captcha for tests (a user sees
// where the gap is; a test asks the server).
package com.selretix.stubserver;

import java.util.Map;

public final class ApiAccount {
    private ApiAccount() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** Where the newest open captcha's piece belongs (0..1 of the track); null if none is open. */
    public static Double openCaptchaPosition() {
        Map<String, Object> newest = null;
        for (Map.Entry<String, Map<String, Object>> e : server.keys.entrySet()) {
            if (e.getKey().startsWith("cap:") && (newest == null || (Long) e.getValue().get("exp") >= (Long) newest.get("exp"))) {
                newest = e.getValue();
            }
        }
        return newest == null ? null : (Double) newest.get("pos");
    }
}
