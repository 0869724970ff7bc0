/*
 * Holds every argument of a text-field call so it can be replayed later as a function of a
 * Composer and an int of flags. The constructor copies its nineteen inputs into final fields.
 * invoke then picks one of two calls on BasicTextFieldKt by switching_field, casting value to
 * TextFieldValue for 0 and to String for any other number. It forwards the stored fields, followed
 * by the two runtime arguments, unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldWrapper implements Function2 {
    /**
     * Chooses the call in invoke: 0 reads value as a TextFieldValue and any other number reads it
     * as a String. A mismatch shows up as a ClassCastException when invoke runs, not at
     * construction.
     */
    public final int switching_field;
    /**
     * Typed as Object because its runtime type depends on switching_field, and the constructor
     * does not check it.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changed, changed1 and defaultFlags are never read or altered here; they are passed straight
     * through as the three ints just before the composer and flags.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public BasicTextFieldWrapper(Object instance, Function1 function1, Modifier modifier, boolean z10, boolean z11, TextStyle textStyle, KeyboardOptions it, KeyboardActions keyboardActions, boolean z12, int i10, VisualTransformation visualTransformation, Function1 function12, MutableInteractionSource mutableInteractionSource, Brush brush, Function3 function3, int i11, int i12, int i13, int i14) {
        // The variant number is the last constructor argument, not the first, so a caller adding a
        // new variant must keep it at the end.
        this.switching_field = i14;
        this.value = instance;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z10;
        this.readOnly = z11;
        this.textStyle = textStyle;
        this.keyboardOptions = it;
        this.keyboardActions = keyboardActions;
        this.singleLine = z12;
        this.maxLines = i10;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = function12;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = function3;
        this.changed = i11;
        this.changed1 = i12;
        this.defaultFlags = i13;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.switching_field) {
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                Composer composer = (Composer) composerArg;
                // Unboxing the incoming Integer; a null flagsArg would throw a
                // NullPointerException here before any call is made.
                int flags = (Integer) flagsArg;
                return BasicTextFieldKt.c(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, composer, flags);
            default:
                String string2 = (String) this.value;
                Composer composer2 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                return BasicTextFieldKt.a(string2, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, composer2, flags2);
        }
    }
}
