/*
 * Draw callback that passes a captured offset, a State and the DrawScope given to invoke to one of
 * three material helpers, chosen by kind. The helpers are for a backdrop scaffold, a drawer and a
 * modal bottom sheet.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class StateDrawLambda implements Function1 {
    public final long offset;
    public final State state;
    public final int kind;

    public StateDrawLambda(long offset, State state, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.state = state;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        // Kind 0 uses BackdropScaffoldKt, kind 1 uses DrawerKt, and any other value uses
        // ModalBottomSheetKt. The DrawScope cast throws if invoke gets another type.
        switch (this.kind) {
            case 0: {
                State state = this.state;
                return BackdropScaffoldKt.A(this.offset, state, (DrawScope) drawScopeArg);
            }
            case 1: {
                State state = this.state;
                return DrawerKt.A(this.offset, state, (DrawScope) drawScopeArg);
            }
            default: {
                State state = this.state;
                return ModalBottomSheetKt.m(this.offset, state, (DrawScope) drawScopeArg);
            }
        }
    }
}
