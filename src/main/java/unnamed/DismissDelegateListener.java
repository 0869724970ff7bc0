/*
 * Passes each dialog dismissal on to one of two static MediaRouteButtonKt functions, chosen at
 * construction, together with the held callback and the dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.media3.cast.MediaRouteButtonKt;

import kotlin.jvm.functions.Function0;

public final class DismissDelegateListener implements DialogInterface.OnDismissListener {
   public final int variant;
   public final Function0 callback;

   public DismissDelegateListener(Function0 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch (this.variant) {
         case 0:
            MediaRouteButtonKt.g(this.callback, dialog);
            return;
         // Any variant other than 0 takes this branch.
         default:
            MediaRouteButtonKt.f(this.callback, dialog);
      }
   }
}
