/*
 * Composable lambda that captures every argument of a Material3 chip call and replays it when
 * Compose invokes it with a Composer and an int. Kind 0 hands the arguments to ChipKt.u and any
 * other kind to ChipKt.g. In both cases the three flag ints pass through unchanged, followed by
 * the Composer and the incoming int.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable3 implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final Arrangement.Horizontal arrangement;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    /**
     * flags, flags1 and flags2 are forwarded in this order right after the interaction source;
     * swapping them changes which value each target receives.
     */
    public final int flags;
    public final int flags1;
    public final int flags2;

    /**
     * The last int becomes kind, while the three ints before it become flags, flags1 and flags2 in
     * order; all other arguments are stored unchanged for later replay.
     */
    public ChipComposable3(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Function2 function23, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.kind = i4;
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
        this.arrangement = horizontal;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.flags = i;
        this.flags1 = i2;
        this.flags2 = i3;
    }

    /**
     * Returns whatever the chosen ChipKt call returns, without inspecting it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer, or the cast throws; it is unboxed and
        // passed as the final argument of either target, after the Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ChipKt.u(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.arrangement, this.padding, this.interactionSource, this.flags, this.flags1, this.flags2, composer, intValue);
            default:
                return ChipKt.g(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.arrangement, this.padding, this.interactionSource, this.flags, this.flags1, this.flags2, composer, intValue);
        }
    }
}
