/*
 * Holds SearchBarColors and a content Function3 and acts as a three-argument function that
 * forwards them, with the scope, Composer and unboxed Integer it is called with, to one of two
 * SearchBarKt helpers picked by kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeDelegateFunction3 implements Function3 {
    // Selects which SearchBar content invoke() dispatches to.
    public final int kind;
    public final Function3 content;
    public final SearchBarColors colors;

    public ComposeDelegateFunction3(SearchBarColors searchBarColors, Function3 function3, int i2) {
        this.kind = i2;
        this.colors = searchBarColors;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return SearchBarKt.r0(this.colors, this.content, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind except 0 treats the first argument as an AnimatedVisibilityScope rather
            // than a ColumnScope; an argument of the other type fails the cast.
            default:
                return SearchBarKt.X(this.colors, this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
