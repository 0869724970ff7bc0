/*
 * Packages a Shape and a State as a one-argument function: given a GraphicsLayerScope, it forwards
 * all three to one of two FloatingToolbarKt helpers, picked by kind, and returns that helper's
 * result unchanged.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class ComposeDelegateFunction1 implements Function1 {
    // Selects which graphics layer block invoke() dispatches to.
    public final int kind;
    public final Shape shape;
    public final State state;

    public ComposeDelegateFunction1(Shape shape, State state, int i2) {
        this.kind = i2;
        this.shape = shape;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingToolbarKt.E(this.shape, this.state, (GraphicsLayerScope) obj);
            // Every kind other than 0 lands here, not just 1.
            default:
                return FloatingToolbarKt.K(this.shape, this.state, (GraphicsLayerScope) obj);
        }
    }
}
