/*
 * Draw callback for a progress indicator that keeps two colors, a stroke cap and a stroke width.
 * Each time it is given a DrawScope, it forwards them together with that scope to
 * ProgressIndicatorKt.r.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorDrawer implements Function1 {
    public final long color;
    public final int strokeCap;
    public final float strokeWidth;
    public final long backgroundColor;

    /**
     * Arguments come in as (cap, color, width, background), and invoke reorders them to (color,
     * cap, width, background).
     */
    public ProgressIndicatorDrawer(int i, long j, float f, long j2) {
        this.color = j;
        this.strokeCap = i;
        this.strokeWidth = f;
        this.backgroundColor = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j2 = this.backgroundColor;
        DrawScope drawScope = (DrawScope) obj;
        return ProgressIndicatorKt.r(this.color, this.strokeCap, this.strokeWidth, j2, drawScope);
    }
}
