/*
 * Gives the drawer composables a FloatProducer that computes a value from a DrawerState each time
 * invoke is called. It uses NavigationDrawerKt.n for id 0 and NavigationDrawerKt.t for any other
 * id. Nothing is cached here.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class DrawerOffsetProducer implements FloatProducer {
    public final int id;

    public DrawerOffsetProducer(DrawerState s, int id) {
        this.id = id;
        this.s = s;
    }

    @Override
    public final float invoke() {
        switch (id) {
            case 0:
                return NavigationDrawerKt.n(s);
            default:
                return NavigationDrawerKt.t(s);
        }
    }

    public final DrawerState s;
}
