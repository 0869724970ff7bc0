/*
 * Captures the full argument set of a Material3 text field and replays it as a function of a
 * Composer and an Integer. Both constructors fill the same fields, but they take them in different
 * orders and fix different variants. invoke passes every field in one shared order, then the
 * composer and the unboxed integer. The target is OutlinedTextFieldKt.e for variant 0 and
 * TextFieldKt.g otherwise. Nothing is recomputed between calls, so every call sees the values
 * captured at construction.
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

public final class TextFieldContentLambda implements Function2 {
    /**
     * The constructor whose second parameter is the label sets 0, and the one whose second
     * parameter is the readOnly boolean sets 1. Only 0 leads to the outlined field function.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function2 label;
    public final boolean readOnly;
    public final TextFieldColors colors;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean isError;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Shape shape;

    /**
     * Here the order is modifier, readOnly, colors and so on, followed by seven Function2 values.
     * The first of these becomes label, and the rest fill placeholder, leadingIcon, trailingIcon,
     * prefix, suffix and supportingText in that order. Both constructors have the same parameter
     * types in a different order, so Java picks between them by whether the second argument is a
     * boolean or a Function2.
     */
    public TextFieldContentLambda(Modifier modifier, boolean z, TextFieldColors textFieldColors, TextFieldValue textFieldValue, Function1 function1, boolean z2, boolean z3, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Shape shape) {
        this.variant = 1;
        this.modifier = modifier;
        this.readOnly = z;
        this.colors = textFieldColors;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.enabled = z2;
        this.singleLine = z3;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.prefix = function25;
        this.suffix = function26;
        this.supportingText = function27;
        this.shape = shape;
    }

    /**
     * Casts the first argument to Composer and unboxes the second. A null or non-Integer second
     * argument throws before the target is called. The target's return value is returned as it is.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objO;
        // Both branches pass the fields in the same order, with label second, whichever
        // constructor filled them. The variant alone decides the target function.
        switch (this.variant) {
            case 0:
                objO = OutlinedTextFieldKt.e(this.modifier, this.label, this.readOnly, this.colors, this.value, this.onValueChange, this.enabled, this.singleLine, this.textStyle, this.keyboardOptions, this.keyboardActions, this.isError, this.maxLines, this.minLines, this.visualTransformation, this.interactionSource, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.shape, (Composer) obj, ((Integer) obj2).intValue());
                break;

            // Reached by variant 1, and by any other non-zero value, although the constructors set
            // only 0 or 1.
            default:
                objO = TextFieldKt.g(this.modifier, this.label, this.readOnly, this.colors, this.value, this.onValueChange, this.enabled, this.singleLine, this.textStyle, this.keyboardOptions, this.keyboardActions, this.isError, this.maxLines, this.minLines, this.visualTransformation, this.interactionSource, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.shape, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return objO;
    }

    /**
     * Label is the second parameter here, and the six remaining Function2 values run from
     * placeholder to supportingText. This produces the same field layout as the other constructor
     * from a different argument order, so passing arguments in that constructor's order would
     * shift every slot.
     */
    public TextFieldContentLambda(Modifier modifier, Function2 function2, boolean z, TextFieldColors textFieldColors, TextFieldValue textFieldValue, Function1 function1, boolean z2, boolean z3, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Shape shape) {
        this.variant = 0;
        this.modifier = modifier;
        this.label = function2;
        this.readOnly = z;
        this.colors = textFieldColors;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.enabled = z2;
        this.singleLine = z3;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.prefix = function25;
        this.suffix = function26;
        this.supportingText = function27;
        this.shape = shape;
    }
}
