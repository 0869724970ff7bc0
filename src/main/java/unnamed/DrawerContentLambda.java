/*
 * Stores every argument a drawer layout call needs, so Compose can run the drawer body later with
 * the box scope, composer and changed flags. Each of the two constructors takes the same ten
 * values in a different order and fixes `kind`. invoke casts the stored state back to the type
 * that constructor accepted and forwards the captured values plus the three call arguments to one
 * of two DrawerKt functions.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerContentLambda implements Function3 {
    public final boolean gesturesEnabled;
    /**
     * Typed as Object because it holds a BottomDrawerState when kind is 0 and a DrawerState when
     * kind is 1; invoke's casts rely on that pairing.
     */
    public final Object drawerState;
    public final Function2 content;
    public final long offset;
    public final CoroutineScope scope;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 drawerContent;
    // 0 for a bottom drawer, 1 for a modal drawer.
    public final int kind;

    /**
     * Bottom-drawer form: it sets kind 0, and its parameter order matches the argument order of
     * the kind 0 call in invoke.
     */
    public DrawerContentLambda(boolean gesturesEnabled, BottomDrawerState drawerState, Function2 content, long offset, CoroutineScope scope, Shape shape, long backgroundColor, long contentColor, float elevation, Function3 drawerContent) {
        kind = 0;
        this.gesturesEnabled = gesturesEnabled;
        this.drawerState = drawerState;
        this.content = content;
        this.offset = offset;
        this.scope = scope;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.drawerContent = drawerContent;
    }

    /**
     * Modal-drawer form, with kind 1. Its parameter order differs from the other constructor,
     * starting with the state, so callers must follow this order exactly.
     */
    public DrawerContentLambda(DrawerState drawerState, boolean gesturesEnabled, CoroutineScope scope, long offset, Shape shape, long backgroundColor, long contentColor, float elevation, Function2 content, Function3 drawerContent) {
        kind = 1;
        this.drawerState = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.scope = scope;
        this.offset = offset;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.drawerContent = drawerContent;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        // Each constructor sets both kind and the state type, so the cast in each branch matches
        // the stored state.
        switch (kind) {
            case 0:
                // The changed argument must be a boxed Integer; any other type makes the cast
                // throw ClassCastException.
                return DrawerKt.o(this.gesturesEnabled, ((BottomDrawerState) this.drawerState), this.content, this.offset, this.scope, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.drawerContent, ((BoxWithConstraintsScope) boxScope), ((Composer) composer), (Integer) changed);
            default:
                // Arguments follow the modal constructor's order, state first, with the three call
                // arguments appended last.
                return DrawerKt.u(((DrawerState) this.drawerState), this.gesturesEnabled, this.scope, this.offset, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.content, this.drawerContent, ((BoxWithConstraintsScope) boxScope), ((Composer) composer), (Integer) changed);
        }
    }
}
