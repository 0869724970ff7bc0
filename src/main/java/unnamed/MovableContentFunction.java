/*
 * Holds a six-argument content lambda and exposes it as a Function3 of a parameter array, a
 * Composer and an int; kind 0 passes all four to MovableContentKt.d and every other kind to
 * MovableContentKt.n.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MovableContentFunction implements Function3 {
    public final int kind;
    public final Function6 content;

    public MovableContentFunction(Function6 function, int i) {
        this.kind = i;
        this.content = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // All three casts run first, so p1 must be an Object[] and p3 a non-null Integer for
        // either kind.
        Object[] parameters = (Object[]) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        Function6 function = content;
        switch (kind) {
            case 0:
                return MovableContentKt.d(function, (Object[]) parameters, composer, intValue);
            default:
                return MovableContentKt.n(function, (Object[]) parameters, composer, intValue);
        }
    }
}
