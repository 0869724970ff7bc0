/*
 * Adapts one of four static conversion helpers to a single-argument function, keeping a converter
 * and a selector that are fixed at construction. Each call casts its argument and forwards it with
 * the converter. The argument type must match the selector: an AnimationVector for 0 and 2, and an
 * IntRect for 1 and for any other value, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.material3.adaptive.layout.DerivedOffsetAnimationSpec$vectorize$1;
import androidx.compose.material3.adaptive.layout.DerivedSizeAnimationSpec$vectorize$1;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function1;

public final class AnimationVectorMapper implements Function1 {
   public final int classId;
   public final TwoWayConverter converter;

   public AnimationVectorMapper(TwoWayConverter converter, int classId) {
      this.classId = classId;
      this.converter = converter;
   }

   @Override
   public final Object invoke(Object p1) {
      int id = this.classId;
      TwoWayConverter converter = this.converter;
      switch (id) {
         case 0:
            return DerivedOffsetAnimationSpec$vectorize$1.a(converter, (AnimationVector)p1);
         case 1:
            return DerivedOffsetAnimationSpec$vectorize$1.b(converter, (IntRect)p1);
         case 2:
            return DerivedSizeAnimationSpec$vectorize$1.b(converter, (AnimationVector)p1);
         default:
            return DerivedSizeAnimationSpec$vectorize$1.a(converter, (IntRect)p1);
      }
   }
}
