/*
 * Captures every argument of a Material 3 toggle button call so the call can be run again later as
 * a two-argument function taking a Composer and an int. invoke casts both inputs and passes the
 * stored values, in unchanged order, to one of four ToggleButtonKt functions chosen by kind.
 * Fields are final, so each replay uses the same references and flag words.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleButtonLambda implements Function2 {
    public final int kind;
    /**
     * The checked state as captured. A replay does not read any newer value, so a changed state
     * needs a new instance.
     */
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToggleButtonShapes shapes;
    public final ToggleButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Three flag words passed untouched as the 12th, 13th and 14th arguments of the target call,
     * ahead of the composer and the int from invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ToggleButtonLambda(boolean z, Function1 function1, Modifier modifier, boolean z2, ToggleButtonShapes toggleButtonShapes, ToggleButtonColors toggleButtonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i3, int i4, int i5) {
        // The fifth int parameter is the kind. The first three become the flag words, in order.
        // kind is never forwarded.
        this.kind = i5;
        this.checked = z;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.enabled = z2;
        this.shapes = toggleButtonShapes;
        this.colors = toggleButtonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags1 = i3;
        this.changedFlags2 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a Number. It is unboxed and passed last, so a null or
        // non-numeric value throws before any target runs.
        int intValue = ((Number) obj2).intValue();
        // Kinds 0 to 2 select d, e and f. Any other value, such as 3 or -1, selects c.
        switch (i) {
            case 0:
                return ToggleButtonKt.d(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, composer, intValue);
            case 1:
                return ToggleButtonKt.e(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, composer, intValue);
            case 2:
                return ToggleButtonKt.f(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, composer, intValue);
            default:
                return ToggleButtonKt.c(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, composer, intValue);
        }
    }
}
