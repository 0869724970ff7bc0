/*
 * Defers one of nine calls on a TextFieldSelectionState until it is invoked, choosing the helper
 * by kind. Kinds 0 to 2 go to BasicTextFieldKt, 3 to 5 go to TextFieldSelectionState itself, and
 * 6, 7 and all others go to TextFieldSelectionState_androidKt. The boolean results of kinds 0 and
 * 6 are boxed so that every branch returns an Object.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionLambda implements Function0 {
    public final int kind;
    public final TextFieldSelectionState state;

    /**
     * kind is final, so one instance always runs the same branch on every invoke.
     */
    public TextFieldSelectionLambda(TextFieldSelectionState textFieldSelectionState, int kind) {
        this.kind = kind;
        this.state = textFieldSelectionState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TextFieldSelectionState textFieldSelectionState = this.state;
        switch (i) {
            case 0:
                // The primitive boolean is boxed with Boolean.valueOf to satisfy Function0's
                // Object return type.
                return Boolean.valueOf(BasicTextFieldKt.b(textFieldSelectionState));
            case 1:
                return BasicTextFieldKt.r(textFieldSelectionState);
            case 2:
                return BasicTextFieldKt.u(textFieldSelectionState);
            case 3:
                return TextFieldSelectionState.f(textFieldSelectionState);
            case 4:
                return TextFieldSelectionState.c(textFieldSelectionState);
            case 5:
                return TextFieldSelectionState.j(textFieldSelectionState);
            case 6:
                return Boolean.valueOf(TextFieldSelectionState_androidKt.a(textFieldSelectionState));
            case 7:
                return TextFieldSelectionState_androidKt.c(textFieldSelectionState);
            // Covers kind 8 and any value not listed above, including negatives.
            default:
                return TextFieldSelectionState_androidKt.e(textFieldSelectionState);
        }
    }
}
