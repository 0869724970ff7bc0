/*
 * Two-argument function that holds one TextFieldSelectionState and an int. invoke casts its
 * arguments to a Composer and an Integer, then passes the state, the int, the composer and the
 * unboxed integer to BasicTextFieldKt.k when caseIndex is 0, or to h for any other index.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldSelectionLambda2 implements Function2 {
    public final int caseIndex;
    public final TextFieldSelectionState selectionState;
    public final int value;

    /**
     * Watch the argument order: value is the second parameter and caseIndex the last, while the
     * fields list caseIndex first.
     */
    public TextFieldSelectionLambda2(TextFieldSelectionState textFieldSelectionState, int i, int i2) {
        this.caseIndex = i2;
        this.selectionState = textFieldSelectionState;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                return BasicTextFieldKt.k(this.selectionState, this.value, composer, intValue);
            default:
                return BasicTextFieldKt.h(this.selectionState, this.value, composer, intValue);
        }
    }
}
