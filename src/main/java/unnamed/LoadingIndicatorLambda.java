/*
 * Stores the arguments of one of two composables, so either can be called again with a Composer
 * and an Integer. The constructor overload fixes the variant. (Modifier, int, ...) gives 0, which
 * draws the loading indicator. (int, Modifier, ...) gives 1, which calls the count-badge update in
 * the asset screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.common.anim.CommonLoadingKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorLambda implements Function2 {
   public final int variant;
   public final int value;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   /**
    * This constructor differs from the other only in the order of value and modifier, and that
    * order alone decides which composable runs.
    */
   public LoadingIndicatorLambda(int value, Modifier modifier, int changed, int defaults) {
      this.variant = 1;
      this.value = value;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   public LoadingIndicatorLambda(Modifier modifier, int value, int changed, int defaults) {
      this.variant = 0;
      this.modifier = modifier;
      this.value = value;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Integer changedValue = (Integer)changedArg;
      switch(this.variant) {
         case 0:
            // Both branches use the Integer argument only to throw if it is null. The stored flags
            // are used instead of its value.
            changedValue.intValue();
            // ORing in 1 sets the low bit of the stored flags before updateChangedFlags processes
            // them. The default branch passes the stored flags as they are.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            CommonLoadingKt.LoadingIndicator(this.modifier, this.value, (Composer)composer, updatedFlags, this.defaults);
            return Unit.INSTANCE;
         default:
            changedValue.getClass();
            return MineAigcAssetScreenKt.updateCountBadge(this.value, this.modifier, (Composer)composer, this.changed, this.defaults);
      }
   }
}
