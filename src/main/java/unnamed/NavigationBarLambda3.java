/*
 * Defers a navigation container's content call until Compose supplies a Composer and an Integer.
 * It then forwards the captured content lambda and State object to one of two library entry
 * points, chosen by kind.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarLambda3 implements Function2 {
    public final Function3 content;
    public final int kind;
    public final State selected;


    public NavigationBarLambda3(Function3 function3, State state, int n) {
        super();
        this.kind = n;
        this.content = function3;
        this.selected = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object h;
        // Kind 0 routes to BottomNavigationKt.h; any other value routes to NavigationRailKt.g.
        // Here the Integer argument is passed on rather than only checked.
        switch (this.kind) {
            case 0: {
                h = BottomNavigationKt.h(this.content, this.selected, (Composer)object, (Integer)object2);
                break;
            }
            default: {
                h = NavigationRailKt.g(this.content, this.selected, (Composer)object, (Integer)object2);
            }
        }
        return h;
    }
}
