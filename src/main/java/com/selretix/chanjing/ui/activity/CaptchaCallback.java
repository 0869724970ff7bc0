package com.selretix.chanjing.ui.activity;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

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
        // String.concat throws on a null ticket, so the send is only launched for a non-null
        // ticket; it runs in the activity's lifecycle scope and is cancelled with it.
        Log.d(activity.logTag, "Captcha verification successful, ticket: ".concat(ticket));
        // 直接发送验证码
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new ModifyPasswordActivity$sendVerificationCode$1(activity, ticket, null), 3);
        return Unit.INSTANCE;
    }
}
