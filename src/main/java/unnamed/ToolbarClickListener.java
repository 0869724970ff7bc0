/*
 * Handles clicks on four toolbar buttons of a DigitalHumanToolbarFragment. Each listener captures
 * the fragment and a classId. On a click it logs which button was pressed, then invokes the
 * matching callback field, which it reads from the fragment at click time, so a callback assigned
 * after the listener was created is still used. classId 0 maps to back, 1 to change avatar, 2 to
 * layer order and any other value to delete.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.fragment.editor.DigitalHumanToolbarFragment;

import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener implements View.OnClickListener {
   private final int classId;
   private final DigitalHumanToolbarFragment fragment;

   public ToolbarClickListener(DigitalHumanToolbarFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DigitalHumanToolbarFragment fragment = this.fragment;
      switch (this.classId) {
         case 0: {
            int unsetSelection = DigitalHumanToolbarFragment.UNSET_SELECTION;
            // getClass() throws NullPointerException if the logger instance is null, before
            // anything is logged.
            LogPrinter.INSTANCE.getClass();
            LogPrinter.INSTANCE.logMessage("DigitalHumanToolbarFragment.onClick - Back clicked");
            Function0 callback = fragment.backCallback;
            // A null callback is skipped, so the click is only logged; any exception the callback
            // throws propagates out of onClick.
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
         case 1: {
            int unsetSelection = DigitalHumanToolbarFragment.UNSET_SELECTION;
            LogPrinter.INSTANCE.getClass();
            LogPrinter.INSTANCE.logMessage("DigitalHumanToolbarFragment.onClick - Change avatar clicked");
            Function0 callback = fragment.changeAvatarCallback;
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
         case 2: {
            int unsetSelection = DigitalHumanToolbarFragment.UNSET_SELECTION;
            LogPrinter.INSTANCE.getClass();
            LogPrinter.INSTANCE.logMessage("DigitalHumanToolbarFragment.onClick - Layer order clicked");
            Function0 callback = fragment.layerOrderCallback;
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
         default: {
            int unsetSelection = DigitalHumanToolbarFragment.UNSET_SELECTION;
            LogPrinter.INSTANCE.getClass();
            LogPrinter.INSTANCE.logMessage("DigitalHumanToolbarFragment.onClick - Delete clicked");
            Function0 callback = fragment.deleteCallback;
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
      }
   }
}
