/*
 * Stores the full argument list of a Material text field composition so that Compose can replay it
 * as a two-argument callback. The fields are set once and passed on unchanged, in declaration
 * order, to either OutlinedTextFieldKt.h or TextFieldKt.f. The composer and the flags received by
 * invoke follow them. Both branches use one shared argument list, so the two targets take the same
 * parameters in the same order.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Captures all parameters of a Material text field call and composes it again with them:
// mode 0 the outlined text field, any other mode the plain text field.
public final class TextFieldContent implements Function2 {
    /**
     * 0 selects the outlined field; every other value selects the plain field.
     */
    public final int mode;
    /**
     * The text as it was when this object was built; it is final, so a new value reaches callers
     * only through onValueChange and a new instance.
     */
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final VisualTransformation visualTransform;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean active;
    public final int maxLines;
    /**
     * Passed through as given; this class builds none of the objects it forwards.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * flagsA, flagsB and flagsC go on untouched after colors, and the int received by invoke is
     * placed after the composer.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public TextFieldContent(String text, Function1 onValueChange, Modifier modifier,
                            boolean enabled, boolean readOnly, TextStyle textStyle,
                            Function2 label, Function2 placeholder,
                            Function2 leadingIcon, Function2 trailingIcon, boolean singleLine,
                            VisualTransformation visualTransform,
                            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
                            boolean active, int maxLines,
                            MutableInteractionSource interactionSource, Shape shape,
                            TextFieldColors colors,
                            int flagsA, int flagsB, int flagsC, int mode) {
        // mode is last in the parameter list but stored first; the order of the assignments has no
        // effect because every field is independent and final.
        this.mode = mode;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.visualTransform = visualTransform;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.active = active;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Any non-zero mode, not only 1, takes the plain TextField branch.
        if (mode == 0) {
            // OutlinedTextField variant
            return OutlinedTextFieldKt.h(
                text, onValueChange, modifier, enabled, readOnly, textStyle,
                label, placeholder, leadingIcon, trailingIcon, singleLine,
                visualTransform, keyboardOptions, keyboardActions, active, maxLines,
                interactionSource, shape, colors, flagsA, flagsB, flagsC,
                (Composer) composer, (Integer) flags
            );
        } else {
            // TextField variant
            return TextFieldKt.f(
                text, onValueChange, modifier, enabled, readOnly, textStyle,
                label, placeholder, leadingIcon, trailingIcon, singleLine,
                visualTransform, keyboardOptions, keyboardActions, active, maxLines,
                interactionSource, shape, colors, flagsA, flagsB, flagsC,
                (Composer) composer, (Integer) flags
            );
        }
    }
}
