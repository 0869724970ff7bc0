/*
 * Callback bound to a ScriptResultActivity that reacts to script generation events: variant 0
 * receives a loading Boolean and toggles the regenerate button, other variants receive a Throwable
 * and report it.
 */
package unnamed;

import android.util.Log;

import com.selretix.chanjing.databinding.ActivityScriptResultBinding;
import com.selretix.chanjing.ui.script.ScriptResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptResultCallback implements Function1 {
   public final int variant;
   public final ScriptResultActivity activity;

   public ScriptResultCallback(ScriptResultActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      String message;
      switch (this.variant) {
         case 0: {
            Boolean loading = (Boolean)value;
            ActivityScriptResultBinding binding = this.activity.binding;
            // Unboxing happens here, so a null Boolean throws; true disables the button while
            // loading and false enables it again.
            if (loading) {
               binding.btnRegenerate.setEnabled(false);
            } else {
               binding.btnRegenerate.setEnabled(true);
            }

            // Returns early, so the toast below is shown only for the error variants.
            return Unit.INSTANCE;
         }
         case 1: {
            Throwable error = (Throwable)value;
            this.activity.postOnMainThread();
            Log.e("ScriptLoadingFragment", "submitScriptV4Think response error: " + error.getMessage());
            message = error.getMessage();
            // getMessage may be null, so a fixed fallback text stands in for it in the toast.
            if (message == null) {
               message = "生成失败";
            }
            break;
         }
         default: {
            Throwable error = (Throwable)value;
            this.activity.postOnMainThread();
            Log.e("ScriptLoadingFragment", "submitScriptV4Think response error: " + error.getMessage());
            message = error.getMessage();
            if (message == null) {
               message = "生成失败";
            }
            break;
         }
      }

      this.activity.showToast(message);
      return Unit.INSTANCE;
   }
}
