// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.PnsLoggerHandler (vendor AAR, not
// served): receives the SDK's log lines by level.
package com.mobile.auth.gatewayauth;

public interface PnsLoggerHandler {
    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void warning(String msg);

    void error(String msg);

    void monitor(String msg);
}
