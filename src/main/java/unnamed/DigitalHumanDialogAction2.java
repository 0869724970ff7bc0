/*
 * Runs one of two actions on a captured DigitalHumanRp, chosen by a selector fixed at
 * construction, and always yields Unit. Selector 0 clears the dialog filter tags by setting an
 * empty set, and any other value switches the selection to smart matching.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanSelection;


import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class DigitalHumanDialogAction2 implements Function0 {
   public final int classId;
   public final DigitalHumanRp digitalHumanRp;

   public DigitalHumanDialogAction2(DigitalHumanRp digitalHumanRp, int classId) {
      this.classId = classId;
      this.digitalHumanRp = digitalHumanRp;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            DigitalHumanRp rp = this.digitalHumanRp;
            rp.setDialogFilterTags(EmptySet.INSTANCE);
            return Unit.INSTANCE;
         }
         default: {
            DigitalHumanRp rp = this.digitalHumanRp;
            // Reads the tab value when the action fires, so the smart match follows whichever tab
            // is selected at that moment. It then confirms the selection with both flags false.
            rp.setSelection(new DigitalHumanSelection.SmartMatch(rp.selectedTab.getValue()));
            rp.confirmSelection(false, false);
            return Unit.INSTANCE;
         }
      }
   }
}
