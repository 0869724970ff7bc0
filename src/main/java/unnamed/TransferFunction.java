/*
 * Wraps one of eight Rgb.Companion transfer functions together with fixed TransferParameters, so
 * it can be used as a plain double-to-double function. Kinds 0 to 6 each pick one function, and
 * any other value picks c. Each call passes the stored parameters and the input as given and
 * returns the target's result.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int kind;
    /**
     * Captured at construction and reused for every invoke.
     */
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.Companion.a(this.parameters, d);
            case 1:
                return Rgb.Companion.d(this.parameters, d);
            case 2:
                return Rgb.Companion.b(this.parameters, d);
            case 3:
                return Rgb.Companion.g(this.parameters, d);
            case 4:
                return Rgb.Companion.f(this.parameters, d);
            case 5:
                return Rgb.Companion.e(this.parameters, d);
            case 6:
                return Rgb.Companion.h(this.parameters, d);
            default:
                return Rgb.Companion.c(this.parameters, d);
        }
    }
}
