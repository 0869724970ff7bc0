/*
 * Holds the full argument list of a lazy grid call so it can be run later with a Composer and an
 * int, forwarding to LazyGridDslKt.b or LazyGridDslKt.d. The constructor used decides which: the
 * overload taking Arrangement.Horizontal before Arrangement.Vertical sets variant 1, and the one
 * taking Vertical before Horizontal sets variant 0. Both overloads store the same thirteen fields.
 * Only the order of the two arrangement parameters tells them apart.
 */
package unnamed;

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

public final class LazyGridLambda implements Function2 {
    public final int variant;
    public final GridCells cells;
    public final Modifier modifier;
    public final LazyGridState gridState;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * The two stored flag ints are handed to both targets, ahead of the Composer and the caller's
     * int.
     */
    public final int updateFlags;
    public final int updateFlags2;

    /**
     * This is the variant 1 constructor. Java picks it over the other overload only because
     * Horizontal comes before Vertical in the argument list, so swapping the arrangements at a
     * call site changes which LazyGridDslKt function runs.
     */
    public LazyGridLambda(GridCells cells, Modifier modifier, LazyGridState gridState, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int updateFlags, int updateFlags2) {
        this.variant = 1;
        this.cells = cells;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Only variant 0 has a case. Variant 1, and any other value, reaches the LazyGridDslKt.d
        // call after the switch.
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer)composer;
                // The caller's int is unboxed and passed on with both stored flag ints, so this
                // wrapper drops nothing.
                int intValue = (Integer)obj;
                return LazyGridDslKt.b(cells, modifier, gridState, contentPadding, reverseLayout, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled, content, updateFlags, updateFlags2, composer2, intValue);
            }
        }
        Composer composer3 = (Composer)composer;
        int intValue = (Integer)obj;
        return LazyGridDslKt.d(cells, modifier, gridState, contentPadding, reverseLayout, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled, content, updateFlags, updateFlags2, composer3, intValue);
    }

    /**
     * This is the variant 0 constructor. Passing Vertical before Horizontal selects it, and with
     * it the LazyGridDslKt.b path.
     */
    public LazyGridLambda(GridCells cells, Modifier modifier, LazyGridState gridState, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int updateFlags, int updateFlags2) {
        this.variant = 0;
        this.cells = cells;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }
}
