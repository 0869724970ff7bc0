/*
 * Forwards a Boolean result to the selector's handleCameraResult and yields Unit. Every selector
 * value takes the same call.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferenceSelectorCallback implements Function1 {
   public final int classId;
   public final AICreativeReferenceSelectorRp selectorRp;

   public ReferenceSelectorCallback(AICreativeReferenceSelectorRp selectorRp, int classId) {
      this.classId = classId;
      this.selectorRp = selectorRp;
   }

   @Override
   public final Object invoke(Object p1) {
      AICreativeReferenceSelectorRp rp = this.selectorRp;
      // Unboxing happens before the switch, whatever the selector. A null argument throws
      // NullPointerException, and a non-Boolean one throws ClassCastException.
      boolean result = (Boolean)p1;
      switch (this.classId) {
         case 0:
            rp.handleCameraResult(result);
            return Unit.INSTANCE;
         default:
            rp.handleCameraResult(result);
            return Unit.INSTANCE;
      }
   }
}
