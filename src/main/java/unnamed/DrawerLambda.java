/*
 * Defers a calculation that takes a Density and a float until it is invoked. Kinds 0 and 1 pass a
 * MutableIntState to two NavigationItemKt helpers; any other kind passes a DrawerState to a
 * DrawerKt helper.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DrawerLambda implements Function0 {
    public final int kind;
    public final Object state;
    public final float scale;
    public final Density density;

    /**
     * Always sets kind 2, so state is known to hold a DrawerState.
     */
    public DrawerLambda(DrawerState drawerState, Density density, float f) {
        this.kind = 2;
        this.state = drawerState;
        this.density = density;
        this.scale = f;
    }

    /**
     * kind must be 0 or 1. Any other value sends the stored MutableIntState to the DrawerState
     * cast in invoke, which throws ClassCastException.
     */
    public DrawerLambda(Density density, float f, MutableIntState state, int i) {
        this.kind = i;
        this.density = density;
        this.scale = f;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NavigationItemKt.l(this.density, this.scale, (MutableIntState) this.state);
            case 1:
                return NavigationItemKt.o(this.density, this.scale, (MutableIntState) this.state);
            default:
                return DrawerKt.n((DrawerState) this.state, this.density, this.scale);
        }
    }
}
