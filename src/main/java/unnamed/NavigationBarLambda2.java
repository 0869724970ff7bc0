/*
 * Holds the arguments for a composable call so it can be run later with a Composer and an int.
 * Kind 0 forwards to BottomNavigationKt.f and any other kind to NavigationRailKt.j. Both receive
 * the same two content lambdas, the elevation and the index.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationBarLambda2 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int index;
    public final /* synthetic */ Function2 secondaryContent;
    public final /* synthetic */ Function2 primaryContent;
    public final /* synthetic */ float elevation;

    /**
     * Index comes before kind in the parameter list, and the two Function2 values are stored as
     * primary and then secondary, in that order.
     */
    public /* synthetic */ NavigationBarLambda2(Function2 function2, Function2 function22, float f, int i, int i2) {
        this.kind = i2;
        this.primaryContent = function2;
        this.secondaryContent = function22;
        this.elevation = f;
        this.index = i;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // p0 must be a Composer and p1 a boxed Integer, or the casts throw.
                return BottomNavigationKt.f(this.primaryContent, this.secondaryContent, this.elevation, this.index, (Composer) p0, ((Integer) p1).intValue());
            default:
                return NavigationRailKt.j(this.primaryContent, this.secondaryContent, this.elevation, this.index, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
