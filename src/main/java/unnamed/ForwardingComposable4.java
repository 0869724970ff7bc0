/*
 * Adapts one stored three-argument function to Kotlin's four-argument function interface, and a
 * fixed integer picks the library helper that receives it. Each call casts the four untyped
 * arguments to the types that helper expects, forwards them with the stored function and returns
 * whatever the helper returns. Variants 0 to 3 pass an item scope, an index, a Composer and an
 * Integer for lazy grids, lists and staggered grids. Variant 4 passes slot-tree data, and 5 or any
 * other value passes two offset and float pairs.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.tooling.data.SlotTreeKt;
import androidx.compose.ui.tooling.data.SourceContext;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ForwardingComposable4 implements Function4 {
   /**
    * Fixed at construction and read on every invoke. Any value outside 0 to 5 takes the default
    * branch, which uses the same argument types as variant 5.
    */
   public final int variant;
   public final Function3 content;

   public ForwardingComposable4(int variant, Function3 content) {
      this.variant = variant;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      switch(this.variant) {
         case 0:
            return LazyGridIntervalContent.d(this.content, (LazyGridItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 1:
            return LazyListIntervalContent.f(this.content, (LazyItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 2:
            return LazyListScope.c(this.content, (LazyItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 3:
            return LazyStaggeredGridIntervalContent.d(this.content, (LazyStaggeredGridItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 4:
            return SlotTreeKt.a(this.content, (CompositionGroup)first, (SourceContext)second, (List)third, (List)fourth);
         case 5:
            return TransformableStateKt.b(this.content, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
         default:
            return TransformableStateKt.a(this.content, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
      }
   }
}
