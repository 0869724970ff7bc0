/*
 * Adapts a captured modifier, two longs and two ints into a Compose Function2 of composer and
 * change flags, forwarding all of them to a progress-indicator function. classId 0 routes to the
 * material library's o and any other value to material3's l. The same captured values are passed
 * on every call, and the callee's result is returned as is.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
   private final int classId;
   private final Modifier modifier;
   private final long firstLong;
   private final long secondLong;
   private final int firstInt;
   private final int secondInt;

   public ProgressIndicatorLambda(Modifier modifier, long firstLong, long secondLong, int firstInt, int secondInt, int classId) {
      this.classId = classId;
      this.modifier = modifier;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // changedArg must be a boxed Number; anything else throws ClassCastException.
            int changed = ((Number) changedArg).intValue();
            return ProgressIndicatorKt.o(this.modifier, this.firstLong, this.secondLong, this.firstInt, this.secondInt, composer, changed);
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            return androidx.compose.material3.ProgressIndicatorKt.l(this.modifier, this.firstLong, this.secondLong, this.firstInt, this.secondInt, composer, changed);
         }
      }
   }
}
