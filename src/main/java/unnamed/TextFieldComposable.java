/*
 * Restart lambda for Material3 text fields. It holds every argument of one text-field call and,
 * when invoked with a Composer and an int, passes them all back in a fixed order. Kind 0 goes to
 * OutlinedTextFieldKt.j and kind 1 to TextFieldKt.f. The two constructors differ only in where the
 * first Function2 slot appears in their parameter lists, and that position sets kind. Both targets
 * receive the same 23 stored values, then the Composer and the int unchanged.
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

public final class TextFieldComposable implements Function2 {
    // 0 renders the outlined text field, anything else the filled one.
    public final int kind;
    public final Modifier modifier;
    /**
     * The first composable slot. The kind-0 constructor takes it as its second parameter; the
     * kind-1 constructor takes it right after the interaction source.
     */
    public final Function2 slot1;
    public final boolean enabled;
    public final TextFieldColors colors;
    public final String value;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean isError;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are stored and forwarded without any check or clamping.
     */
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    /**
     * Slots 2 to 7 keep constructor order, so swapping two constructor arguments would move
     * content between slots without any compile error.
     */
    public final Function2 slot2;
    public final Function2 slot3;
    public final Function2 slot4;
    public final Function2 slot5;
    public final Function2 slot6;
    public final Function2 slot7;
    public final Shape shape;

    /**
     * Kind 0: slot1 is the second argument, right after the modifier, and every other value
     * follows in field order.
     */
    public TextFieldComposable(Modifier modifier, Function2 function2, boolean z, TextFieldColors textFieldColors, String str, Function1 function1, boolean z2, boolean z3, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Shape shape) {
        this.kind = 0;
        this.modifier = modifier;
        this.slot1 = function2;
        this.enabled = z;
        this.colors = textFieldColors;
        this.value = str;
        this.onValueChange = function1;
        this.readOnly = z2;
        this.isError = z3;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.slot2 = function22;
        this.slot3 = function23;
        this.slot4 = function24;
        this.slot5 = function25;
        this.slot6 = function26;
        this.slot7 = function27;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the filled-field branch. Only the constructors set kind, so
        // in practice it is 0 or 1.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The argument order must match OutlinedTextFieldKt.j exactly. The int from the
                // caller is passed through with no changed-flag adjustment.
                return OutlinedTextFieldKt.j(this.modifier, this.slot1, this.enabled, this.colors, this.value, this.onValueChange, this.readOnly, this.isError, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.interactionSource, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.shape, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same 23 values in the same order as the kind-0 branch; only the target function
                // differs.
                return TextFieldKt.f(this.modifier, this.slot1, this.enabled, this.colors, this.value, this.onValueChange, this.readOnly, this.isError, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.interactionSource, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.shape, composer2, intValue2);
            }
        }
    }

    /**
     * Kind 1: this parameter list has no leading slot. The first Function2, coming right after the
     * interaction source, becomes slot1, and the next six fill slots 2 to 7.
     */
    public TextFieldComposable(Modifier modifier, boolean z, TextFieldColors textFieldColors, String str, Function1 function1, boolean z2, boolean z3, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Shape shape) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = textFieldColors;
        this.value = str;
        this.onValueChange = function1;
        this.readOnly = z2;
        this.isError = z3;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.slot1 = function2;
        this.slot2 = function22;
        this.slot3 = function23;
        this.slot4 = function24;
        this.slot5 = function25;
        this.slot6 = function26;
        this.slot7 = function27;
        this.shape = shape;
    }
}
