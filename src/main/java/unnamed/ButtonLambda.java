/*
 * Captures every argument of a Material 3 button call so the call can be run again later as a
 * two-argument function that takes a Composer and an int. invoke casts those two inputs and then
 * passes the stored values unchanged, in the same order, to one of five ButtonKt functions chosen
 * by the kind fixed at construction. All fields are final, so one instance always passes the same
 * argument references on each replay.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Two flag words passed through untouched as the 11th and 12th arguments of the target call,
     * just ahead of the composer.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public ButtonLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i3, int i4) {
        // kind is the last constructor parameter but is stored first. It only picks the target in
        // invoke and is never passed to ButtonKt.
        this.kind = i4;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a Number. It is unboxed here and passed last, after the
        // composer. A null or non-numeric value throws before any ButtonKt call is made.
        int intValue = ((Number) obj2).intValue();
        // Kinds 0 to 3 each have their own target. Any other value, such as 4 or -1, goes to the
        // default branch.
        switch (i) {
            case 0:
                return ButtonKt.n(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
            case 1:
                return ButtonKt.m(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
            case 2:
                return ButtonKt.l(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
            case 3:
                return ButtonKt.h(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
            default:
                return ButtonKt.e(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.padding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, composer, intValue);
        }
    }
}
