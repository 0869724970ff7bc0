/*
 * Turns a captured Saver into a one-argument function over a MutableState: classId 0 passes both
 * to RememberSaveableKt.a and any other value to SavedStateHandleSaverKt.c, returning that call's
 * result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function1;

public final class SaverLambda implements Function1 {
   private final int classId;
   private final Saver saver;

   public SaverLambda(Saver saver, int classId) {
      this.classId = classId;
      this.saver = saver;
   }

   @Override
   public final Object invoke(Object stateArg) {
      Saver saver = this.saver;
      // The cast runs before the switch, so a non-MutableState argument fails in every branch.
      MutableState state = (MutableState) stateArg;
      switch (this.classId) {
      case 0:
         return RememberSaveableKt.a(saver, state);
      default:
         return SavedStateHandleSaverKt.c(saver, state);
      }
   }
}
