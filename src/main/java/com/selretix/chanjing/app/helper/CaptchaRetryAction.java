/*
 * Logs that verification failed and that a new captcha is being requested, then hands the helper's
 * scope and a new CaptchaHelper$requestCaptcha$1 block to BuildersKt.d.
 */
package com.selretix.chanjing.app.helper;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class CaptchaRetryAction
       implements Function0 {
   public final CaptchaHelper captchaHelper;

   public CaptchaRetryAction(CaptchaHelper captchaHelper) {
      this.captchaHelper = captchaHelper;
   }

   @Override
   public final Object invoke() {
      Log.d("CaptchaHelper", "Verify failed, requesting new captcha");
      CaptchaHelper helper = this.captchaHelper;
      BuildersKt.d(helper.scope, null, null, new CaptchaHelper$requestCaptcha$1(helper, null), 3);
      return Unit.a;
   }
}
