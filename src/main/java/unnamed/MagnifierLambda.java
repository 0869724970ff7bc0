/*
 * Wraps a TextFieldMagnifierNodeImpl28 in a one-argument lambda that calls one of its static
 * helpers, chosen by kind, with the node and the argument.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {
    public final int kind;
    public final TextFieldMagnifierNodeImpl28 magnifier;

    public MagnifierLambda(TextFieldMagnifierNodeImpl28 magnifier, int kind) {
        this.kind = kind;
        this.magnifier = magnifier;
    }

    @Override
    public Object invoke(Object p0) {
        // Only kind 0 expects a Density; every other kind casts p0 to DpSize.
        switch (this.kind) {
            case 0:
                return TextFieldMagnifierNodeImpl28.c(this.magnifier, (Density) p0);
            default:
                return TextFieldMagnifierNodeImpl28.b(this.magnifier, (DpSize) p0);
        }
    }
}
