/*
 * Reads a value from a FloatProducer through one of three static helpers picked by kind. The read
 * happens each time invoke runs, not when the object is built.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class FloatProducerGetter implements Function0 {
   public final int kind;
   public final FloatProducer producer;

   public FloatProducerGetter(FloatProducer producer, int kind) {
      this.kind = kind;
      this.producer = producer;
   }

   @Override
   public final Object invoke() {
      FloatProducer producer = this.producer;
      // Kind 0 uses the pull-to-refresh helper; kind 1 and any other value use the two
      // TextFieldImplKt helpers.
      switch (this.kind) {
         case 0:
            return PullToRefreshKt.a(producer);
         case 1:
            return TextFieldImplKt.e(producer);
         default:
            return TextFieldImplKt.k(producer);
      }
   }
}
