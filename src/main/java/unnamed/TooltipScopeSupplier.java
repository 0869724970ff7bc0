/*
 * Defers a call on a stored TooltipScope: invoke passes the scope to TooltipKt.g when kind is 0
 * and to TooltipKt.i for every other kind, returning that result.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;

import kotlin.jvm.functions.Function0;

public final class TooltipScopeSupplier implements Function0 {
   public final int kind;
   public final TooltipScope tooltipScope;

   public TooltipScopeSupplier(TooltipScope tooltipScope, int kind) {
      this.kind = kind;
      this.tooltipScope = tooltipScope;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return TooltipKt.g(this.tooltipScope);
      default:
         return TooltipKt.i(this.tooltipScope);
      }
   }
}
