/*
 * A two-argument composable callback. Given a Composer and an int, it passes the captured content,
 * menu state, overflow state and State to one of two app-bar functions, chosen by switching_field.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda2 implements Function2 {
    /**
     * 0 selects AppBarColumnKt.f. Any other value selects AppBarRowKt.b.
     */
    public final int switching_field;
    public final Function3 content;
    public final AppBarMenuState menuState;
    public final AppBarOverflowState overflowState;
    public final State state;

    public AppBarLambda2(Function3 function3, AppBarMenuState appBarMenuState, AppBarOverflowState appBarOverflowState, State state, int i) {
        this.switching_field = i;
        this.content = function3;
        this.menuState = appBarMenuState;
        this.overflowState = appBarOverflowState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // obj must be a Composer and obj2 an Integer. Any other types fail the casts with
                // ClassCastException before the target runs.
                return AppBarColumnKt.f(this.content, this.menuState, this.overflowState, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarRowKt.b(this.content, this.menuState, this.overflowState, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
