/*
 * Builds a no-argument reset action over a DigitalHumanRp and a MutableState: classId 0 clears the
 * state to null and then resets rp, and any other classId clears rp's material filter tags and
 * sets the state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;


import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class DigitalHumanResetAction implements Function0 {
   private final int classId;
   private final DigitalHumanRp rp;
   private final MutableState state;

   public DigitalHumanResetAction(DigitalHumanRp rp, MutableState state, int classId) {
      this.classId = classId;
      this.rp = rp;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.state;
      DigitalHumanRp rp = this.rp;
      switch (this.classId) {
         case 0: {
            state.setValue(null);
            rp.reset();
            return Unit.INSTANCE;
         }
         default: {
            // Throws NullPointerException here if rp is null, before any tag change.
            rp.getClass();
            rp.setMaterialFilterTags(EmptySet.INSTANCE);
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
   }
}
