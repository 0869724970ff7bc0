/*
 * Static helpers that create android.media.RoutingSessionInfo.Builder instances, either copied
 * from an existing session or started from a session id and a client package name.
 */
package unnamed;

import android.media.RoutingSessionInfo;

public abstract class RoutingSessionBuilders {

    public static RoutingSessionInfo.Builder copyBuilder(RoutingSessionInfo info) {
        return new RoutingSessionInfo.Builder(info);
    }

    public static RoutingSessionInfo.Builder createBuilder(String sessionId, String clientPackageName) {
        return new RoutingSessionInfo.Builder(sessionId, clientPackageName);
    }
}
