/*
 * No-argument callback bound to an AigcHistoryItf: kind 0 sends a back click and any other kind
 * asks the interface to refresh. Both return Unit, so the object fits Function0.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryItfAction implements Function0 {
   public final AigcHistoryItf itf;
   public final int kind;

   public HistoryItfAction(AigcHistoryItf itf, int kind) {
      this.kind = kind;
      this.itf = itf;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.itf.onBackClick();
            return Unit.INSTANCE;
         default:
            this.itf.refresh();
            return Unit.INSTANCE;
      }
   }
}
