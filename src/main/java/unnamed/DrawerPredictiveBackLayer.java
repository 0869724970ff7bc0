/*
 * Holds a DrawerPredictiveBackState and a boolean so they can be passed as a single-argument block
 * that receives a GraphicsLayerScope. invoke hands the scope, the stored state and the flag to
 * NavigationDrawerKt.F when classId is 0, and to NavigationDrawerKt.g for any other value,
 * returning that call's result.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

/* Graphics-layer block applying the drawer's predictive back state; classId selects the drawer variant. */
public final class DrawerPredictiveBackLayer implements Function1 {
    public final int classId;
    public final DrawerPredictiveBackState state;
    public final boolean flag;

    public DrawerPredictiveBackLayer(DrawerPredictiveBackState drawerPredictiveBackState, boolean flag, int classId) {
        this.classId = classId;
        this.state = drawerPredictiveBackState;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a GraphicsLayerScope fails with ClassCastException here, before
        // either call is made.
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (this.classId) {
            case 0:
                return NavigationDrawerKt.F(this.state, this.flag, graphicsLayerScope);
            default:
                return NavigationDrawerKt.g(this.state, this.flag, graphicsLayerScope);
        }
    }
}
