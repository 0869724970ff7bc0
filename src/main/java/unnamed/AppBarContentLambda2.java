/*
 * Captures app-bar overflow, expanded and menu state. It forwards them, together with the scope,
 * Composer and change flags each call receives, to either AppBarColumnKt or AppBarRowKt depending
 * on index. Callers invoke it as a three-argument function, and the captured fields are final, so
 * they stay fixed after construction.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

// AppBarColumn / AppBarRow 在 ColumnScope 中的内容 lambda
public final class AppBarContentLambda2 implements kotlin.jvm.functions.Function3 {

    public final int index;
    public final AppBarOverflowState overflowState;
    public final State expandedState;
    public final AppBarMenuState menuState;

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // Index 0 goes to AppBarColumnKt.e and any other value goes to AppBarRowKt.d. Both receive
        // p1 cast to ColumnScope, so p1 must be one or the call throws ClassCastException.
        switch (index) {
            case 0: {
                final Composer composer = (Composer) p2;
                // p3 carries the int flags; unboxing throws if it is null.
                final int intValue = ((Integer) p3).intValue();
                return AppBarColumnKt.e((AppBarOverflowState) overflowState, (State) expandedState, (AppBarMenuState) menuState, (ColumnScope) p1, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer) p2;
                final int intValue2 = ((Integer) p3).intValue();
                return AppBarRowKt.d((AppBarOverflowState) overflowState, (State) expandedState, (AppBarMenuState) menuState, (ColumnScope) p1, composer2, intValue2);
            }
        }
    }

    public AppBarContentLambda2(final AppBarOverflowState overflowState, final State expandedState, final AppBarMenuState menuState, final int index) {
        this.index = index;
        this.overflowState = overflowState;
        this.expandedState = expandedState;
        this.menuState = menuState;

    }
}
