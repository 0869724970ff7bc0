/*
 * Captures the arguments of a tab row call and replays them as a Function2 of Composer and
 * Integer, choosing TabRowKt.w for kind 0, TabRowKt.D for kind 1 and TabRowKt.y for any other
 * kind. All three calls receive the same fields in the same order, with the Composer and the
 * unboxed Integer last. The first constructor takes kind as its final argument. The second always
 * sets kind 0 and takes the indicator and scroll state in different positions.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposableLambda implements Function2 {
    public final int kind;
    public final long containerColor;
    public final float elevation;
    public final Function3 indicator;
    public final Modifier modifier;
    public final int selectedIndex;
    public final Function2 tabs;
    public final ScrollState scrollState;
    public final long contentColor;
    public final Function2 divider;
    /**
     * changedFlags and defaultFlags are passed unchanged, just before the Composer; no bit is
     * added to either.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order is index, modifier, scroll state, two colors, elevation, indicator, tabs,
     * divider, two masks and kind. The last three are all ints, so a misplaced value still
     * compiles but changes the masks or the chosen call.
     */
    public TabRowComposableLambda(int selectedIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float elevation, Function3 function3, Function2 function2, Function2 function22, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.indicator = function3;
        this.tabs = function2;
        this.divider = function22;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 only: the indicator comes second and the scroll state after the divider, so this
     * overload is chosen by those types rather than by a trailing kind.
     */
    public TabRowComposableLambda(int selectedIndex, Function3 function3, Modifier modifier, long containerColor, long contentColor, float elevation, Function2 function2, Function2 function22, ScrollState scrollState, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.selectedIndex = selectedIndex;
        this.indicator = function3;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.tabs = function2;
        this.divider = function22;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Integer from Compose is passed as the final argument, after the two stored
                // masks.
                return TabRowKt.w(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.elevation, this.indicator, this.tabs, this.divider, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TabRowKt.D(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.elevation, this.indicator, this.tabs, this.divider, this.changedFlags, this.defaultFlags, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TabRowKt.y(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.elevation, this.indicator, this.tabs, this.divider, this.changedFlags, this.defaultFlags, composer3, intValue3);
        }
    }
}
