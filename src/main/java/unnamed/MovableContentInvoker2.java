/*
 * Invokes a stored MovableContent through one of two MovableContentKt methods chosen by an int,
 * passing the first argument through without a cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class MovableContentInvoker2 implements Function3 {
    // selects which MovableContentKt call is made
    public final int variant;
    public final MovableContent content;

    public MovableContentInvoker2(MovableContent movableContent, int i) {
        this.variant = i;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        MovableContent movableContent = this.content;
        Composer composer = (Composer) obj2;
        // The third argument must be a non-null Integer, since it is unboxed here before either
        // branch runs, and the second argument must be a Composer.
        int intValue = ((Integer) obj3).intValue();
        // Any variant other than 0 uses the g branch.
        switch (i) {
            case 0:
                return MovableContentKt.b(movableContent, obj, composer, intValue);
            default:
                return MovableContentKt.g(movableContent, obj, composer, intValue);
        }
    }
}
