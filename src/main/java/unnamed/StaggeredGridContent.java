/*
 * Captures every argument of a lazy staggered grid call and replays it when invoked with a
 * Composer and an Integer. The constructor taking Arrangement.Vertical sets variant 0, which later
 * calls LazyStaggeredGridDslKt.f. The one taking Arrangement.Horizontal sets variant 1, which
 * calls LazyStaggeredGridDslKt.b. The arrangement is stored untyped and cast back in invoke, so
 * the variant and the arrangement's type always come from the same constructor.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridContent implements Function2 {
    /**
     * Only the constructors set this, and it is never passed in, so it cannot disagree with the
     * stored arrangement's type.
     */
    public final int variant;
    public final StaggeredGridCells cells;
    public final Modifier modifier;
    public final LazyStaggeredGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final float spacing;
    // Arrangement.Vertical for variant 0, Arrangement.Horizontal for variant 1.
    public final Object arrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * changed and defaultFlags are forwarded unchanged to the grid function, and nothing here
     * reads or alters them.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * In this constructor spacing comes before the horizontal arrangement, the same order
     * LazyStaggeredGridDslKt.b receives them in invoke.
     */
    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, float spacing, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changed, int defaultFlags) {
        this.variant = 1;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Here the vertical arrangement precedes spacing, the same order LazyStaggeredGridDslKt.f
     * receives them in invoke.
     */
    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, float spacing, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changed, int defaultFlags) {
        this.variant = 0;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = vertical;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object arrangement = this.arrangement;
        // Each branch's cast relies on the constructor pairing. A variant or constructor added
        // without the matching arrangement type would throw ClassCastException here.
        switch (i) {
            case 0:
                return LazyStaggeredGridDslKt.f(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, (Arrangement.Vertical) arrangement, this.spacing, this.flingBehavior, this.userScrollEnabled, this.content, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
            default:
                return LazyStaggeredGridDslKt.b(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.spacing, (Arrangement.Horizontal) arrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
