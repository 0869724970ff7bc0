/*
 * Captures the full argument list of a SecureTextFieldKt call and replays it when invoked with a
 * Composer and a changed int. Variant 0 forwards to SecureTextFieldKt.c and any other value to
 * SecureTextFieldKt.a. Every field is final and set once, so repeated invocations pass the same
 * captured values; only the composer and the int differ between calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.SecureTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SecureTextFieldLambda implements Function2 {
    /**
     * Passed last to the constructor and used only to choose the target in invoke.
     */
    public final int variant;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * The four Function2 slots are forwarded in declared order. Swapping two of them here or in a
     * call would reorder them at the target without any error.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final boolean otherFlag;
    public final InputTransformation inputTransformation;
    /**
     * mode and maskChar are passed straight through and never checked here.
     */
    public final int mode;
    public final char maskChar;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Shape shape;
    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * firstChanged, secondChanged and defaults are forwarded unchanged. They are separate from the
     * int that invoke receives, which goes after the Composer.
     */
    public final int firstChanged;
    public final int secondChanged;
    public final int defaults;

    /**
     * Takes twenty-one values, variant included, and stores each in its field without checks, so
     * null arguments reach the target as they are.
     */
    public SecureTextFieldLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean otherFlag, InputTransformation inputTransformation, int mode, char maskChar, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int firstChanged, int secondChanged, int defaults, int variant) {
        this.variant = variant;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.otherFlag = otherFlag;
        this.inputTransformation = inputTransformation;
        this.mode = mode;
        this.maskChar = maskChar;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.shape = shape;
        this.colors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.firstChanged = firstChanged;
        this.secondChanged = secondChanged;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches pass an identical argument list in identical order, so variant is the only
        // difference; for example, variant 3 falls to default and calls SecureTextFieldKt.a.
        switch (this.variant) {
            case 0:
                return SecureTextFieldKt.c(this.state, this.modifier, this.enabled, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.otherFlag, this.inputTransformation, this.mode, this.maskChar, this.keyboardOptions, this.keyboardActionHandler, this.shape, this.colors, this.interactionSource, this.firstChanged, this.secondChanged, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return SecureTextFieldKt.a(this.state, this.modifier, this.enabled, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.otherFlag, this.inputTransformation, this.mode, this.maskChar, this.keyboardOptions, this.keyboardActionHandler, this.shape, this.colors, this.interactionSource, this.firstChanged, this.secondChanged, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
