/*
 * Graphics-layer block that forwards a fixed boolean and Function0, together with the
 * GraphicsLayerScope it receives, to NavigationBarKt.b for classId 0 or to NavigationRailKt.p
 * otherwise. It returns whatever that function returns.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationLayerBlock implements Function1 {
    public final int classId;
    public final boolean flag;
    public final Function0 function;

    /**
     * Parameters arrive as flag, function, classId, which differs from the field declaration
     * order.
     */
    public NavigationLayerBlock(boolean flag, Function0 function0, int i) {
        this.classId = i;
        this.flag = flag;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Any classId other than 0, not only 1, selects NavigationRailKt.p.
        switch (this.classId) {
            case 0:
                return NavigationBarKt.b(this.flag, this.function, (GraphicsLayerScope) p1);
            default:
                return NavigationRailKt.p(this.flag, this.function, (GraphicsLayerScope) p1);
        }
    }
}
