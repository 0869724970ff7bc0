/*
 * Captures every argument of a TextFieldState-based Material 3 text field call. It replays them,
 * with the Composer and int supplied at invoke time, into OutlinedTextFieldKt.b when mode is 0 or
 * TextFieldKt.c for any other mode. Both targets receive the same 29 captured values in the same
 * order, so one class serves as deferred content for either the outlined or the non-outlined
 * variant.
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

public final class TextFieldContent4 implements Function2 {
    public final int mode;
    public final TextFieldState state;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * Set from the constructor's function27 parameter, which sits after lineLimits rather than
     * with the other Function2 parameters.
     */
    public final Function2 container;
    /**
     * Taken from constructor argument i4 and passed last among the captured values, after the
     * three change-flag ints.
     */
    public final int defaultFlags;
    public final boolean enabled;
    public final Function3 decorator;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    public final Modifier modifier;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 label;
    public final Function2 supportingText;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final TextFieldLineLimits lineLimits;
    public final ScrollState scrollState;
    public final Shape shape;
    public final MutableInteractionSource interactionSource;
    /**
     * changedFlags, changedFlags2 and changedFlags3 come from i, i2 and i3 and are forwarded
     * unchanged in that order.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Arguments are assigned by position, and the mode is the final int i5, not the first. A call
     * with i4 and i5 swapped would pick the other target and feed the mode in as defaultFlags. The
     * seven Function2 parameters share one type, so misordering them also compiles without
     * complaint.
     */
    public TextFieldContent4(TextFieldState textFieldState, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition, Function3 function3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z3, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 function27, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4, int i5) {
        this.mode = i5;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.labelPosition = textFieldLabelPosition;
        this.decorator = function3;
        this.prefix = function2;
        this.suffix = function22;
        this.label = function23;
        this.supportingText = function24;
        this.leadingIcon = function25;
        this.trailingIcon = function26;
        this.singleLine = z3;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.container = function27;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer and the unboxed int are appended after the 29 captured values. Seven
        // Function2 slots, three booleans and four ints share types, so reordering this list still
        // compiles but shifts values into the wrong parameters. Both branches must keep the order
        // shown.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxed from the Integer argument, so a null or non-Integer second argument
                // fails here.
                int intValue = ((Integer) obj2).intValue();
                return OutlinedTextFieldKt.b(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.decorator, this.prefix, this.suffix, this.label, this.supportingText, this.leadingIcon, this.trailingIcon, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActions, this.lineLimits, this.container, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags2, this.changedFlags3, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TextFieldKt.c(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.decorator, this.prefix, this.suffix, this.label, this.supportingText, this.leadingIcon, this.trailingIcon, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActions, this.lineLimits, this.container, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags2, this.changedFlags3, this.defaultFlags, composer2, intValue2);
        }
    }
}
