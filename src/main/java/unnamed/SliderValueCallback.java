/*
 * Binds a SliderState to a one-argument callback. The callback unboxes a Float and passes the
 * state and value to SliderKt.L for kind 0, or to SliderKt.c for any other kind.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function1;

public final class SliderValueCallback implements Function1 {
   public final int kind;
   public final SliderState sliderState;

   public Object invoke(Object value) {
      int kind = this.kind;
      SliderState sliderState = this.sliderState;
      // A null or non-Float argument throws here, before either call.
      float f = ((Float)value).floatValue();
      switch(kind) {
   case 0:
      return SliderKt.L(sliderState, f);
   default:
      return SliderKt.c(sliderState, f);
      }
   }

   public SliderValueCallback(SliderState sliderState, int kind) {
      this.kind = kind;
      this.sliderState = sliderState;
   }
}
