/*
 * Captures the full argument set of a Card call so it can be replayed later as a Function2 of a
 * Composer and an int. Each invoke casts its two arguments and forwards the stored fields, in
 * constructor order, to CardKt.h when kind is 0 or to CardKt.f otherwise.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposableLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function3 contentSlot;
    public final int changed;
    public final int changed1;

    /**
     * The last int selects the branch and the two before it are kept as changed and changed1, so a
     * call ending in (…, 5, 0, 1) stores changed 5, changed1 0 and kind 1.
     */
    public CardComposableLambda(Function0 function, Modifier modifier, boolean z, Shape shape, CardColors colors, CardElevation elevation, BorderStroke stroke, MutableInteractionSource source, Function3 function1, int i, int i1, int i2) {
        this.kind = i2;
        this.content = function;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = stroke;
        this.interactionSource = source;
        this.contentSlot = function1;
        this.changed = i;
        this.changed1 = i1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only kind 0 reaches h; 1, -1 or any other value takes the default branch to f.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer; unboxing null throws NullPointerException before
                // the call is made.
                int intValue = (Integer) p2;
                return CardKt.h(content, modifier, enabled, shape, colors, elevation, border, interactionSource, contentSlot, changed, changed1, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return CardKt.f(content, modifier, enabled, shape, colors, elevation, border, interactionSource, contentSlot, changed, changed1, composer, intValue);
            }
        }
    }
}
