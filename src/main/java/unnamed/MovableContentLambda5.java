/*
 * Function5 adapter that forwards three values, a Composer and an Integer to one of two
 * MovableContentKt helpers together with the stored MovableContent. Kind 0 calls
 * MovableContentKt.j. Any other kind calls MovableContentKt.l, which is the default branch listed
 * first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function5;

public final class MovableContentLambda5 implements Function5 {
    public final int kind;
    public final MovableContent value;

    public MovableContentLambda5(MovableContent movableContent, int i) {
        this.kind = i;
        this.value = movableContent;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            default:
                // The fourth argument must be a Composer and the fifth a boxed Integer, otherwise
                // these casts throw ClassCastException. The first three are passed through uncast.
                Composer composer = (Composer) p3;
                int intValue = ((Integer) p4).intValue();
                return MovableContentKt.l(this.value, p, p1, p2, composer, intValue);
            case 0:
                Composer composer2 = (Composer) p3;
                int intValue2 = ((Integer) p4).intValue();
                return MovableContentKt.j(this.value, p, p1, p2, composer2, intValue2);
        }
    }
}
