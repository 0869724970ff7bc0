/*
 * Re-enters the FaceAuthorizationEffect composable with the gate, both callbacks and the captured
 * changed and defaults bitmasks, as a block that can be called again to restart it. Each call ORs
 * 1 into changed and passes the result through updateChangedFlags before the call. It then returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FaceAuthorizationComposable implements Function2 {
   /**
    * Change bitmask from the first call; because it is final, every invoke starts from this same
    * value.
    */
   public final int changed;
   /**
    * Defaults bitmask, passed through to the effect without modification.
    */
   public final int defaults;
   public final FaceAuthorizationGate gate;
   public final int kind;
   public final Function0 onAuthorized;
   public final Function0 onDenied;

   public FaceAuthorizationComposable(FaceAuthorizationGate gate, Function0 onAuthorized, Function0 onDenied, int changed, int defaults, int kind) {
      this.kind = kind;
      this.gate = gate;
      this.onAuthorized = onAuthorized;
      this.onDenied = onDenied;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Both branches make the identical call, so kind has no effect on the result, and the second
      // argument o1 is never read.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FaceAuthorizationEffectKt.FaceAuthorizationEffect(this.gate, this.onAuthorized, this.onDenied, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FaceAuthorizationEffectKt.FaceAuthorizationEffect(this.gate, this.onAuthorized, this.onDenied, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
