/*
 * Kotlin one-argument callback run after a captcha check passes. It logs the ticket under the
 * activity's log tag and passes it on to ModifyPasswordActivity.sendVerificationCode.
 */
package com.selretix.chanjing.ui.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 验证码回调
 */
public final class CaptchaCallback implements Function1<String, Unit> {
    public final ModifyPasswordActivity activity;

    public CaptchaCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String ticket) {
        Log.d(activity.getLogTag(), "Captcha verification successful, ticket: ".concat(ticket));
        // 直接发送验证码
        activity.sendVerificationCode(ticket);
        // Function1 must return a value, so the Kotlin Unit singleton stands in for void.
        return Unit.INSTANCE;
    }
}
