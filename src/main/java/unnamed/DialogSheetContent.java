/*
 * Composable wrapper that pairs a modifier with a content lambda and routes both to one of two
 * renderers. Kind 0 uses the AlertDialog helper, and any other kind uses the dark bottom sheet
 * scaffold's renderContent. The composer and changed mask from each recomposition are forwarded as
 * given.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffoldKt;

import kotlin.jvm.functions.Function2;

public final class DialogSheetContent implements Function2 {
  public final int kind;
  public final Modifier modifier;
  public final Function2 content;
  public DialogSheetContent(Modifier modifier, Function2 content, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.content = content;
  }
  @Override
  public final Object invoke(Object composerInput, Object changedInput) {
    int kind = this.kind;
    Function2 content = this.content;
    Modifier modifier = this.modifier;
    Composer composer = (Composer) composerInput;
    // The changed mask comes boxed as an Integer and is unboxed before being forwarded with the
    // composer.
    int changed = (Integer) changedInput;
    switch (kind) {
      case 0: return AlertDialogKt.e(modifier, content, composer, changed);
      default: return DarkBottomSheetScaffoldKt.renderContent(modifier, content, composer, changed);
    }
  }
}
