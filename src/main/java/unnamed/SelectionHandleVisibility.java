/*
 * Zero-argument function that reports a boolean for one OffsetProvider, computed by one of two
 * selection handle helpers picked by kind. Kind 0 uses helper i and any other kind uses helper a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionHandleVisibility implements Function0 {
  public final int kind;
  public final OffsetProvider offsetProvider;
  public SelectionHandleVisibility(OffsetProvider offsetProvider, int kind) {
    this.kind = kind;
    this.offsetProvider = offsetProvider;
  }
  @Override
  public final Object invoke() {
    int kind = this.kind;
    OffsetProvider offsetProvider = this.offsetProvider;
    boolean visible;
    switch (kind) {
      case 0: visible = AndroidSelectionHandles_androidKt.i(offsetProvider); break;
      default: visible = AndroidSelectionHandles_androidKt.a(offsetProvider); break;
    }
    // The primitive result is autoboxed to Boolean because Function0 returns Object.
    return visible;
  }
}
