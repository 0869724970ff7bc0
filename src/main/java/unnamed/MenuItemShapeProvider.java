/*
 * Supplies a value from one MenuItemShapes instance through a no-argument function, so callers can
 * read it on demand. Variant 0 calls the static a helper and every other variant calls b, each
 * with the stored shapes.
 */
package unnamed;

import androidx.compose.material3.MenuItemShapes;

import kotlin.jvm.functions.Function0;

public final class MenuItemShapeProvider implements Function0 {
   public final int variant;
   public final MenuItemShapes shapes;

   public MenuItemShapeProvider(MenuItemShapes shapes, int variant) {
      this.variant = variant;
      this.shapes = shapes;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
         case 0:
            result = MenuItemShapes.a(this.shapes);
            break;
         default:
            result = MenuItemShapes.b(this.shapes);
      }

      return result;
   }
}
