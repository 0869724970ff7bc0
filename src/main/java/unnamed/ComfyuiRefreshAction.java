/*
 * Zero-argument action bound to one ComfyuiRp: variant 0 ends the app-detail refresh by setting
 * its loading flag to false, and any other variant records agreement to the disclaimer; both
 * return Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComfyuiRefreshAction implements Function0 {
   public final int variant;
   public final ComfyuiRp rp;

   public ComfyuiRefreshAction(ComfyuiRp rp, int variant) {
      this.variant = variant;
      this.rp = rp;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.rp.getRefreshAppDetailLoading().setValue(false);
            break;
         default:
            this.rp.agreeDisclaimer();
      }

      return Unit.INSTANCE;
   }
}
