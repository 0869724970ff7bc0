/*
 * Wraps one color value as a two-argument function of a Composer and an int. Each call forwards
 * the color, the Composer and that int to one of four fixed routines, picked by the kind given to
 * the constructor.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickerHeaderKt;

import kotlin.jvm.functions.Function2;

public final class ColorComposableLambda implements Function2 {
   /**
    * Values 0, 1 and 2 pick fixed targets. Any other value, negative ones included, goes to the
    * header color box.
    */
   public final int kind;
   public final long color;

   public Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      switch(kind) {
   case 0:
      return AudioDialogKt.recomposeAudioColorBox(this.color, composer, changed);
   case 1:
      return DateRangePickerDefaults.b(this.color, composer, changed);
   case 2:
      return DigitalHumanDialogKt.recomposeDigitalHumanColorBox(this.color, composer, changed);
   default:
      return OralPickerHeaderKt.recomposeHeaderColorBox(this.color, composer, changed);
      }
   }

   public ColorComposableLambda(long color, int kind) {
      this.kind = kind;
      this.color = color;
   }
}
