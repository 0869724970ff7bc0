// Stands in for the one-click login SDK's auth page com.mobile.auth.gatewayauth.LoginAuthActivity (vendor
// AAR, not served). The SDK is not available in this build, so this page is never opened.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
