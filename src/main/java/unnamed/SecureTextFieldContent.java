/*
 * Captures every argument of a secure text field composable call and replays it when invoked with
 * a Composer and a boxed Integer. The constructor copies twenty-three values plus a mode. invoke
 * passes the same twenty-three, in constructor order, followed by the composer and the unboxed p1.
 * Mode 0 sends them to SecureTextFieldKt.e and any other value to SecureTextFieldKt.d, so the two
 * branches differ only in their target.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Forwards (composer, changed) to one of two secure text field composables, chosen by mode.
public final class SecureTextFieldContent implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * label is the only three-argument lambda here; the six slots and callback are two-argument
     * lambdas, matching the parameter types at their positions in the call.
     */
    public final Function3 label;
    public final TextFieldLabelPosition labelPosition;
    /**
     * firstFlag and secondFlag are both booleans, passed fourth and seventh; swapping them would
     * compile silently and change the callee's behaviour.
     */
    public final boolean firstFlag;
    public final TextFieldColors colors;
    public final TextFieldState state;
    public final boolean secondFlag;
    public final MutableInteractionSource interactionSource;
    /**
     * The six slots are passed strictly from firstSlot to sixthSlot. They share the Function2
     * type, so reordering fields, constructor parameters or call arguments would move content into
     * the wrong slot without a compile error.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    public final Function2 sixthSlot;
    /**
     * contentPadding through keyboardActionHandler fill positions fifteen to nineteen of the call,
     * each with a distinct type, so their order is checked by the compiler.
     */
    public final PaddingValues contentPadding;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Function2 callback;
    /**
     * Captured int passed before obscureChar; distinct from the int that invoke unboxes from p1
     * and passes after the composer.
     */
    public final int changed;
    /**
     * Passed as a char between changed and shape; only the constructor sets it.
     */
    public final char obscureChar;
    public final Shape shape;

    public SecureTextFieldContent(Modifier modifier, Function3 label, TextFieldLabelPosition labelPosition,
            boolean firstFlag, TextFieldColors colors, TextFieldState state, boolean secondFlag,
            MutableInteractionSource interactionSource, Function2 firstSlot, Function2 secondSlot,
            Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot,
            PaddingValues contentPadding, InputTransformation inputTransformation, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 callback,
            int changed, char obscureChar, Shape shape, int mode) {
        // Each argument is stored as given, with no copying or null checks; invoke reads the same
        // references on every call.
        this.mode = mode;
        this.modifier = modifier;
        this.label = label;
        this.labelPosition = labelPosition;
        this.firstFlag = firstFlag;
        this.colors = colors;
        this.state = state;
        this.secondFlag = secondFlag;
        this.interactionSource = interactionSource;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.contentPadding = contentPadding;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.callback = callback;
        this.changed = changed;
        this.obscureChar = obscureChar;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode = this.mode;
        if (mode == 0) {
            // p1 must be a non-null Integer, since intValue unboxes it.
            return SecureTextFieldKt.e(this.modifier, this.label, this.labelPosition, this.firstFlag, this.colors, this.state, this.secondFlag, this.interactionSource, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.contentPadding, this.inputTransformation, this.textStyle, this.keyboardOptions, this.keyboardActionHandler, this.callback, this.changed, this.obscureChar, this.shape, (Composer)p0, ((Integer)p1).intValue());
        }
        // Fallback for every mode other than 0.
        return SecureTextFieldKt.d(this.modifier, this.label, this.labelPosition, this.firstFlag, this.colors, this.state, this.secondFlag, this.interactionSource, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.contentPadding, this.inputTransformation, this.textStyle, this.keyboardOptions, this.keyboardActionHandler, this.callback, this.changed, this.obscureChar, this.shape, (Composer)p0, ((Integer)p1).intValue());
    }
}
