/*
 * Adapts a MovableContent into a four-argument function. The first two arguments pass through
 * untouched and uncast; the third must be a Composer and the fourth an Integer, which is unboxed.
 * Selector 0 calls MovableContentKt.m and any other value calls MovableContentKt.e.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function4;

public final class MovableContentInvoker3 implements Function4 {
    public final MovableContent content;
    public final int selector;

    public MovableContentInvoker3(MovableContent movableContent, int i) {
        this.selector = i;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object m;
        MovableContent movableContent = this.content;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        switch (this.selector) {
            case 0:
                m = MovableContentKt.m(movableContent, obj, obj2, composer, intValue);
                return m;
            default:
                m = MovableContentKt.e(movableContent, obj, obj2, composer, intValue);
                return m;
        }
    }
}
