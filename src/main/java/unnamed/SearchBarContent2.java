/*
 * Captures every argument of a Material 3 search bar call so the call can be replayed as a
 * restartable composable lambda. Kind 0 sends the values to SearchBarKt.o and any other kind to
 * SearchBarKt.m. Each invoke unboxes the runtime's changed mask and passes it, with the composer,
 * after the stored values and captured masks.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent2 implements Function2 {
  public final int kind;
  /**
   * The search bar state object is shared by reference, so both helpers see its current expanded
   * state and other fields, not a snapshot.
   */
  public final SearchBarState searchBarState;
  public final Function2 inputField;
  public final Modifier modifier;
  public final Shape shape;
  public final SearchBarColors colors;
  /**
   * Width bounds are Compose Dp values held as raw floats; minWidth and maxWidth keep their order
   * in every call.
   */
  public final float minWidth;
  public final float maxWidth;
  public final Function2 trailingContent;
  public final DialogProperties dialogProperties;
  public final Function3 contentSlot;
  /**
   * changedBits and defaultBits are the masks from the original call. They are distinct from the
   * changed value supplied on each invoke, and both are forwarded.
   */
  public final int changedBits;
  public final int defaultBits;
  public SearchBarContent2(SearchBarState searchBarState, Function2 inputField,
      Modifier modifier, Shape shape, SearchBarColors colors, float minWidth, float maxWidth,
      Function2 trailingContent, DialogProperties dialogProperties, Function3 contentSlot,
      int changedBits, int defaultBits, int kind) {
    this.kind = kind;
    this.searchBarState = searchBarState;
    this.inputField = inputField;
    this.modifier = modifier;
    this.shape = shape;
    this.colors = colors;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.trailingContent = trailingContent;
    this.dialogProperties = dialogProperties;
    this.contentSlot = contentSlot;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }
  @Override
  public final Object invoke(Object composerInput, Object changedInput) {
    switch (kind) {
      case 0: {
        // The composer is cast and the boxed mask unboxed per call, which keeps the class a plain
        // Function2.
        Composer composer = (Composer) composerInput;
        int changed = (Integer) changedInput;
        // Argument order must match the helper's parameter list exactly. Swapping two same-typed
        // values, such as the two widths or two masks, would compile but change the layout.
        return SearchBarKt.o(
            searchBarState,
            inputField,
            modifier,
            shape,
            colors,
            minWidth,
            maxWidth,
            trailingContent,
            dialogProperties,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
      // Any kind other than 0 takes this branch with identical inputs.
      default: {
        Composer composer = (Composer) composerInput;
        int changed = (Integer) changedInput;
        return SearchBarKt.m(
            searchBarState,
            inputField,
            modifier,
            shape,
            colors,
            minWidth,
            maxWidth,
            trailingContent,
            dialogProperties,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
    }
  }
}
