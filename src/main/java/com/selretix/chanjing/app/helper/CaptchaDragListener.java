/*
 * Handles the end of a captcha drag. It logs the drag offset and point count. When the helper
 * holds captcha data with a session id, it hands the helper's scope to BuildersKt.d, along with a
 * CaptchaHelper$verifyCaptcha$1 block that carries the session id, offset and point list.
 */
package com.selretix.chanjing.app.helper;

import android.util.Log;

import com.selretix.chanjing.entity.login.CaptchaData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CaptchaDragListener
       implements Function2 {
   public final CaptchaHelper captchaHelper;

   public CaptchaDragListener(CaptchaHelper captchaHelper) {
      this.captchaHelper = captchaHelper;
   }

   @Override
   public final Object invoke(Object points, Object offset) {
      List pointList = (List) points;
      // Unboxing throws unless the caller passes a non-null Float here.
      float offsetValue = (Float) offset;
      Log.d("CaptchaHelper", "Drag complete: offset=" + offsetValue + ", points=" + pointList.size());

      CaptchaHelper helper = this.captchaHelper;
      CaptchaData data = (CaptchaData) helper.captchaData.getValue();
      // With no captcha data loaded or no session id, the drag ends here and no verification block
      // is created.
      if (data != null) {
         String sessid = data.getSessid();
         if (sessid != null) {
            BuildersKt.d(helper.scope, null, null,
                  new CaptchaHelper$verifyCaptcha$1(helper, sessid, offsetValue, pointList, null), 3);
         }
      }
      return Unit.a;
   }
}
