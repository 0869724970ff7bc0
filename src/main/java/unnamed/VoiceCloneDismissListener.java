/*
 * Forwards a dialog's dismissal to the captured voice-clone activity, along with the dismissed
 * dialog. Variant 0 reports it as the duration dialog, and any other value as the quality dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.selretix.chanjing.ext.ui.VoiceCloneActivity;

public final class VoiceCloneDismissListener implements DialogInterface.OnDismissListener {
   public final int variant;
   /**
    * This is a strong reference, so the activity stays reachable for as long as the dialog keeps
    * this listener.
    */
   public final VoiceCloneActivity activity;

   public VoiceCloneDismissListener(VoiceCloneActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.variant) {
         case 0:
            VoiceCloneActivity.onDurationDialogDismissed(this.activity, dialog);
            break;
         default:
            VoiceCloneActivity.onQualityDialogDismissed(this.activity, dialog);
      }

   }
}
