/*
 * Callback that refreshes a LazyPagingItems list only when the captured enabled flag is true. When
 * enabled is false, invoke does nothing and still returns Unit.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshIfNeeded implements Function0<Unit> {
   /**
    * Captured once at construction, so later changes to the caller's flag are not seen by this
    * instance.
    */
   public final boolean enabled;
   public final LazyPagingItems items;
   public final int kind;

   public RefreshIfNeeded(boolean enabled, LazyPagingItems items, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.items = items;
   }

   @Override
   public final Unit invoke() {
      // Both branches call refresh() under the same condition, so kind does not change the outcome.
      switch (this.kind) {
         case 0: {
            if (this.enabled) {
               this.items.refresh();
            }

            return Unit.INSTANCE;
         }
         default:
            if (this.enabled) {
               this.items.refresh();
            }

            return Unit.INSTANCE;
      }
   }
}
