/*
 * Replays one of two lazy grid composables from LazyGridDslKt with arguments captured at
 * construction. The two constructors differ only in the order of the Arrangement parameters, which
 * gives the overloads distinct signatures. Both constructors store into the same fields. invoke
 * reads every field into locals and calls c for variant 0 and a for any other variant. Both calls
 * receive horizontal before vertical, then the stored flags, the Composer and the caller's int.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridLambda2 implements Function2 {
    /**
     * Only the chosen constructor sets this, to 0 or 1; no caller supplies it.
     */
    public final int variant;
    public final GridCells cells;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * The changed, changed1 and defaults words go to the callee unchanged; no bit is set on them
     * in this class.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arrangement.Vertical comes before Arrangement.Horizontal in this signature, and calling with
     * that order selects variant 0; each value still lands in its matching field.
     */
    public LazyGridLambda2(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean z, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 0;
        this.cells = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Stores the same fields as the first constructor, but with the Arrangement parameters swapped
     * so the signature differs; passing horizontal first selects variant 1.
     */
    public LazyGridLambda2(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean z, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 1;
        this.cells = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.content;
        int i2 = this.changed1;
        int i3 = this.changed;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        FlingBehavior flingBehavior = this.flingBehavior;
        Arrangement.Vertical vertical = this.verticalArrangement;
        Arrangement.Horizontal horizontal = this.horizontalArrangement;
        PaddingValues paddingValues = this.contentPadding;
        LazyGridState lazyGridState = this.state;
        Modifier modifier = this.modifier;
        GridCells gridCells = this.cells;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Arguments to c are positional, so swapping horizontal and vertical, or the three
                // flag words, would bind them to the wrong parameters; the caller's int goes last.
                return LazyGridDslKt.c(gridCells, modifier, lazyGridState, paddingValues, this.reverseLayout, horizontal, vertical, flingBehavior, this.userScrollEnabled, overscrollEffect, function1, i3, i2, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Every variant other than 0 lands here with the same arguments as the call to c;
                // only the callee differs.
                return LazyGridDslKt.a(gridCells, modifier, lazyGridState, paddingValues, this.reverseLayout, horizontal, vertical, flingBehavior, this.userScrollEnabled, overscrollEffect, function1, i3, i2, this.defaults, composer2, intValue2);
        }
    }
}
