/*
 * Stores the arguments of one badge call and replays them when Compose invokes this object with a
 * Composer and an int. Kind 0 goes to the Material 3 badge function and any other kind to the
 * Material one, with the same argument order.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition entry for a badge; kind 0 uses Material 3, any other kind Material.
 */
public final class BadgeLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Function3 $content;
    public final Modifier $modifier;
    public final Function3 $trailingText;
    public final int kind;

    /**
     * Kind is the last parameter, and the two ints before it become $$changed and $$changed1 in
     * that order.
     */
    public BadgeLambda(Function3 function3, Modifier modifier, Function3 function32, int i, int i2, int i3) {
        this.kind = i3;
        this.$content = function3;
        this.$modifier = modifier;
        this.$trailingText = function32;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Composer and Integer casts throw ClassCastException if invoke receives other
                // types.
                return BadgeKt.d(this.$content, this.$modifier, this.$trailingText, this.$$changed, this.$$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.BadgeKt.b(this.$content, this.$modifier, this.$trailingText, this.$$changed, this.$$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
