package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuGraphicsLayerBlock implements Function1 {
    public final int mode;
    public final boolean expanded;
    public final MutableTransitionState transitionState;
    public final Function0 onDismiss;
    public final State offsetState;
    public final State sizeState;

    public MenuGraphicsLayerBlock(final boolean expanded, final MutableTransitionState transitionState, final Function0 function0, final State offsetState, final State sizeState, final int n) {
        this.mode = n;
        this.expanded = expanded;
        this.transitionState = transitionState;
        this.onDismiss = function0;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(final Object t) {
        switch (this.mode) {
            case 0: {
                // The argument must be a GraphicsLayerScope; any other type throws
                // ClassCastException before MenuKt is reached.
                final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) t;
                return MenuKt.A(this.expanded, this.transitionState, this.onDismiss, this.offsetState, this.sizeState, graphicsLayerScope);
            }
            default: {
                final GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) t;
                return MenuKt.o(this.expanded, this.transitionState, this.onDismiss, this.offsetState, this.sizeState, graphicsLayerScope2);
            }
        }
    }
}
