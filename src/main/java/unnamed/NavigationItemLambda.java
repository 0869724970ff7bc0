/*
 * Captures the state of one bottom-navigation or navigation-rail item and replays it as a
 * two-argument Compose lambda taking the Composer and the changed flags. Kind 0 treats colors as
 * NavigationBarItemColors and calls NavigationBarKt.d. Any other kind treats them as
 * NavigationRailItemColors and calls NavigationRailKt.j, so the colors object must match the kind
 * or the cast fails.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationItemLambda implements Function2 {
    public final int kind;
    /**
     * Held as Object because its concrete colors type depends on kind.
     */
    public final Object colors;
    public final boolean selected;
    public final boolean enabled;
    public final FiniteAnimationSpec animationSpec;
    public final Function2 icon;
    public final boolean showLabel;
    public final Function2 label;

    public NavigationItemLambda(Object colors, boolean selected, boolean enabled, FiniteAnimationSpec animationSpec, Function2 icon, boolean showLabel, Function2 label, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.icon = icon;
        this.showLabel = showLabel;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                NavigationBarItemColors navigationBarItemColors = (NavigationBarItemColors) this.colors;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The captured fields go in the order colors, selected, enabled, animation spec,
                // icon, showLabel and label, followed by the Composer and the changed flags
                // unboxed from the Integer; a null second argument throws on unboxing.
                return NavigationBarKt.d(navigationBarItemColors, selected, enabled, animationSpec, icon, showLabel, label, composer, intValue);
            }
            default: {
                NavigationRailItemColors navigationRailItemColors = (NavigationRailItemColors) this.colors;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return NavigationRailKt.j(navigationRailItemColors, selected, enabled, animationSpec, icon, showLabel, label, composer, intValue);
            }
        }
    }
}
