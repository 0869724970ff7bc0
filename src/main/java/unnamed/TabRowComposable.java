/*
 * Replays a tab-row call on recomposition: the constructor stores every argument, and invoke
 * forwards them unchanged with the Composer and flags to the material function for variant 0 or
 * the material3 function for any other variant. Both calls use the same argument order.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared recomposition lambda for tab rows; the body is selected by variant.
public final class TabRowComposable implements Function2 {
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    public final int changed;
    public final int defaults;
    public final int variant;

    /**
     * The last int picks the variant; the two before it become changed and defaults.
     */
    public TabRowComposable(int i, Modifier modifier, long j, long j2, float f, Function3 function3, Function2 function2, Function2 function22, int i2, int i3, int i4) {
        this.variant = i4;
        this.selectedTabIndex = i;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.edgePadding = f;
        this.indicator = function3;
        this.divider = function2;
        this.tabs = function22;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = ((Integer) p1).intValue();
        int i = this.variant;
        Function2 function2 = this.tabs;
        Function2 function22 = this.divider;
        Function3 function3 = this.indicator;
        float f = this.edgePadding;
        long j = this.contentColor;
        // The locals swap names: j holds contentColor and j2 holds backgroundColor.
        long j2 = this.backgroundColor;
        Modifier modifier = this.modifier;
        int i2 = this.selectedTabIndex;
        switch (i) {
            case 0:
                // Background colour is passed before content colour, then edge padding, indicator,
                // divider and tabs, so swapping j and j2 here would swap the two colours.
                return TabRowKt.e(i2, modifier, j2, j, f, function3, function22, function2, this.changed, this.defaults, composer, flags);
            default:
                return androidx.compose.material3.TabRowKt.E(i2, modifier, j2, j, f, function3, function22, function2, this.changed, this.defaults, composer, flags);
        }
    }
}
