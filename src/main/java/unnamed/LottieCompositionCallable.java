/*
 * Builds a Lottie composition from a raw resource id when called. As a Callable, it leaves the
 * choice of thread to its caller. The view's k0 flag and context are read at call time, not at
 * construction, so they reflect the moment the task runs.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
   public final LottieAnimationView view;
   public final int resId;

   public LottieCompositionCallable(LottieAnimationView view, int resId) {
      this.view = view;
      this.resId = resId;
   }

   @Override
   public final Object call() {
      Object ignored = LottieAnimationView.v0;
      LottieAnimationView view = this.view;
      int resId = this.resId;
      // A cache key is only passed when the view's k0 flag is set
      if (view.k0) {
         Context context = view.getContext();
         return LottieCompositionFactory.g(resId, LottieCompositionFactory.l(context, resId), context);
      }
      return LottieCompositionFactory.g(resId, null, view.getContext());
   }
}
