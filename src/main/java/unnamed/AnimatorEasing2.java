/*
 * Easing whose curve is chosen by kind. Kinds 0 to 2 use animator-resource helpers, 3 to 8 use
 * easing-function helpers, and any other value uses the EasingKt fallback. transform forwards the
 * fraction unchanged and keeps no state between calls.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.graphics.res.AnimatorResources_androidKt;

public final class AnimatorEasing2 implements Easing {
  public final int kind;
  public AnimatorEasing2(int kind) {
    this.kind = kind;
  }
  @Override
  public final float transform(float fraction) {
    switch (kind) {
      case 0: return AnimatorResources_androidKt.c(fraction);
      case 1: return AnimatorResources_androidKt.d(fraction);
      case 2: return AnimatorResources_androidKt.h(fraction);
      case 3: return EasingFunctionsKt.a(fraction);
      case 4: return EasingFunctionsKt.e(fraction);
      case 5: return EasingFunctionsKt.f(fraction);
      case 6: return EasingFunctionsKt.b(fraction);
      case 7: return EasingFunctionsKt.d(fraction);
      case 8: return EasingFunctionsKt.c(fraction);
      // Negative or out-of-range kinds still get a curve here rather than an error.
      default: return EasingKt.a(fraction);
    }
  }
}
