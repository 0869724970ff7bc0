// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.AuthUIControlClickListener (vendor AAR,
// not served): clicks on the SDK's own auth-page controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
