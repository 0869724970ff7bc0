/*
 * Captures the full parameter set of a text field call, together with four int masks, so it can be
 * replayed later as a two-argument Compose function. invoke casts its arguments to a Composer and
 * an int, then forwards all 23 field values, the four masks, the composer and that int to one of
 * two library entry points chosen by kind. Both targets receive an identical argument list in
 * identical order, so kind is the only thing that differs between the two paths.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda2 implements Function2 {
    public final int kind;

    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Takes 28 values with kind last; the order matches the field order and the order invoke
     * forwards them in, so a parameter added here must be inserted at the same position in both
     * calls.
     */
    public TextFieldLambda2(final String value, final Function1 onValueChange, final Modifier modifier, final boolean enabled, final boolean readOnly, final TextStyle textStyle, final Function2 label, final Function2 placeholder, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 prefix, final Function2 suffix, final Function2 supportingText, final boolean isError, final VisualTransformation visualTransformation, final KeyboardOptions keyboardOptions, final KeyboardActions keyboardActions, final boolean singleLine, final int maxLines, final int minLines, final MutableInteractionSource interactionSource, final Shape shape, final TextFieldColors colors, final int changedFlags1, final int changedFlags2, final int changedFlags3, final int changedFlags4, final int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        // The four masks are stored unchanged and forwarded verbatim after colors; they are never
        // combined with the change value passed to invoke.
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changed) {
        // Only 0 selects OutlinedTextFieldKt.h; every other kind, including negatives, goes to
        // TextFieldKt.d.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Unboxing here throws NullPointerException on a null argument and
                // ClassCastException on a non-Integer one, before any call is made.
                int changedValue = (Integer) changed;
                // Arguments are matched only by position, so two same-typed neighbours such as
                // maxLines and minLines, the four booleans or the seven Function2 slots can be
                // swapped without a compile error.
                return OutlinedTextFieldKt.h(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags1, this.changedFlags2, this.changedFlags3, this.changedFlags4, composer, changedValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changedValue = (Integer) changed;
                // Same list as the kind 0 call; keep the two in step when editing either.
                return TextFieldKt.d(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags1, this.changedFlags2, this.changedFlags3, this.changedFlags4, composer, changedValue);
            }
        }
    }
}
