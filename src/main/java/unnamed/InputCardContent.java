/*
 * Replays a ComfyUI input card composable with a captured node, ComfyuiRp and modifier when called
 * with a Composer. Variant 0 draws a file upload card and any other variant a text input card;
 * both return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TextInputCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputCardContent implements Function2 {
   public final int variant;
   public final InNode node;
   public final ComfyuiRp rp;
   public final Modifier modifier;
   public final int changedFlags;
   public final int extraFlags;

   public InputCardContent(InNode node, ComfyuiRp rp, Modifier modifier, int changedFlags, int extraFlags, int variant) {
      this.variant = variant;
      this.node = node;
      this.rp = rp;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            // The captured changed flags get bit 0 set before updateChangedFlags, so 6 becomes 7
            // and 7 stays 7; the changed value passed to invoke is ignored and extraFlags goes
            // through untouched.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            FileUploadCardKt.FileUploadCard(this.node, this.rp, this.modifier, composer, updatedFlags, this.extraFlags);
            return Unit.INSTANCE;
         default:
            composer = (Composer)composerArg;
            // Same flag handling as variant 0, written inline.
            TextInputCardKt.TextInputCard(this.node, this.rp, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
            return Unit.INSTANCE;
      }
   }
}
