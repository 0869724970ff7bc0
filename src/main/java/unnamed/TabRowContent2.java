/*
 * Composable lambda that holds every argument of a tab row that uses a ScrollState. These are the
 * selected index, modifier, scroll state, two colours, edge padding, indicator, divider, minimum
 * tab width, tab content and two Compose flag words. It forwards them with the Composer to
 * TabRowKt.c for mode 0 or TabRowKt.e for any other mode. The Int given to invoke is unboxed and
 * passed last.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent2 implements Function2 {
    public final int mode;
    public final int selectedIndex;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * Both colours are packed Compose colour values held as longs.
     */
    public final long backgroundColor;
    public final long contentColor;
    /**
     * edgePadding and minTabWidth are Dp values stored as raw floats.
     */
    public final float edgePadding;
    public final Function3 indicator;
    public final Function2 divider;
    public final float minTabWidth;
    public final Function2 tabs;
    /**
     * changed and defaults are captured and passed before the Composer, while the flags given to
     * invoke go after it, so the two must not be swapped.
     */
    public final int changed;
    public final int defaults;

    public TabRowContent2(int selectedIndex, Modifier modifier, ScrollState scrollState, long backgroundColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, float minTabWidth, Function2 tabs, int changed, int defaults, int mode) {
        this.mode = mode;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.minTabWidth = minTabWidth;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                return TabRowKt.c(this.selectedIndex, this.modifier, this.scrollState, this.backgroundColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.minTabWidth, this.tabs, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                return TabRowKt.e(this.selectedIndex, this.modifier, this.scrollState, this.backgroundColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.minTabWidth, this.tabs, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
