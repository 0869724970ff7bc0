/*
 * Captures every argument of a Material3 chip call and replays it when invoked with a Composer and
 * an Integer. The stored arguments are the click handler, content, modifier, enabled state,
 * leading icon, styling and interaction source. The kind fixed at construction routes the call to
 * ChipKt.N for 0 or ChipKt.v for any other value, with the same argument list either way.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable5 implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed and changed1 are fixed at construction and forwarded unchanged on every invocation,
     * while the Integer given to invoke can vary per call.
     */
    public final int changed;
    public final int changed1;

    /**
     * leadingIconFunction is stored in leadingIcon, which sits between enabled and shape, matching
     * the argument order both ChipKt calls use.
     */
    public ChipComposable5(Function0 function0, Function2 function2, Modifier modifier, boolean enabled, Function2 leadingIconFunction, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int kind) {
        this.kind = kind;
        this.onClick = function0;
        this.content = function2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIconFunction;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing
                // throws.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ChipKt.N(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, composer, intValue);
            // Kind 1, or any negative or larger kind, lands here.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ChipKt.v(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, composer2, intValue2);
        }
    }
}
