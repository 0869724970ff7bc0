/*
 * Binds an Rgb color space to a DoubleFunction so one of its two static helpers can be applied to
 * a double. Kind 0 uses Rgb.a and any other kind uses Rgb.d.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
   public final int kind;
   public final Rgb rgb;

   public RgbTransferFunction(Rgb rgb, int kind) {
      this.kind = kind;
      this.rgb = rgb;
   }

   @Override
   public final double invoke(double value) {
      switch (this.kind) {
         case 0:
            return Rgb.a(this.rgb, value);
         default:
            return Rgb.d(this.rgb, value);
      }
   }
}
