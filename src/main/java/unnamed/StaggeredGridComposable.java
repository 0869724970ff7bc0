/*
 * Captures the arguments for one of two LazyStaggeredGridDslKt composables and replays them when
 * invoked with a composer and changed mask. The constructor overload used fixes the variant: the
 * one taking Arrangement.Horizontal sets 0, the one taking Arrangement.Vertical sets 1. Both
 * arrangement types share a single Object field, and invoke casts it back by the variant, so the
 * two always agree for objects built here.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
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

public final class StaggeredGridComposable implements Function2 {
   public final int variant;
   public final StaggeredGridCells cells;
   public final Modifier modifier;
   public final LazyStaggeredGridState listState;
   public final PaddingValues contentPadding;
   public final boolean reverseLayout;
   /**
    * spacing comes before the arrangement in the variant 0 argument order and after it in variant
    * 1; each constructor and its call in invoke keep that same order.
    */
   public final float spacing;
   // Arrangement.Horizontal for variant 0, Arrangement.Vertical otherwise
   public final Object arrangement;
   public final FlingBehavior flingBehavior;
   public final boolean userScrollEnabled;
   public final OverscrollEffect overscrollEffect;
   public final Function1 content;
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   /**
    * Sets variant 0 itself rather than taking it as a parameter, so the stored arrangement is
    * always horizontal on this path.
    */
   public StaggeredGridComposable(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState listState, PaddingValues contentPadding, boolean reverseLayout, float spacing, Arrangement.Horizontal arrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changedFlags, int changedFlags1, int defaultFlags) {
      this.variant = 0;
      this.cells = cells;
      this.modifier = modifier;
      this.listState = listState;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.spacing = spacing;
      this.arrangement = arrangement;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.overscrollEffect = overscrollEffect;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Overload resolution picks this constructor when the sixth argument is an
    * Arrangement.Vertical, giving variant 1 and a vertical arrangement in the shared field.
    */
   public StaggeredGridComposable(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState listState, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical arrangement, float spacing, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changedFlags, int changedFlags1, int defaultFlags) {
      this.variant = 1;
      this.cells = cells;
      this.modifier = modifier;
      this.listState = listState;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.arrangement = arrangement;
      this.spacing = spacing;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.overscrollEffect = overscrollEffect;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0: {
            // This cast holds for objects built by the constructors, since only the horizontal
            // overload sets variant 0.
            Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.arrangement;
            // Unboxing the mask throws NullPointerException on null before the grid function is
            // called.
            int changedValue = (Integer) changed;
            return LazyStaggeredGridDslKt.c(this.cells, this.modifier, this.listState, this.contentPadding, this.reverseLayout, this.spacing, horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, changedValue);
         }
         // Variant 1, the only other value either constructor sets, lands here.
         default: {
            Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.arrangement;
            int changedValue = (Integer) changed;
            // The arguments follow the vertical overload's order, with the arrangement before
            // spacing.
            return LazyStaggeredGridDslKt.a(this.cells, this.modifier, this.listState, this.contentPadding, this.reverseLayout, verticalArrangement, this.spacing, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, changedValue);
         }
      }
   }
}
