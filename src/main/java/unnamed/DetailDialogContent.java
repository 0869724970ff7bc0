/*
 * Adapts a PubHumanDetailBottomDialog to a two-argument composable function. invoke casts its
 * arguments to a Composer and an Integer of change flags. It then forwards them, with the dialog,
 * to one of two static lambda bodies chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.material.human.PubHumanDetailBottomDialog;

import kotlin.jvm.functions.Function2;

public final class DetailDialogContent implements Function2 {
   public final PubHumanDetailBottomDialog dialog;
   public final int kind;

   public DetailDialogContent(PubHumanDetailBottomDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      int changed = (Integer)o1;
      PubHumanDetailBottomDialog dialog = this.dialog;
      // Only kind 0 selects composeInnerContent$lambda$4; any other value falls to
      // composeContent$lambda$1.
      switch (this.kind) {
         case 0:
            return PubHumanDetailBottomDialog.composeInnerContent$lambda$4(dialog, composer, changed);
         default:
            return PubHumanDetailBottomDialog.composeContent$lambda$1(dialog, composer, changed);
      }
   }
}
