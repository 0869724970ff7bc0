/*
 * Holds two colors, a selected flag, a content lambda and a changed-flag int. It replays them with
 * a Composer and an Integer into either a bottom-navigation or a navigation-rail function from
 * androidx.compose.material.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationItemContent implements Function2 {
    public final int variant;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final Function3 content;
    public final int changed;

    public NavigationItemContent(long activeColor, long inactiveColor, boolean selected, Function3 content, int changed, int variant) {
        this.variant = variant;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls BottomNavigationKt.e, and every other value calls NavigationRailKt.b
        // with the same argument order, active color before inactive color.
        switch (this.variant) {
            case 0:
                return BottomNavigationKt.e(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return NavigationRailKt.b(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
