/*
 * Holds the arguments of a Material 3 text field call so the field can be called again with a new
 * Composer and changed value. Kind 0 calls the OutlinedTextField helper f; any other kind calls
 * the TextField helper b. Each helper gets the same 27 stored values in the same order, followed
 * by the Composer and the integer from invoke. The stored values never change after construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    /**
     * Selects the helper in invoke. It is the last constructor parameter, after the four masks.
     */
    public final int kind;
    public final TextFieldValue textFieldValue;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Four booleans are passed at fixed positions: the first two right after modifier, the third
     * after the slots, and the fourth after keyboardActions.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final TextStyle textStyle;
    /**
     * Seven composable slots are passed by position only. Reordering them here or in the
     * constructor silently swaps which helper parameter each one fills.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    public final Function2 sixthSlot;
    public final Function2 seventhSlot;
    public final boolean thirdFlag;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean fourthFlag;
    /**
     * Two ints are passed unchanged between fourthFlag and interactionSource.
     */
    public final int firstCount;
    public final int secondCount;
    /**
     * The interaction source, shape and colors follow the counts, in this order.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * Four int masks come last, just before the Composer and the invoke integer, in the order
     * stored.
     */
    public final int firstMask;
    public final int secondMask;
    public final int thirdMask;
    public final int fourthMask;

    /**
     * Each constructor argument is stored in the field of the same name. Kind comes last, so a
     * caller must pass all 27 values before it.
     */
    public OutlinedTextFieldContent(TextFieldValue textFieldValue, Function1 onValueChange, Modifier modifier,
            boolean firstFlag, boolean secondFlag, TextStyle textStyle, Function2 firstSlot, Function2 secondSlot,
            Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot,
            Function2 seventhSlot, boolean thirdFlag, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean fourthFlag, int firstCount,
            int secondCount, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            int firstMask, int secondMask, int thirdMask, int fourthMask, int kind) {
        this.kind = kind;
        this.textFieldValue = textFieldValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.textStyle = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.seventhSlot = seventhSlot;
        this.thirdFlag = thirdFlag;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.fourthFlag = fourthFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
        this.thirdMask = thirdMask;
        this.fourthMask = fourthMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two branches differ only in the helper called; the argument list is identical.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                // The helper's return value is handed back as is.
                return OutlinedTextFieldKt.f(this.textFieldValue, this.onValueChange, this.modifier, this.firstFlag,
                        this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot,
                        this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.thirdFlag,
                        this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag,
                        this.firstCount, this.secondCount, this.interactionSource, this.shape, this.colors,
                        this.firstMask, this.secondMask, this.thirdMask, this.fourthMask, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldKt.b(this.textFieldValue, this.onValueChange, this.modifier, this.firstFlag,
                        this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot,
                        this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.thirdFlag,
                        this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag,
                        this.firstCount, this.secondCount, this.interactionSource, this.shape, this.colors,
                        this.firstMask, this.secondMask, this.thirdMask, this.fourthMask, composer2, intValue);
            }
        }
    }
}
