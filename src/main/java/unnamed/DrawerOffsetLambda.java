/*
 * Turns a drawer helper into a one-argument lambda. A target object, a float and a boolean are
 * captured at construction, and the lambda's single argument is supplied at call time. Variants 0
 * and 1 treat the target as a FloatProducer and the argument as a GraphicsLayerScope. Any other
 * variant treats them as a BottomDrawerState and an IntSize.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class DrawerOffsetLambda implements Function1 {
    public final int variant;
    /**
     * Holds a FloatProducer or a BottomDrawerState depending on the variant. A mismatch throws
     * ClassCastException only when the lambda is invoked, not at construction.
     */
    public final Object target;
    public final float value;
    public final boolean flag;

    public DrawerOffsetLambda(Object obj, float f, boolean z, int i) {
        this.variant = i;
        this.target = obj;
        this.value = f;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = this.flag;
        float f = this.value;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return NavigationDrawerKt.C((FloatProducer) obj2, f, z, (GraphicsLayerScope) obj);
            case 1:
                return NavigationDrawerKt.l((FloatProducer) obj2, f, z, (GraphicsLayerScope) obj);
            default:
                return DrawerKt.z((BottomDrawerState) obj2, f, z, (IntSize) obj);
        }
    }
}
