/*
 * Captures two composable contents and a PaddingValues so a segmented button body can be replayed
 * with a later Composer and changed value.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
   public final int variant;
   public final Function2 firstContent;
   public final Function2 secondContent;
   public final PaddingValues contentPadding;

   public SegmentedButtonContent(Function2 firstContent, Function2 secondContent, PaddingValues contentPadding, int variant) {
      this.variant = variant;
      this.firstContent = firstContent;
      this.secondContent = secondContent;
      this.contentPadding = contentPadding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Both arguments are cast and unboxed before the variant is checked, so a wrong type fails
      // the same way for every variant; variant 0 then calls SegmentedButtonKt.i and any other h.
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      switch (this.variant) {
         case 0:
            return SegmentedButtonKt.i(this.firstContent, this.secondContent, this.contentPadding, composer, changed);
         default:
            return SegmentedButtonKt.h(this.firstContent, this.secondContent, this.contentPadding, composer, changed);
      }
   }
}
