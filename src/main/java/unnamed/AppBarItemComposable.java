/*
 * Adapts a ToggleableAppBarItem to a two-argument function of a Composer and a boxed int flag
 * word. invoke unboxes the flag and passes it, together with the stored item, to one of three
 * static ToggleableAppBarItem methods that kind selects. Both fields are final, so every call on
 * one instance uses the same item and the same target.
 */
package unnamed;

import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarItemComposable implements Function2 {
    // Selects which app bar item composable this instance forwards to.
    public final int kind;
    /**
     * Set once in the constructor and passed as the first argument to whichever method kind
     * selects.
     */
    public final ToggleableAppBarItem $this_ToggleableAppBarItemComposable;

    public AppBarItemComposable(ToggleableAppBarItem toggleableAppBarItem, int i) {
        this.kind = i;
        this.$this_ToggleableAppBarItemComposable = toggleableAppBarItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ToggleableAppBarItem.a(this.$this_ToggleableAppBarItemComposable, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ToggleableAppBarItem.e(this.$this_ToggleableAppBarItemComposable, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind other than 0 or 1, including negative values, falls through to
            // ToggleableAppBarItem.g.
            default:
                return ToggleableAppBarItem.g(this.$this_ToggleableAppBarItemComposable, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
