/*
 * Integer-to-Integer lambda over pane scaffold motion. invoke unboxes the argument and passes it,
 * with the stored motion data provider, to one of six PaneMotionKt functions selected by kind. It
 * then boxes the int result.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneMotionKt;
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider;

import kotlin.jvm.functions.Function1;

public final class PaneMotionAction implements Function1 {
    public final int kind;
    public final PaneScaffoldMotionDataProvider provider;

    /**
     * One instance always works against the same provider, and the last argument fixes which
     * PaneMotionKt function it calls.
     */
    public PaneMotionAction(PaneScaffoldMotionDataProvider onPositionChanged, int startingOffset) {
        this.kind = startingOffset;
        this.provider = onPositionChanged;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so a null argument throws NullPointerException for
        // every kind.
        int intValue = ((Integer) obj).intValue();
        int i = this.kind;
        PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider = this.provider;
        switch (i) {
            case 0:
                return Integer.valueOf(PaneMotionKt.f(paneScaffoldMotionDataProvider, intValue));
            case 1:
                return Integer.valueOf(PaneMotionKt.l(paneScaffoldMotionDataProvider, intValue));
            case 2:
                return Integer.valueOf(PaneMotionKt.m(paneScaffoldMotionDataProvider, intValue));
            case 3:
                return Integer.valueOf(PaneMotionKt.n(paneScaffoldMotionDataProvider, intValue));
            case 4:
                return Integer.valueOf(PaneMotionKt.e(paneScaffoldMotionDataProvider, intValue));
            // Kind 5 and any other unlisted value go to PaneMotionKt.c.
            default:
                return Integer.valueOf(PaneMotionKt.c(paneScaffoldMotionDataProvider, intValue));
        }
    }
}
