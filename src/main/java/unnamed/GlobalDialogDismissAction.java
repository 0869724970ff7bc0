/*
 * Zero-argument action that closes the global dialog by setting the view model's dialog state to
 * null and returning Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlobalDialogDismissAction implements Function0 {
   public final int variant;
   public final GlobalDialogViewModel model;

   public GlobalDialogDismissAction(GlobalDialogViewModel model, int variant) {
      this.variant = variant;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      // Every case, default included, makes the same call, so the variant does not change the
      // outcome and any integer is accepted.
      switch (this.variant) {
         case 0:
            this.model.setDialogState(null);
            break;
         case 1:
            this.model.setDialogState(null);
            break;
         case 2:
            this.model.setDialogState(null);
            break;
         case 3:
            this.model.setDialogState(null);
            break;
         case 4:
            this.model.setDialogState(null);
            break;
         default:
            this.model.setDialogState(null);
      }

      return Unit.INSTANCE;
   }
}
