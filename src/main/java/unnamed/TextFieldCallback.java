/*
 * One-argument callback bound to a LegacyTextFieldState. The variant picks both the argument type
 * invoke expects and the static handler that receives it, and invoke returns that handler's
 * result.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldPointerModifier_commonKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TextFieldCallback implements Function1 {
    public final LegacyTextFieldState state;
    public final int variant;

    public TextFieldCallback(LegacyTextFieldState legacyTextFieldState, int variant) {
        this.variant = variant;
        this.state = legacyTextFieldState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 3 expect LayoutCoordinates, TextFieldValue, ImeAction and ImeAction in turn.
        // Any other code expects a Boolean for TextFieldPointerModifier_commonKt.b, and a
        // mismatched argument fails the cast.
        switch (this.variant) {
            case 0:
                return CoreTextFieldKt.s(this.state, (LayoutCoordinates) obj);
            case 1:
                return LegacyTextFieldState.a(this.state, (TextFieldValue) obj);
            case 2:
                return LegacyTextFieldState.c(this.state, (ImeAction) obj);
            case 3:
                return LegacyTextFieldState.b(this.state, (ImeAction) obj);
            default:
                return TextFieldPointerModifier_commonKt.b(this.state, (Boolean) obj);
        }
    }
}
