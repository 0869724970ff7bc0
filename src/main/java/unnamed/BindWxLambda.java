/*
 * Holds the arguments for one CommonItemEntry call and makes that call each time it is invoked
 * with a composer. The constructor sets every field once, and only `invoke` reads them, passing
 * them in the captured order and returning the call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindWxLambda implements Function2 {
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    /**
     * Three long values forwarded to CommonItemEntry in this order; nothing here reads or changes
     * them.
     */
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public BindWxLambda(int iconRes, String title, String subtitle, boolean selected, long firstColor, long secondColor, long thirdColor, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The first argument must be a Composer. The second is unboxed only, so a non-Integer
        // throws ClassCastException even though its value is unused.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored changed and defaultFlags go after the composer as captured, with the
        // force bit set on changed. The flags received by invoke are ignored.
        return BindWxScreenKt.CommonItemEntry(this.iconRes, this.title, this.subtitle, this.selected, this.firstColor, this.secondColor, this.thirdColor, this.enabled, this.onClick, composer, this.changed | 1, this.defaultFlags);
    }
}
