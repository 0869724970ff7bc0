/*
 * Function1 that, depending on kind, passes the stored TextFieldSelectionManager together with its
 * single argument to one of two helpers. Kind 0 calls CoreTextFieldKt.d with a
 * DisposableEffectScope. Any other kind calls TextFieldSelectionManager.b with LayoutCoordinates.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionLambda3 implements Function1 {
    public final int $kind;
    public final TextFieldSelectionManager $this_contextMenuBuilder;

    public TextFieldSelectionLambda3(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.$kind = i;
        this.$this_contextMenuBuilder = textFieldSelectionManager;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.$kind) {
            case 0:
                return CoreTextFieldKt.d(this.$this_contextMenuBuilder, (DisposableEffectScope) p);
            default:
                return TextFieldSelectionManager.b(this.$this_contextMenuBuilder, (LayoutCoordinates) p);
        }
    }
}
