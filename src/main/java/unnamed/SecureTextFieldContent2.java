/*
 * Stores every argument of one SecureTextFieldKt call, twenty-three values and four changed masks,
 * and replays it when invoked with a Composer and an Integer. kind, the constructor's last
 * argument, picks the target: 0 calls SecureTextFieldKt.c and any other value calls
 * SecureTextFieldKt.f. Both branches copy the fields into locals in constructor order and pass
 * them unchanged, so both targets take the same parameter list.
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

public final class SecureTextFieldContent2 implements Function2 {
    /**
     * Read on every invoke, so the same object always reaches the same target.
     */
    public final int kind;
    /**
     * Every field is final and set only by the constructor, so repeated invokes pass identical
     * values.
     */
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    /**
     * The only Function3 among the slot arguments; the other seven function fields are Function2
     * values.
     */
    public final Function3 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 container;
    /**
     * Held as a primitive boolean and passed thirteenth, right after the container function.
     */
    public final boolean singleLine;
    public final InputTransformation inputTransformation;
    /**
     * An int passed fifteenth; the constructor takes it as i2, ahead of the four masks i3 to i6.
     */
    public final int minLines;
    /**
     * Passed as a primitive char between minLines and keyboardOptions, so its position in both
     * calls must stay the same.
     */
    public final char mask;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final Function2 textContent;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * Passed last among the stored values, directly before the four masks.
     */
    public final MutableInteractionSource interactionSource;
    /**
     * The four masks are passed as stored, without updateChangedFlags, unlike
     * AnimatedTabRowLambda, which rebuilds its masks on each call.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * Parameter order matches the call order in invoke for all twenty-seven stored values; only
     * kind, taken from the last parameter, is left out of the calls.
     */
    public SecureTextFieldContent2(TextFieldState textFieldState, Modifier modifier, boolean z, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition, Function3 function3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z2, InputTransformation inputTransformation, int i2, char c3, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 function27, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i3, int i4, int i5, int i6, int i7) {
        this.kind = i7;
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = textStyle;
        this.labelPosition = textFieldLabelPosition;
        this.placeholder = function3;
        this.leadingIcon = function2;
        this.trailingIcon = function22;
        this.prefix = function23;
        this.suffix = function24;
        this.supportingText = function25;
        this.container = function26;
        this.singleLine = z2;
        this.inputTransformation = inputTransformation;
        this.minLines = i2;
        this.mask = c3;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActionHandler;
        this.textContent = function27;
        this.shape = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = i3;
        this.changed2 = i4;
        this.changed3 = i5;
        this.changed4 = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, negative values included, takes the default branch.
        switch (this.kind) {
            case 0:
                TextFieldState textFieldState = this.textFieldState;
                Modifier modifier = this.modifier;
                boolean z = this.enabled;
                TextStyle textStyle = this.textStyle;
                TextFieldLabelPosition textFieldLabelPosition = this.labelPosition;
                Function3 function3 = this.placeholder;
                Function2 function2 = this.leadingIcon;
                Function2 function22 = this.trailingIcon;
                Function2 function23 = this.prefix;
                Function2 function24 = this.suffix;
                Function2 function25 = this.supportingText;
                Function2 function26 = this.container;
                boolean z2 = this.singleLine;
                InputTransformation inputTransformation = this.inputTransformation;
                int i2 = this.minLines;
                char c3 = this.mask;
                KeyboardOptions keyboardOptions = this.keyboardOptions;
                KeyboardActionHandler keyboardActionHandler = this.keyboardActions;
                Function2 function27 = this.textContent;
                Shape shape = this.shape;
                TextFieldColors textFieldColors = this.colors;
                PaddingValues paddingValues = this.contentPadding;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                int i3 = this.changed;
                int i4 = this.changed2;
                int i5 = this.changed3;
                int i6 = this.changed4;
                // The Composer and the unboxed Integer are cast after the stored values are read
                // and are appended after the four masks.
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing, and a
                // non-Integer throws ClassCastException, in both cases before SecureTextFieldKt is
                // called.
                int intValue = ((Integer) obj2).intValue();
                // The target's result is returned unchanged as invoke's result.
                return SecureTextFieldKt.c(textFieldState, modifier, z, textStyle, textFieldLabelPosition, function3, function2, function22, function23, function24, function25, function26, z2, inputTransformation, i2, c3, keyboardOptions, keyboardActionHandler, function27, shape, textFieldColors, paddingValues, mutableInteractionSource, i3, i4, i5, i6, composer, intValue);
            // Mirrors kind 0 field for field, so any change to the argument list has to be made in
            // both branches.
            default:
                TextFieldState textFieldState2 = this.textFieldState;
                Modifier modifier2 = this.modifier;
                boolean z3 = this.enabled;
                TextStyle textStyle2 = this.textStyle;
                TextFieldLabelPosition textFieldLabelPosition2 = this.labelPosition;
                Function3 function32 = this.placeholder;
                Function2 function28 = this.leadingIcon;
                Function2 function29 = this.trailingIcon;
                Function2 function210 = this.prefix;
                Function2 function211 = this.suffix;
                Function2 function212 = this.supportingText;
                Function2 function213 = this.container;
                boolean z4 = this.singleLine;
                InputTransformation inputTransformation2 = this.inputTransformation;
                int i7 = this.minLines;
                char c4 = this.mask;
                KeyboardOptions keyboardOptions2 = this.keyboardOptions;
                KeyboardActionHandler keyboardActionHandler2 = this.keyboardActions;
                Function2 function214 = this.textContent;
                Shape shape2 = this.shape;
                TextFieldColors textFieldColors2 = this.colors;
                PaddingValues paddingValues2 = this.contentPadding;
                MutableInteractionSource mutableInteractionSource2 = this.interactionSource;
                int i8 = this.changed;
                int i9 = this.changed2;
                int i10 = this.changed3;
                int i11 = this.changed4;
                // Same casts as kind 0, with the same failure cases.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Returns whatever SecureTextFieldKt.f returns, unchanged.
                return SecureTextFieldKt.f(textFieldState2, modifier2, z3, textStyle2, textFieldLabelPosition2, function32, function28, function29, function210, function211, function212, function213, z4, inputTransformation2, i7, c4, keyboardOptions2, keyboardActionHandler2, function214, shape2, textFieldColors2, paddingValues2, mutableInteractionSource2, i8, i9, i10, i11, composer2, intValue2);
        }
    }

}
