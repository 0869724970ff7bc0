/*
 * Packs a choice among five SelectionAdjustment.Companion routines into one SelectionAdjustment.
 * adjust forwards the layout to the routine picked by adjustmentKind.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentWrapper implements SelectionAdjustment {
   public final int adjustmentKind;

   @Override
   public Selection adjust(SelectionLayout layout) {
      // 0 to 3 select d, a, e and b in that order. 4 or any other value selects c.
      switch(this.adjustmentKind) {
         case 0:
            return SelectionAdjustment.Companion.d(layout);
         case 1:
            return SelectionAdjustment.Companion.a(layout);
         case 2:
            return SelectionAdjustment.Companion.e(layout);
         case 3:
            return SelectionAdjustment.Companion.b(layout);
         default:
            return SelectionAdjustment.Companion.c(layout);
      }
   }

   public SelectionAdjustmentWrapper(int adjustmentKind) {
      this.adjustmentKind = adjustmentKind;
   }
}
