/*
 * Maps an Int to an Int for one pane of the adaptive scaffold. It passes the captured motion data
 * provider and pane role, plus the unboxed argument, to one of two static helpers picked by
 * variant, then boxes the result.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneMotionKt;
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider;
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole;

import kotlin.jvm.functions.Function1;

public final class PaneMotionLambda implements Function1 {
    public final int variant;
    public final PaneScaffoldMotionDataProvider provider;
    public final PaneScaffoldRole role;

    public PaneMotionLambda(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, PaneScaffoldRole paneScaffoldRole, int i) {
        this.variant = i;
        this.provider = paneScaffoldMotionDataProvider;
        this.role = paneScaffoldRole;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        int i2 = this.variant;
        // The argument must be a boxed Integer. Anything else throws ClassCastException before a
        // helper runs.
        int iIntValue = ((Integer) obj).intValue();
        switch (i2) {
            case 0:
                i = PaneMotionKt.d(this.provider, this.role, iIntValue);
                break;
            // Every variant other than 0 uses the second helper.
            default:
                i = PaneMotionKt.h(this.provider, this.role, iIntValue);
                break;
        }
        return Integer.valueOf(i);
    }
}
