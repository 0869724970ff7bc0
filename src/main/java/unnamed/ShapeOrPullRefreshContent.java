/*
 * Holds the arguments of one of two composable calls and replays it as a function of a Composer
 * and an Integer. The first constructor sets kind 0 and stores a Shape and a Function0 for a
 * navigation-item helper. The second sets kind 1 and stores a PullRefreshState and a Modifier for
 * a pull-refresh indicator helper. Both share a color value held as a long and a saved changed
 * word. invoke casts the two Object slots back to the types that kind implies.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShapeOrPullRefreshContent implements Function2 {
    public final int kind;
    /**
     * A Shape for kind 0 and a PullRefreshState for kind 1; the cast in invoke throws if this does
     * not match kind.
     */
    public final Object shapeOrState;
    public final long color;
    public final Object functionOrModifier;
    public final int changed;

    public ShapeOrPullRefreshContent(long color, Shape shape, Function0 function, int changed) {
        this.kind = 0;
        this.color = color;
        this.shapeOrState = shape;
        this.functionOrModifier = function;
        this.changed = changed;
    }

    public ShapeOrPullRefreshContent(PullRefreshState state, long color, Modifier modifier, int changed) {
        this.kind = 1;
        this.shapeOrState = state;
        this.color = color;
        this.functionOrModifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Shape shape = (Shape) shapeOrState;
                Function0 function0 = (Function0) functionOrModifier;
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) changedObj;

                Object result = NavigationItemKt.p(color, shape, function0, changed, composer, changedFlags);
                return result;
            default:
                PullRefreshState pullRefreshState = (PullRefreshState) shapeOrState;
                Modifier modifier = (Modifier) functionOrModifier;
                Composer composer2 = (Composer) composerObj;
                int changedFlags2 = (Integer) changedObj;

                Object result2 = PullRefreshIndicatorKt.e(pullRefreshState, color, modifier, changed, composer2, changedFlags2);
                return result2;
        }
    }
}
