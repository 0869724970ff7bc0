/*
 * Wraps one four-argument content function. When invoked with a scope or Pair, a Composer and an
 * Integer, it hands the function to the lazy list or movable content helper chosen by the mode and
 * returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Wraps a four-argument content lambda for lazy list items or movable content.
 */
public final class LazyMovableContentLambda implements Function3 {

    /**
     * Caller-set. Mode 0 expects a LazyItemScope as the first argument; mode 1 and any other value
     * expect a Pair.
     */
    public final int mode;

    public final Function4 content;

    public LazyMovableContentLambda(Function4 content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return LazyListScope.b(this.content, lazyItemScope, composer, intValue);
            case 1:
                // Mode 1 and the default branch take the same inputs but call different helpers, k
                // and a respectively.
                return MovableContentKt.k(this.content, (Pair) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                Pair pair = (Pair) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return MovableContentKt.a(this.content, pair, composer2, intValue2);
        }
    }
}
