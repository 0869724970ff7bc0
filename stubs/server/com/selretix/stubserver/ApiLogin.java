// Stand-in for the app's backend, login part: password login and reset ask Api for v2/cas/authorize,
// user/login, user/mobile_exist, common/send_code|check_code and user/reset_password; here an account
// whose holder set a password earlier (a user sets it; a test asks the server for it).
package com.selretix.stubserver;

public final class ApiLogin {
    private ApiLogin() {}

    private static StubServer server;

    static void register(StubServer s) {
        server = s;
    }

    /** The account of this mobile (made on first use) gets this password, kept as user/reset_password keeps it. */
    public static void password(String mobile, String password) {
        server.account(mobile, null).put("_password", Api.md5(password));
    }
}
