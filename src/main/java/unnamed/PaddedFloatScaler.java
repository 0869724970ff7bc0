/*
 * Function1 with two bodies, chosen by which constructor ran. Kind 0 scales an incoming Float by
 * the stored long and hands the truncated long to a stored Function1. Kind 1 passes the stored
 * long, the stored PaddingValues and the incoming ContentDrawScope to OutlinedTextFieldKt.b and
 * returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddedFloatScaler implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;

    public final long value;

    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int i = this.kind;
        Object it2 = this.target;
        long j = this.value;
        switch (i) {
            case 0:
                ((Function1) it2).invoke((long) ((Float) it * j));
                return Unit.INSTANCE;
            default:
                // Reached only through the (long, PaddingValues) constructor.
                return OutlinedTextFieldKt.b(j, (PaddingValues) it2, (ContentDrawScope) it);
        }
    }

    public PaddedFloatScaler(Function1 function1, long j) {
        this.kind = 0;
        this.target = function1;
        this.value = j;
    }

    public PaddedFloatScaler(long j, PaddingValues paddingValues) {
        this.kind = 1;
        this.value = j;
        this.target = paddingValues;
    }
}
