/*
 * Defers a tab content call, capturing two color longs, an enabled flag, a content lambda and a
 * flag word. It forwards them, with the Composer and the caller's Integer, to either the Material
 * or the Material 3 TabKt.
 */
package unnamed;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabLambda implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final int changedFlags;
    public final long selectedColor;
    public final long unselectedColor;
    public final int variant;


    /**
     * The fifth parameter, n, is the flag word; the last one, variant, picks the library: 0 for
     * androidx.compose.material.TabKt.g, anything else for the material3 TabKt.i.
     */
    public TabLambda(long selectedColor, long unselectedColor, boolean enabled, Function2 content, int n, int variant) {
        super();
        this.variant = variant;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3;
        switch (this.variant) {
            case 0: {
                object3 = TabKt.g(this.selectedColor, this.unselectedColor, this.enabled, this.content, this.changedFlags, (Composer)object, (int)((Integer)object2));
                break;
            }
            default: {
                object3 = androidx.compose.material3.TabKt.i(this.selectedColor, this.unselectedColor, this.enabled, this.content, this.changedFlags, (Composer)object, (int)((Integer)object2));
                break;
            }
        }
        return object3;
    }
}
