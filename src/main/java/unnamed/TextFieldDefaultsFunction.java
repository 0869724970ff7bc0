/*
 * Defers one of four text field defaults calls as a two-argument Compose lambda. It captures the
 * enabled flag, error flag, interaction source and colours, and invoke passes them with the
 * Composer and the unboxed changed mask to the helper chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsFunction implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    /**
     * Typed as Object because kinds 0 to 2 cast it to the material3 TextFieldColors, while the
     * default kind casts it to androidx.compose.material TextFieldColors; the caller must pair
     * each kind with the matching class.
     */
    public final Object colors;
    public final int kind;

    public TextFieldDefaultsFunction(boolean enabled, boolean isError, InteractionSource interactionSource, Object colors, int i) {
        this.kind = i;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Object colors = this.colors;
        InteractionSource interactionSource = this.interactionSource;
        boolean isError = this.isError;
        boolean enabled = this.enabled;
        // Kinds 0 and 1 use OutlinedTextFieldDefaults, 2 uses material3 TextFieldDefaults, and 3
        // or any other value uses the androidx.compose.material TextFieldDefaults.
        switch (i) {
            case 0:
                return OutlinedTextFieldDefaults.c(enabled, isError, interactionSource, (TextFieldColors) colors, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return OutlinedTextFieldDefaults.h(enabled, isError, interactionSource, (TextFieldColors) colors, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return TextFieldDefaults.a(enabled, isError, interactionSource, (TextFieldColors) colors, (Composer) composer, ((Integer) changed).intValue());
            default:
                return androidx.compose.material.TextFieldDefaults.e(enabled, isError, interactionSource, (androidx.compose.material.TextFieldColors) colors, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
