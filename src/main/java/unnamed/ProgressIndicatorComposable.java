/*
 * Restart block for a progress indicator that captures the modifier, colors, stroke settings and
 * flags. On each invoke it forwards them, with the Composer and changed flags, to either the
 * material3 helper (kind 0) or the material helper (any other kind).
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
   /**
    * Colors are held as packed longs, the form Compose uses for Color values.
    */
   public final long color;
   public final int kind;
   public final Modifier modifier;
   public final int progressFlags;
   public final int strokeCap;
   public final int strokeWidth;
   public final long trackColor;

   public ProgressIndicatorComposable(Modifier modifier, long color, long trackColor, int strokeWidth, int strokeCap, int progressFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.color = color;
      this.trackColor = trackColor;
      this.strokeWidth = strokeWidth;
      this.strokeCap = strokeCap;
      this.progressFlags = progressFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            int changed = (Integer)o1;
            return ProgressIndicatorKt.k(this.modifier, this.color, this.trackColor, this.strokeWidth, this.strokeCap, this.progressFlags, composer, changed);
         }
         default: {
            Composer composer = (Composer)o;
            int changed = (Integer)o1;
            // The fully qualified name selects the material ProgressIndicatorKt rather than the
            // material3 one imported above.
            return androidx.compose.material.ProgressIndicatorKt.e(this.modifier, this.color, this.trackColor, this.strokeWidth, this.strokeCap, this.progressFlags, composer, changed);
         }
      }
   }
}
