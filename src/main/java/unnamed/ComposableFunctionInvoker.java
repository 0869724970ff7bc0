/*
 * Adapts a stored three-argument content lambda to a Function3 call by forwarding it, together
 * with the scope, Composer and changed-flags integer passed in, to one of six library functions
 * chosen by kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class ComposableFunctionInvoker implements Function3 {
    public final int kind;
    /**
     * Passed unchanged as the first argument to every delegate.
     */
    public final Function3 content;

    public ComposableFunctionInvoker(int i, Function3 function3) {
        this.kind = i;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 3 and the default branch cast the first argument to AnimatedVisibilityScope,
        // while kind 4 passes it uncast; any kind outside 0 to 4, including negatives, reaches
        // SearchBarKt.p.
        switch (this.kind) {
            case 0:
                return FloatingToolbarKt.S(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return FloatingToolbarKt.d(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return FloatingToolbarKt.L(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return FloatingToolbarKt.i(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return MovableContentKt.h(this.content, obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SearchBarKt.p(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
