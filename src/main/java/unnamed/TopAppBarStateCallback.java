/*
 * Binds a TopAppBarState to a one-argument callback. For kind 0 the argument is cast to IntSize
 * and passed with the state to AppBarKt.i. For any other kind it is cast to AnimationScope and
 * passed to AppBarKt.x.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class TopAppBarStateCallback implements Function1 {
   public final int kind;
   public final TopAppBarState state;

   public Object invoke(Object value) {
      int kind = this.kind;
      TopAppBarState state = this.state;
      switch(kind) {
   case 0:
      return AppBarKt.i(state, (IntSize)value);
   default:
      return AppBarKt.x(state, (AnimationScope)value);
      }
   }

   public TopAppBarStateCallback(TopAppBarState state, int kind) {
      this.kind = kind;
      this.state = state;
   }
}
