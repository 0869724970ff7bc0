/*
 * Binds a DrawerState into a one-argument function that returns its callee's result. For caseId 0
 * it passes the state with a Density to DrawerKt.a, and for any other caseId with a Float to
 * DrawerState.a.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DrawerStateLambda2 implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    public final DrawerState drawerState;

    public DrawerStateLambda2(DrawerState drawerState, int i) {
        this.caseId = i;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        DrawerState drawerState = this.drawerState;
        switch (i) {
            case 0:
                return DrawerKt.a(drawerState, (Density) obj);
            // The argument must be a Float here, or the cast throws ClassCastException.
            default:
                return DrawerState.a(drawerState, (Float) obj);
        }
    }
}
