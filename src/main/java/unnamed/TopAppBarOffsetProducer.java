/*
 * FloatProducer that reads a float from a top app bar scroll behavior through one of two AppBarKt
 * helpers chosen by kind. Nothing is cached, so each invoke recomputes the value from the
 * behavior's current state.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.internal.FloatProducer;

public final class TopAppBarOffsetProducer implements FloatProducer {
  public final int kind;
  public final TopAppBarScrollBehavior scrollBehavior;
  public TopAppBarOffsetProducer(TopAppBarScrollBehavior scrollBehavior, int kind) {
    this.kind = kind;
    this.scrollBehavior = scrollBehavior;
  }
  @Override
  public final float invoke() {
    int kind = this.kind;
    TopAppBarScrollBehavior scrollBehavior = this.scrollBehavior;
    switch (kind) {
      case 0: return AppBarKt.q(scrollBehavior);
      default: return AppBarKt.V(scrollBehavior);
    }
  }
}
