/*
 * No-argument callback bound to an AigcMediaItf, with kind picking the action. Kind 0 calls
 * showLoading(true), kinds 1 and 2 both call showLoading(false), and any other kind sends a back
 * click.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaItfAction implements Function0 {
   public final AigcMediaItf itf;
   public final int kind;

   public MediaItfAction(AigcMediaItf itf, int kind) {
      this.kind = kind;
      this.itf = itf;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.itf.showLoading(true);
            return Unit.INSTANCE;
         case 1:
            this.itf.showLoading(false);
            return Unit.INSTANCE;
         case 2:
            this.itf.showLoading(false);
            return Unit.INSTANCE;
         default:
            this.itf.onBackClick();
            return Unit.INSTANCE;
      }
   }
}
