/*
 * Wraps two composable lambdas as a Function3 whose first argument changes meaning with kind. For
 * kind 0 it is a Boolean, passed to SegmentedButtonDefaults.d after the lambdas. For kind 1 it is
 * a ColumnScope passed first to the Material 3 TabKt.b, and for any other kind it goes to the
 * older Material TabKt.b. The Composer and the unboxed flags int always come last.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabContent implements Function3 {
    // Selects which tab or segmented button composable is invoked.
    public final int kind;
    public final Function2 primary;
    public final Function2 secondary;

    public TabContent(Function2 primary, Function2 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * receiver is cast to Boolean or ColumnScope according to kind, so the wrong type for the kind
     * throws a ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return SegmentedButtonDefaults.d(this.primary, this.secondary, (Boolean) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return TabKt.b((ColumnScope) receiver, this.primary, this.secondary, (Composer) composer, ((Integer) changed).intValue());
            default:
                return androidx.compose.material.TabKt.b((ColumnScope) receiver, this.primary, this.secondary, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
