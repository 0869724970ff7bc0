/*
 * Binds a lifecycle owner, a callback and two int values, so a lifecycle-effect helper can be
 * called later with only a Composer and an Integer. The fixed variant chooses between two static
 * helpers: 0 uses one, and every other value uses the other. Both helpers get the same arguments
 * in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectInvoker implements Function2 {
   public final int variant;
   public final LifecycleOwner owner;
   public final Function1 invoke;
   /**
    * Both int fields pass through unchanged and in this order, ahead of the Composer. Swapping
    * them at construction would swap the helper's arguments.
    */
   public final int content;
   public final int elapsedRealtime;

   public LifecycleEffectInvoker(LifecycleOwner owner, Function1 invoke, int content, int elapsedRealtime, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.invoke = invoke;
      this.content = content;
      this.elapsedRealtime = elapsedRealtime;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch(this.variant) {
         case 0:
            result = LifecycleEffectKt.g(this.owner, this.invoke, this.content, this.elapsedRealtime, (Composer)composer, (Integer)changed);
            return result;
         default:
            result = LifecycleEffectKt.e(this.owner, this.invoke, this.content, this.elapsedRealtime, (Composer)composer, (Integer)changed);
      }

      return result;
   }
}
