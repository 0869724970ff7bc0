/*
 * Exposes a VectorComponent as a Function1 whose argument type depends on branch: 0 casts the
 * argument to VNode and returns VectorComponent.b of the component and node; any other value casts
 * it to DrawScope and returns VectorComponent.a of the component and scope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.VNode;
import androidx.compose.ui.graphics.vector.VectorComponent;

import kotlin.jvm.functions.Function1;

public final class VectorComponentCallback implements Function1 {
    public final int branch;
    public final VectorComponent component;

    public VectorComponentCallback(VectorComponent vectorComponent, int i) {
        this.branch = i;
        this.component = vectorComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.branch;
        VectorComponent vectorComponent = this.component;
        switch (i) {
            case 0:
                return VectorComponent.b(vectorComponent, (VNode) obj);
            default:
                return VectorComponent.a(vectorComponent, (DrawScope) obj);
        }
    }
}
