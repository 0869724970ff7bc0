/*
 * A ToIntFunction that returns 1 for every input and every kind, because case 0 falls through to
 * default.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class MultisetSizeCounter implements ToIntFunction {
   public final int kind;
   public MultisetSizeCounter(final int kind) {
      this.kind = kind;
   }

   @Override
   public final int applyAsInt(Object object) {
      switch (this.kind) {
         case 0:
            ;
         default:
            return 1;
      }
   }
}
