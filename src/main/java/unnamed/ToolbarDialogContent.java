/*
 * Holds the arguments of one of three composable calls and replays them when invoked with a
 * Composer and changed value. Variants 0 and 1 rebuild a floating toolbar call through
 * FloatingToolbarKt.y or n, and variant 2 draws the generate dialog content. The fields are shared
 * untyped slots whose meaning depends on which constructor filled them, and each branch casts them
 * back to the types that constructor stored.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.ComfyApp;
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarDialogContent implements Function2 {
   public final int variant;
   /**
    * Holds a Modifier for variant 2 and a Function3 for the toolbar variants; likewise price holds
    * a ToolsWorkPrice or Function1, list a List or the first String, rp a ComfyuiRp or the second
    * String, and screenItf an AppScreenItf or the scope.
    */
   public final Object content;
   public final boolean expanded;
   public final Object dialogItf;
   public final Object app;
   public final Object price;
   public final Object list;
   public final Object rp;
   public final Object screenItf;
   public final State state;

   /**
    * Always selects variant 2, so the generate dialog branch sees exactly the types stored here.
    */
   public ToolbarDialogContent(Modifier modifier, GenerateDialogItf dialogItf, ComfyApp app, boolean expanded, ToolsWorkPrice price, List list,
         ComfyuiRp rp, AppScreenItf screenItf, State state) {
      this.variant = 2;
      this.content = modifier;
      this.dialogItf = dialogItf;
      this.app = app;
      this.expanded = expanded;
      this.price = price;
      this.list = list;
      this.rp = rp;
      this.screenItf = screenItf;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int changed;
      Composer composer;
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            changed = ((Integer)changedArg).intValue();
            // Variant 0 needs a RowScope in screenItf and variant 1 a ColumnScope; dialogItf and
            // app carry the leading and trailing Function3 values.
            return FloatingToolbarKt.y((Function3)this.content, this.state, (Function1)this.price, (String)this.list, (String)this.rp, this.expanded, (Function3)this.dialogItf, (Function3)this.app, (RowScope)this.screenItf, composer, changed);
         case 1:
            composer = (Composer)composerArg;
            changed = ((Integer)changedArg).intValue();
            return FloatingToolbarKt.n((Function3)this.content, this.state, (Function1)this.price, (String)this.list, (String)this.rp, this.expanded, (Function3)this.dialogItf, (Function3)this.app, (ColumnScope)this.screenItf, composer, changed);
         default:
            composer = (Composer)composerArg;
            changed = ((Integer)changedArg).intValue();
            return GenerateDialogKt.generateDialogContent((Modifier)this.content, (GenerateDialogItf)this.dialogItf, (ComfyApp)this.app, this.expanded, (ToolsWorkPrice)this.price, (List)this.list, (ComfyuiRp)this.rp, (AppScreenItf)this.screenItf, this.state, composer, changed);
      }
   }

   /**
    * Toolbar constructor; variant must be 0 or 1, since with 2 invoke casts the stored Function3
    * to Modifier and throws.
    */
   public ToolbarDialogContent(Function3 content, State state, Function1 callback, String text, String secondText, boolean expanded,
         Function3 leadingContent, Function3 trailingContent, Object scope, int variant) {
      this.variant = variant;
      this.content = content;
      this.state = state;
      this.price = callback;
      this.list = text;
      this.rp = secondText;
      this.expanded = expanded;
      this.dialogItf = leadingContent;
      this.app = trailingContent;
      this.screenItf = scope;
   }
}
