/*
 * Single-argument adapter that routes a value to one of nine SelectionManager operations picked by
 * kind. Before the call, the argument is cast to the type that operation expects:
 * DisposableEffectScope, Long, LayoutCoordinates, FocusState, Boolean or Selection. A mismatched
 * argument fails at the cast before any helper runs.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerAction implements Function1 {
  public final int kind;
  public final SelectionManager selectionManager;
  public SelectionManagerAction(SelectionManager selectionManager, int kind) {
    this.kind = kind;
    this.selectionManager = selectionManager;
  }
  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    SelectionManager selectionManager = this.selectionManager;
    switch (kind) {
      // Kind 0 goes to the selection container helper rather than a SelectionManager method, with
      // the manager passed alongside the effect scope.
      case 0: return SelectionContainerKt.a(selectionManager, (DisposableEffectScope) value);
      // Kinds 1, 2 and 8 all take a Long but reach different helpers, so the kind code, not the
      // value type, decides the call.
      case 1: return SelectionManager.g(selectionManager, (Long) value);
      case 2: return SelectionManager.k(selectionManager, (Long) value);
      case 3: return SelectionManager.j(selectionManager, (LayoutCoordinates) value);
      case 4: return SelectionManager.s(selectionManager, (FocusState) value);
      case 5: return SelectionManager.t(selectionManager, (Boolean) value);
      // Kinds 3 and 6 both take LayoutCoordinates and likewise differ only by target helper.
      case 6: return SelectionManager.h(selectionManager, (LayoutCoordinates) value);
      case 7: return SelectionManager.r(selectionManager, (Selection) value);
      // Kind 8 and any unlisted value use this helper.
      default: return SelectionManager.f(selectionManager, (Long) value);
    }
  }
}
