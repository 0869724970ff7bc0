/*
 * Binds a MovableContent to one parameter value as a composable lambda. On invoke it forwards the
 * content, the value, the Composer and the unboxed Integer to GapComposer.a when mode is 0 or to
 * LinkComposer.e for any other mode. The value is stored and passed as Object without any cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContent;

import kotlin.jvm.functions.Function2;

public final class MovableContentComposer implements Function2 {
    public final MovableContent content;
    public final Object value;
    public final int mode;

    public MovableContentComposer(MovableContent movableContent, Object obj, int i) {
        this.mode = i;
        this.content = movableContent;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // obj2 must be an Integer, since it is unboxed with intValue before the call.
                return GapComposer.a(this.content, this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LinkComposer.e(this.content, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
