// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.AuthUIConfig (vendor AAR, not served):
// the look of the SDK's auth page. The SDK is not available in this build and shows no page, so the builder
// takes every setting and keeps none.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Each setter returns the same builder without reading its argument, so calls can be chained in
 * any order and none can fail. create() returns a new AuthUIConfig that holds no state. In the
 * SDK, the config carries these settings to its auth page.
 */
public class AuthUIConfig {
    AuthUIConfig() {
    }

    public static class Builder {
        public Builder setPageBackgroundDrawable(Drawable value0) {
            return this;
        }

        public Builder setStatusBarColor(int value0) {
            return this;
        }

        public Builder setLightColor(boolean value0) {
            return this;
        }

        public Builder setStatusBarUIFlag(int value0) {
            return this;
        }

        public Builder setNavColor(int value0) {
            return this;
        }

        public Builder setNavText(String value0) {
            return this;
        }

        public Builder setNavTextColor(int value0) {
            return this;
        }

        public Builder setNavTextSize(int value0) {
            return this;
        }

        public Builder setNavReturnImgPath(String value0) {
            return this;
        }

        public Builder setNavHidden(boolean value0) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value0) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable value0) {
            return this;
        }

        public Builder setLogoWidth(int value0) {
            return this;
        }

        public Builder setLogoHeight(int value0) {
            return this;
        }

        public Builder setLogoOffsetY(int value0) {
            return this;
        }

        public Builder setSloganHidden(boolean value0) {
            return this;
        }

        public Builder setNumberColor(int value0) {
            return this;
        }

        public Builder setSloganTextSize(int value0) {
            return this;
        }

        public Builder setNumberTypeface(Typeface value0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value0) {
            return this;
        }

        public Builder setLogBtnText(String value0) {
            return this;
        }

        public Builder setLogBtnTextColor(int value0) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value0) {
            return this;
        }

        public Builder setLogBtnHeight(int value0) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value0) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value0) {
            return this;
        }

        public Builder setPrivacyMargin(int value0) {
            return this;
        }

        public Builder setPrivacyState(boolean value0) {
            return this;
        }

        public Builder setPrivacyTextSize(int value0) {
            return this;
        }

        public Builder setProtocolGravity(int value0) {
            return this;
        }

        public Builder setUncheckedImgPath(String value0) {
            return this;
        }

        public Builder setCheckedImgPath(String value0) {
            return this;
        }

        public Builder setAppPrivacyOne(String value0, String value1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String value0, String value1) {
            return this;
        }

        public Builder setPrivacyBefore(String value0) {
            return this;
        }

        public Builder setPrivacyOperatorColor(int value0) {
            return this;
        }

        public Builder setAppPrivacyColor(int value0, int value1) {
            return this;
        }

        public Builder setProtocolAction(String value0) {
            return this;
        }

        public Builder setPackageName(String value0) {
            return this;
        }

        public Builder setScreenOrientation(int value0) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
