/*
 * Captures the full parameter set of a state-based text field so that Compose can run it later as
 * a function of a Composer and an int. The constructor copies its 25 value arguments, plus the
 * variant, into fields. invoke passes those values in the same order, followed by the Composer and
 * the unboxed Integer. Variant 0 sends them to OutlinedTextFieldKt.k and any other value to
 * TextFieldKt.e, so one class serves both kinds of text field.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * label is a three-argument composable slot, unlike the other content slots below, which are
     * Function2.
     */
    public final Function3 label;
    public final TextFieldLabelPosition labelPosition;
    public final boolean enabled;
    public final TextFieldColors colors;
    /**
     * state is a TextFieldState, which holds the edited text itself, so no separate value or
     * change callback is stored here.
     */
    public final TextFieldState state;
    public final boolean readOnly;
    public final TextFieldLineLimits lineLimits;
    public final OutputTransformation outputTransformation;
    public final MutableInteractionSource interactionSource;
    /**
     * placeholder through supportingText are stored as given, null included, and invoke forwards
     * them without checking them.
     */
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final PaddingValues contentPadding;
    public final boolean isError;
    /**
     * inputTransformation and outputTransformation sit far apart in the argument list, so keep
     * their positions in step when editing the constructor or either call.
     */
    public final InputTransformation inputTransformation;
    /**
     * textStyle, keyboardOptions and shape come only from the caller; no default is filled in
     * here.
     */
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler onKeyboardAction;
    /**
     * onTextLayout is only forwarded; invoke never calls it itself.
     */
    public final Function2 onTextLayout;
    public final ScrollState scrollState;
    public final Shape shape;

    /**
     * The argument order matches the forwarding order in invoke, with variant last. A mismatch
     * between the two would silently swap same-typed values, such as enabled, readOnly and
     * isError, or the six Function2 slots.
     */
    public OutlinedTextFieldWrapper(Modifier modifier, Function3 function3, TextFieldLabelPosition textFieldLabelPosition, boolean enabled, TextFieldColors textFieldColors, TextFieldState textFieldState, boolean readOnly, TextFieldLineLimits textFieldLineLimits, OutputTransformation outputTransformation, MutableInteractionSource mutableInteractionSource, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, PaddingValues paddingValues, boolean isError, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 onTextLayout, ScrollState scrollState, Shape shape, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = function3;
        this.labelPosition = textFieldLabelPosition;
        this.enabled = enabled;
        this.colors = textFieldColors;
        this.state = textFieldState;
        this.readOnly = readOnly;
        this.lineLimits = textFieldLineLimits;
        this.outputTransformation = outputTransformation;
        this.interactionSource = mutableInteractionSource;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.contentPadding = paddingValues;
        this.isError = isError;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.onKeyboardAction = keyboardActionHandler;
        this.onTextLayout = onTextLayout;
        this.scrollState = scrollState;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both calls get an identical argument list; the first invoke argument must be a Composer
        // and the second a boxed Integer, or the casts fail.
        switch (this.variant) {
            case 0:
                return OutlinedTextFieldKt.k(this.modifier, this.label, this.labelPosition, this.enabled, this.colors, this.state, this.readOnly, this.lineLimits, this.outputTransformation, this.interactionSource, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.contentPadding, this.isError, this.inputTransformation, this.textStyle, this.keyboardOptions, this.onKeyboardAction, this.onTextLayout, this.scrollState, this.shape, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldKt.e(this.modifier, this.label, this.labelPosition, this.enabled, this.colors, this.state, this.readOnly, this.lineLimits, this.outputTransformation, this.interactionSource, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.contentPadding, this.isError, this.inputTransformation, this.textStyle, this.keyboardOptions, this.onKeyboardAction, this.onTextLayout, this.scrollState, this.shape, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
