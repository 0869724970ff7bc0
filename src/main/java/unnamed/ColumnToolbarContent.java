/*
 * Composable content lambda that passes a stored content block and column scope to one of two
 * Material 3 helpers. Kind 0 goes to the floating toolbar helper and any other kind goes to the
 * search bar helper. The composer and changed mask come fresh from the Compose runtime on each
 * call.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColumnToolbarContent implements Function2 {
  public final int kind;
  public final Function3 content;
  public final ColumnScope columnScope;
  public ColumnToolbarContent(Function3 content, ColumnScopeInstance columnScope, int kind) {
    this.kind = kind;
    this.content = content;
    this.columnScope = columnScope;
  }
  @Override
  public final Object invoke(Object composerInput, Object changedInput) {
    int kind = this.kind;
    Composer composer = (Composer) composerInput;
    // The runtime's changed-bit mask arrives boxed as an Integer; it is unboxed and forwarded
    // unchanged.
    int changed = (Integer) changedInput;
    switch (kind) {
      case 0: return FloatingToolbarKt.h(content, columnScope, composer, changed);
      default: return SearchBarKt.w(content, columnScope, composer, changed);
    }
  }
}
