/*
 * Draw callback for a scrim. invoke receives the DrawScope and forwards it, with the stored long
 * colour and tap callback, to one of two library draw routines chosen by kind.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerScrimDraw implements Function1 {
    public final int kind;

    public DrawerScrimDraw(Function0 function0, int i, long j) {
        this.kind = i;
        this.color = j;
        this.onTap = function0;
    }

    public final long color;
    public final Function0 onTap;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 uses the material DrawerKt routine. Any other kind, not only 1, uses the
        // material3 ScrimKt one.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onTap;
                DrawScope drawBehind = (DrawScope) obj;
                return DrawerKt.v(this.color, function0, drawBehind);
            default:
                Function0 function02 = this.onTap;
                DrawScope drawBehind2 = (DrawScope) obj;
                return ScrimKt.f(this.color, function02, drawBehind2);
        }
    }
}
