/*
 * Bundles three slot lambdas (title, text and buttons) into one composable Function2. invoke
 * unpacks the Composer and the changed-flags integer, then hands all three slots to a dialog
 * helper picked by kind.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogContentComposable implements Function2 {
   public final Function2 buttons;
   public final int kind;
   public final Function2 text;
   public final Function2 title;

   public DialogContentComposable(Function2 title, Function2 text, Function2 buttons, int kind) {
      this.kind = kind;
      this.title = title;
      this.text = text;
      this.buttons = buttons;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      int changed = (Integer)o1;
      // Kind 0 routes to the material AlertDialogKt.b helper, kind 1 to TimePickerDialogKt.m, and
      // any other value to TimePickerDialogKt.h.
      switch (this.kind) {
         case 0:
            return AlertDialogKt.b(this.title, this.text, this.buttons, composer, changed);
         case 1:
            return TimePickerDialogKt.m(this.title, this.text, this.buttons, composer, changed);
         default:
            return TimePickerDialogKt.h(this.title, this.text, this.buttons, composer, changed);
      }
   }
}
