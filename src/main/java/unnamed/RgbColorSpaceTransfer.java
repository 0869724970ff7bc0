/*
 * A DoubleFunction that binds one double parameter. For each input it returns Rgb.c or Rgb.i,
 * called with that parameter and the input and chosen by switching_field: 0 picks Rgb.c, and any
 * other value picks Rgb.i.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbColorSpaceTransfer implements DoubleFunction {
    public final int switching_field;
    public final double value;

    public RgbColorSpaceTransfer(double d, int i) {
        this.switching_field = i;
        this.value = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.switching_field) {
            case 0:
                return Rgb.c(this.value, d);
            default:
                return Rgb.i(this.value, d);
        }
    }
}
