/*
 * Holds a modifier, a no-argument content callback and two saved flag ints. As a two-argument
 * function of a Composer and an int, it replays one of six button or header routines in the upload
 * card, generate dialog and hot follow screens. The int passed to invoke is unboxed and dropped;
 * the stored changed and changedDefault are sent instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
   // selects which composable body invoke restarts
   public final int kind;
   public final Modifier modifier;
   public final Function0 content;
   /**
    * Both are fixed at construction, so every invoke sends the same pair whatever its own
    * argument.
    */
   public final int changed;
   public final int changedDefault;

   public Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer c = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      Modifier modifier = this.modifier;
      // Kinds 0 to 4 map one to one onto the first five routines. 5 or any other value goes to
      // recomposeRankButton.
      switch(kind) {
   case 0:
      return FileUploadCardKt.recomposeUploadButton(modifier, this.content, c, this.changed, this.changedDefault);
   case 1:
      return GenerateDialogKt.recomposeGenerateButton(modifier, this.content, c, this.changed, this.changedDefault);
   case 2:
      return HotFollowEntryScreenKt.recomposeEntryHeader(modifier, this.content, c, this.changed, this.changedDefault);
   case 3:
      return HotFollowEntryScreenKt.recomposeEntryButton(modifier, this.content, c, this.changed, this.changedDefault);
   case 4:
      return HotFollowRankScreenKt.recomposeRankHeader(modifier, this.content, c, this.changed, this.changedDefault);
   default:
      return HotFollowRankScreenKt.recomposeRankButton(modifier, this.content, c, this.changed, this.changedDefault);
      }
   }

   public ScreenContentLambda6(Modifier modifier, Function0 content, int changed, int changedDefault, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * Differs from the first constructor only in taking content before modifier. Both set the same
    * fields, so either order gives identical behavior.
    */
   public ScreenContentLambda6(Function0 content, Modifier modifier, int changed, int changedDefault, int kind) {
      this.kind = kind;
      this.content = content;
      this.modifier = modifier;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }
}
