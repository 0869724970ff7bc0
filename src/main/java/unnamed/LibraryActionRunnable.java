/*
 * Packs one of three deferred library calls into a Runnable; the variant fixes which static method
 * runs and how target and argument are cast.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LibraryActionRunnable implements Runnable {
   public final int variant;
   public final Object target;
   public final Serializable argument;

   /**
    * Target and argument must match the variant: 0 needs a ViewTransition and a View array, 1 a
    * WakeLockManager and an AtomicBoolean, any other a WifiLockManager and an AtomicBoolean; a
    * mismatch throws ClassCastException inside run.
    */
   public LibraryActionRunnable(int variant, Serializable argument, Object target) {
      this.variant = variant;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0:
            ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
            return;
         case 1:
            WakeLockManager.b((WakeLockManager) this.target, (AtomicBoolean) this.argument);
            return;
         default:
            WifiLockManager.b((WifiLockManager) this.target, (AtomicBoolean) this.argument);
      }
   }
}
