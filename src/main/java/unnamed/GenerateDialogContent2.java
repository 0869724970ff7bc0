/*
 * Captures the arguments of a generate dialog, so that calling it with a Composer redraws the
 * dialog through GenerateDialog4Kt.recomposeGenerateDialog. The same model, prompt, flags and four
 * callbacks are used each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenerateDialogContent2 implements Function2 {
   public final AigcModel aigcModel;
   /**
    * Boxed, so it may be null, and it is forwarded as is.
    */
   public final Integer sampleCount;
   public final boolean enabled;
   public final String prompt;
   public final boolean loading;
   public final boolean showAdvanced;
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final Function0 onRetry;
   public final Function0 onPick;
   public final int changedFlags;

   public Object invoke(Object composerArg, Object changedArg) {
      Composer c = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      return GenerateDialog4Kt.recomposeGenerateDialog(this.aigcModel, this.sampleCount, this.enabled, this.prompt, this.loading, this.showAdvanced, this.onConfirm, this.onCancel, this.onRetry, this.onPick, c, this.changedFlags);
   }

   public GenerateDialogContent2(AigcModel aigcModel, Integer sampleCount, boolean enabled, String prompt, boolean loading, boolean showAdvanced, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Function0 onPick, int changedFlags) {
      this.aigcModel = aigcModel;
      this.sampleCount = sampleCount;
      this.enabled = enabled;
      this.prompt = prompt;
      this.loading = loading;
      this.showAdvanced = showAdvanced;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.onPick = onPick;
      this.changedFlags = changedFlags;
   }
}
