/*
 * Supplies inspector data for a padding modifier. It captures four edge values, and when called
 * with an InspectorInfo it passes them with that info to one of two PaddingKt helpers chosen by
 * kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class PaddingModifierInspector implements Function1 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final int kind;

    public PaddingModifierInspector(float start, float top, float end, float bottom, int i) {
        this.kind = i;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object info) {
        int i = this.kind;
        float bottom = this.bottom;
        float end = this.end;
        float start = this.start;
        float top = this.top;
        InspectorInfo inspectorInfo = (InspectorInfo) info;
        // Kind 0 uses the first helper and any other value uses the second; both receive the edges
        // in start, top, end, bottom order.
        switch (i) {
            case 0:
                return PaddingKt.b(start, top, end, bottom, inspectorInfo);
            default:
                return PaddingKt.c(start, top, end, bottom, inspectorInfo);
        }
    }
}
