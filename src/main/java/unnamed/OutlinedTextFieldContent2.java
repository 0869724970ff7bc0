/*
 * Packages the enabled and read-only flags, interaction source, colors and shape of an outlined
 * text field. One of two OutlinedTextFieldKt functions can then be invoked later with a Composer
 * and an Integer. Kind 0 calls i and any other value calls m, each with the same stored arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent2 implements Function2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;
    public final int kind;

    public OutlinedTextFieldContent2(boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, TextFieldColors textFieldColors, Shape shape, int i) {
        this.kind = i;
        this.enabled = z;
        this.readOnly = z2;
        this.interactionSource = mutableInteractionSource;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches cast the Composer and pass the incoming Integer through unchanged.
                // A null or non-Integer second argument therefore throws before the call.
                return OutlinedTextFieldKt.i(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OutlinedTextFieldKt.m(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
