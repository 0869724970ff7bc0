/*
 * Replays popup content as a two-argument composable function, passing the captured PopupLayout
 * and State together with the call's Composer and changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupLayout;

import kotlin.jvm.functions.Function2;

public final class PopupContentFunction implements Function2 {
   public final int variant;
   public final State state;
   public final PopupLayout layout;

   public PopupContentFunction(PopupLayout layout, State state, int variant) {
      this.variant = variant;
      this.layout = layout;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int changed;
      // Variant 0 forwards to AndroidPopup_androidKt.f and any other value to c; the second
      // argument must be an Integer, since it is unboxed before either call.
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            changed = ((Integer)changedArg).intValue();
            return AndroidPopup_androidKt.f(this.layout, this.state, composer, changed);
         default:
            composer = (Composer)composerArg;
            changed = ((Integer)changedArg).intValue();
            return AndroidPopup_androidKt.c(this.layout, this.state, composer, changed);
      }
   }
}
