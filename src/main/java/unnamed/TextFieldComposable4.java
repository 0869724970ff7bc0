/*
 * Holds a complete set of text-field arguments so a Compose call can be replayed later with a
 * given Composer and int. invoke forwards every stored field in constructor order to
 * OutlinedTextFieldKt.c for variant 0, or to TextFieldKt.d otherwise, and returns what that call
 * returns.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable4 implements Function2 {
    /**
     * The only field that is not forwarded; it picks the target and nothing else.
     */
    public final int variant;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed, changed1 and defaults are the three masks passed ahead of the composer; invoke
     * hands them on exactly as stored, whereas the runtime int comes from the caller on each call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters map by position: z and z2 are enabled and readOnly, z3 is isError, z4 is
     * singleLine, i is maxLines, i2 to i4 are the masks and i5 is the variant. Swapping two
     * booleans here still compiles but swaps their meanings.
     */
    public TextFieldComposable4(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z3, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.isError = z3;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0, such as 1 or -1, uses the TextFieldKt.d target; both targets
        // get the same 24 arguments in the same order, so a change to one list must be mirrored in
        // the other.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be an Integer; its value goes last, after the composer, and a null or
                // non-Integer throws before any text field is built.
                int changedValue = ((Integer) obj2).intValue();
                return OutlinedTextFieldKt.c(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.defaults, composer, changedValue);
            default:
                Composer composer2 = (Composer) obj;
                int changedValue2 = ((Integer) obj2).intValue();
                return TextFieldKt.d(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.defaults, composer2, changedValue2);
        }
    }
}
