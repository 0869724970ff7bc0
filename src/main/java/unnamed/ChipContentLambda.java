/*
 * Adapts one of two ChipKt calls to the Compose Function2 shape. The constructor captures every
 * chip argument, three changed-flag ints and a branch selector. invoke later forwards all of them,
 * with the Composer and int it receives, to ChipKt.k when branch is 0 and to ChipKt.q otherwise.
 * All fields are final, so repeated invocations pass identical captured arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    /**
     * Picks the target call in invoke: 0 selects k, and any other value, negatives included,
     * selects q.
     */
    public final int branch;
    public final BorderStroke border;
    /**
     * These three ints go through unchanged and in the same order to both targets; nothing here
     * reads or alters them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final ChipColors colors;
    public final boolean enabled;
    public final ChipElevation elevation;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;

    /**
     * The last int parameter becomes branch, not a fourth flag; i, i2 and i3 map to changedFlags,
     * changedFlags1 and changedFlags2 in that order.
     */
    public ChipContentLambda(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Function2 function23, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.branch = i4;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer and the first a Composer; any other type
        // fails with a ClassCastException before a target is called.
        int intValue = ((Integer) obj2).intValue();
        switch (this.branch) {
            case 0:
                return ChipKt.k(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, intValue);
            default:
                return ChipKt.q(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, intValue);
        }
    }
}
