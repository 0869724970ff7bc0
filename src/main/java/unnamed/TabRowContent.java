/*
 * Replays a tab row call for the Compose runtime with the captured selected index, modifier, two
 * colours, tab content, indicator, divider and two flag ints. kind picks the implementation: 0
 * goes to the material library's TabRowKt.d, while 1, 2 and any other value go to material3
 * TabRowKt.r, B and a. The int received by invoke is forwarded as the last argument.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent implements Function2 {
    public final int kind;
    public final int defaultFlags;
    public final int dirty;
    public final long contentColor;
    public final long containerColor;
    public final Function2 divider;
    public final Function2 indicator;
    public final Modifier modifier;
    public final int selectedTabIndex;
    public final Function3 tabs;

    /**
     * dirty and defaultFlags arrive in that order and are passed on in the same order after
     * divider. Both are ints, and the two colours are both longs, so swapped arguments still
     * compile.
     */
    public TabRowContent(int selectedTabIndex, Modifier modifier, long contentColor, long containerColor, Function3 tabs, Function2 indicator, Function2 divider, int dirty, int defaultFlags, int kind) {
        this.kind = kind;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.tabs = tabs;
        this.indicator = indicator;
        this.divider = divider;
        this.dirty = dirty;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        int defaults = this.defaultFlags;
        int dirtyFlags = this.dirty;
        // Each branch unboxes the second argument, so a null Integer throws before any tab row
        // code runs. The Composer is passed after the two captured flag ints.
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TabRowKt.d(this.selectedTabIndex, this.modifier, this.contentColor, this.containerColor, this.tabs, this.indicator, this.divider, dirtyFlags, defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return androidx.compose.material3.TabRowKt.r(this.selectedTabIndex, this.modifier, this.contentColor, this.containerColor, this.tabs, this.indicator, this.divider, dirtyFlags, defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return androidx.compose.material3.TabRowKt.B(this.selectedTabIndex, this.modifier, this.contentColor, this.containerColor, this.tabs, this.indicator, this.divider, dirtyFlags, defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return androidx.compose.material3.TabRowKt.a(this.selectedTabIndex, this.modifier, this.contentColor, this.containerColor, this.tabs, this.indicator, this.divider, dirtyFlags, defaults, composer, intValue);
            }
        }
    }
}
