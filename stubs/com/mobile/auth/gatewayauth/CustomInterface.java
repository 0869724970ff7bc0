// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.CustomInterface (vendor AAR, not
// served): clicks on a custom view added to the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
