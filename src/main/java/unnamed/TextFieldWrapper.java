/*
 * Captures twelve text field settings and replays them, in a fixed order, into one of two calls
 * when invoke runs. invoke receives a Function2, a Composer and a changed mask and appends them
 * after the captured values. It then calls OutlinedTextFieldKt.l for variant 0 or TextFieldKt.i
 * for any other variant. The captured values are passed identically to both, so the only
 * difference between variants is the function called.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldWrapper implements Function3 {
    public final int variant;
    public final String value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    /**
     * Four Function2 slots, label, placeholder, leading and trailing icon, are passed in that
     * order right after isError.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final TextFieldColors colors;

    /**
     * The last int is the variant; all other arguments map to fields in declaration order.
     */
    public TextFieldWrapper(String str, boolean z, boolean z2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, boolean z3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Shape shape, TextFieldColors textFieldColors, int i) {
        this.variant = i;
        this.value = str;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.isError = z3;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.shape = shape;
        this.colors = textFieldColors;
    }

    /**
     * The casts are unchecked: the first argument must be a Function2, the second a Composer and
     * the third a non-null Integer, or invoke throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Function2 function2 = this.label;
        Function2 function22 = this.placeholder;
        Function2 function23 = this.leadingIcon;
        Function2 function24 = this.trailingIcon;
        TextFieldColors textFieldColors = this.colors;
        Shape shape = this.shape;
        String str = this.value;
        boolean z = this.enabled;
        boolean z2 = this.singleLine;
        VisualTransformation visualTransformation = this.visualTransformation;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        boolean z3 = this.isError;
        switch (i) {
            case 0:
                // The Function2 argument from invoke comes after colors, followed by the Composer
                // and the unboxed int.
                return OutlinedTextFieldKt.l(str, z, z2, visualTransformation, mutableInteractionSource, z3, function2, function22, function23, function24, shape, textFieldColors, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TextFieldKt.i(str, z, z2, visualTransformation, mutableInteractionSource, z3, function2, function22, function23, function24, shape, textFieldColors, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
