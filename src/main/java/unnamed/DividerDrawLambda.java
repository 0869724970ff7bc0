/*
 * Keeps a thickness and a packed color and forwards them, with the DrawScope it receives, to
 * DividerKt.b for kind 0 or DividerKt.e for any other kind.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DividerDrawLambda implements Function1 {
    public final int kind;
    public final float thickness;
    public final long color;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DividerKt.b(this.thickness, this.color, (DrawScope) obj);
            default:
                return DividerKt.e(this.thickness, this.color, (DrawScope) obj);
        }
    }

    /**
     * Parameters arrive as kind, color, thickness: the long is the color and the float is the
     * thickness.
     */
    public DividerDrawLambda(int i, long j, float f) {
        this.kind = i;
        this.thickness = f;
        this.color = j;
    }
}
