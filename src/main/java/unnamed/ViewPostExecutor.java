/*
 * Executor that runs tasks through one AndroidComposeView: variant 0 passes the runnable to
 * AndroidComposeView.r, any other variant posts it with postOnAnimation, so it runs on a later
 * animation step and execute returns at once.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.Executor;

public final class ViewPostExecutor implements Executor {
   public final int variant;
   public final AndroidComposeView view;

   public ViewPostExecutor(AndroidComposeView view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.variant) {
         case 0:
            AndroidComposeView.r(this.view, runnable);
            break;
         default:
            this.view.postOnAnimation(runnable);
      }

   }
}
