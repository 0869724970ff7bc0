/*
 * Captures the styling inputs of a Material 3 text field (colors, enabled and error flags, shape
 * and interaction source) and replays them as a two-argument Compose lambda taking the Composer
 * and the changed flags. Kind chooses the target: 0 to 2 call OutlinedTextFieldKt helpers, 3 calls
 * SearchBarDefaults, 4 and 5 call SecureTextFieldKt, and any other kind calls TextFieldKt. The two
 * constructors take their parameters in different orders, and the shorter one always sets kind 3.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda3 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Fixes kind to 3, so an instance built here always routes to SearchBarDefaults.f; colors come
     * first in this parameter order.
     */
    public TextFieldLambda3(TextFieldColors textFieldColors, boolean z, boolean z2, Shape shape, MutableInteractionSource mutableInteractionSource) {
        this.kind = 3;
        this.colors = textFieldColors;
        this.enabled = z;
        this.isError = z2;
        this.shape = shape;
        this.interactionSource = mutableInteractionSource;
    }

    /**
     * In this general constructor colors come fourth, after the interaction source, so arguments
     * must follow this order and not the other constructor's.
     */
    public TextFieldLambda3(boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, TextFieldColors textFieldColors, Shape shape, int i) {
        this.kind = i;
        this.enabled = z;
        this.isError = z2;
        this.interactionSource = mutableInteractionSource;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches pass the same five values in the order colors, enabled, isError, shape and
        // interaction source, then the Composer and the unboxed flags; only the called function
        // changes, and a null Integer throws on unboxing.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OutlinedTextFieldKt.i(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OutlinedTextFieldKt.c(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OutlinedTextFieldKt.l(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SearchBarDefaults.f(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SecureTextFieldKt.b(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SecureTextFieldKt.a(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
            // Kinds 6 and above, and negative kinds, end here.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldKt.i(colors, enabled, isError, shape, interactionSource, composer, intValue);
            }
        }
    }
}
