/*
 * Captures every argument of a chip call so that it can be replayed later as a Compose Function2
 * taking a Composer and an int. The kind value picks which of two ChipKt entry points receives the
 * stored arguments. Both receive them in the same order, followed by the Composer and int given to
 * invoke. All fields are final, so each replay passes identical values.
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

public final /* synthetic */ class ChipComposable2 implements Function2 {
    /**
     * A value of 0 routes to ChipKt.D, and any other value routes to ChipKt.H.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Function2 label;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function2 icon;
    public final /* synthetic */ Shape shape;
    public final /* synthetic */ ChipColors colors;
    public final /* synthetic */ ChipElevation elevation;
    public final /* synthetic */ BorderStroke border;
    public final /* synthetic */ MutableInteractionSource interactionSource;
    /**
     * changed and defaults are forwarded unchanged ahead of the Composer argument, while invoke's
     * own int is appended after it, so the two kinds of flags are never mixed.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * kind is the last parameter but is stored first, and the two ints just before it become
     * changed and defaults, so callers must keep this positional order.
     */
    public /* synthetic */ ChipComposable2(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.icon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts assume the caller passes a Composer and a boxed Integer, and other
                // types fail with ClassCastException before ChipKt is reached.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Whatever ChipKt.D returns is passed straight back as the result of invoke.
                return ChipKt.D(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ChipKt.H(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
