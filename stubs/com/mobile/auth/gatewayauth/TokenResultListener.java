// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.TokenResultListener (vendor AAR, not
// served): receives the SDK's results as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
