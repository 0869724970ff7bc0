/*
 * Placement callback that carries one Placeable and an index into a Placeable.PlacementScope
 * lambda. When invoked with the scope, it forwards placeable, index and scope to one of five
 * static helpers chosen by kind. All fields are final, so repeated invocations pass the same
 * placeable and index each time.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
   public final int index;
   public final int kind;
   public final Placeable placeable;

   /**
    * The constructor takes (index, kind, placeable), while every helper receives (placeable,
    * index, scope).
    */
   public PlacementBlock(int index, int kind, Placeable placeable) {
      this.kind = kind;
      this.placeable = placeable;
      this.index = index;
   }

   @Override
   public final Object invoke(Object o) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope)o;
      Placeable placeable = this.placeable;
      int index = this.index;
      switch (this.kind) {
         case 0:
            return AccessibilityUtilKt.f(placeable, index, scope);
         case 1:
            return AccessibilityUtilKt.c(placeable, index, scope);
         case 2:
            return BottomNavigationKt.g(placeable, index, scope);
         case 3:
            return FloatingActionButtonMenuKt.l(placeable, index, scope);
         default:
            return ProgressIndicatorKt.q(placeable, index, scope);
      }
   }
}
