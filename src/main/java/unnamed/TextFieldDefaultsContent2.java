/*
 * Reruns a text-field helper from saved arguments, as a function of a Composer and an Integer. The
 * defaults field holds either an OutlinedTextFieldDefaults or a TextFieldDefaults receiver, and
 * kind says which. Kind 0 casts to the outlined receiver and calls OutlinedTextFieldDefaults.f;
 * any other kind casts to TextFieldDefaults and calls i. Both helpers receive the same saved
 * values in one fixed order, followed by the live Composer and flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsContent2 implements Function2 {
    public final int changed;

    public final int changed1;

    /**
     * Typed as Object so one class serves both receivers; a receiver that does not match kind
     * fails at the cast in invoke.
     */
    public final Object defaults;

    public final boolean enabled;

    public final boolean isError;

    public final int kind;

    public final Modifier modifier;

    public final InteractionSource interactionSource;

    public final Shape shape;

    public final TextFieldColors colors;

    /**
     * Declared before minHeight, yet the constructor and both helper calls take minHeight first,
     * then elevation.
     */
    public final float elevation;

    public final float minHeight;

    public TextFieldDefaultsContent2(Object defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float minHeight, float elevation, int changed, int changed1, int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.minHeight = minHeight;
        this.elevation = elevation;
        // changed and changed1 go to the helpers exactly as saved, with no updateChangedFlags step
        // in this class.
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                OutlinedTextFieldDefaults outlinedDefaults = (OutlinedTextFieldDefaults) this.defaults;
                Composer composer2 = (Composer) arg;
                int changedFlags = (Integer) arg2;
                return OutlinedTextFieldDefaults.f(outlinedDefaults, this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.minHeight, this.elevation, this.changed, this.changed1, composer2, changedFlags);
            default:
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.defaults;
                Composer composer = (Composer) arg;
                int changedFlags2 = (Integer) arg2;
                return TextFieldDefaults.i(textFieldDefaults, this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.minHeight, this.elevation, this.changed, this.changed1, composer, changedFlags2);
        }
    }
}
