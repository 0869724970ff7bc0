/*
 * Compose content lambda of shape (Composer, Int) that stores the arguments of one of four app-bar
 * composables and replays them when invoked. kind picks the target: 0 and 1 go to AppBarColumnKt,
 * while 2 and every other value go to AppBarRowKt. Both constructors fill the same final fields
 * and differ only in the order of their first two parameters. Only the composer and the int given
 * at call time vary between invocations.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    /**
     * Chooses the target in invoke: 0 and 1 are the column calls, 2 and every other value (default
     * branch) are the row calls.
     */
    public final int kind;
    public final Modifier modifier;

    public final Function3 content;

    /**
     * Filled from the constructor's offset argument and passed unchanged as the third argument of
     * every target call.
     */
    public final int count;

    public final Function1 onLayout;

    public final int flags;
    public final int extra;

    public AppBarLambda(Modifier modifier, Function3 function, int offset, Function1 callback, int flags, int extra, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = function;
        this.count = offset;
        this.onLayout = callback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override 
    public final Object invoke(Object composer_, Object count) {
        switch (this.kind) {
            case 0:
                return AppBarColumnKt.a(
                        this.modifier,
                        this.content,
                        this.count,
                        this.onLayout,
                        this.flags,
                        this.extra,
                        ((Composer)composer_),
                        ((int)(((Integer)count))));
            case 1:
                return AppBarColumnKt.d(
                        this.modifier,
                        this.content,
                        this.count,
                        this.onLayout,
                        this.flags,
                        this.extra,
                        ((Composer)composer_),
                        ((int)(((Integer)count))));
            case 2:
                return AppBarRowKt.f(
                        this.modifier,
                        this.content,
                        this.count,
                        this.onLayout,
                        this.flags,
                        this.extra,
                        ((Composer)composer_),
                        ((int)(((Integer)count))));
            // Every kind other than 0, 1 and 2, including negative values, lands here.
            default:
                return AppBarRowKt.g(
                        this.modifier,
                        this.content,
                        this.count,
                        this.onLayout,
                        this.flags,
                        this.extra,
                        ((Composer)composer_),
                        ((int)(((Integer)count))));
        }
    }

    /**
     * Stores the same fields as the first constructor; only the order of the content and modifier
     * parameters is swapped.
     */
    public AppBarLambda(Function3 function, Modifier modifier, int offset, Function1 callback, int flags, int extra, int kind) {
        this.kind = kind;
        this.content = function;
        this.modifier = modifier;
        this.count = offset;
        this.onLayout = callback;
        this.flags = flags;
        this.extra = extra;
    }
}
