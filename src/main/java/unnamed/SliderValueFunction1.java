/*
 * Captures a float and a State holder and forwards them, together with the invoke argument, to
 * backdrop or slider helpers chosen by kind. Kinds 0 and 1 take a GraphicsLayerScope; kind 2 and
 * above take a boxed Float, which is unboxed first.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class SliderValueFunction1 implements Function1 {
    public final int kind;
    public final float offset;
    public final State stateHolder;

    public SliderValueFunction1(float offset, State stateHolder, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.stateHolder = stateHolder;
    }

    /**
     * Both constructors store the same two values; only the parameter order differs, so callers
     * can pass them in either order.
     */
    public SliderValueFunction1(State stateHolder, float offset, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return BackdropScaffoldKt.B(this.offset, this.stateHolder, (GraphicsLayerScope)arg);
            case 1:
                return BackdropScaffoldKt.k(this.offset, this.stateHolder, (GraphicsLayerScope)arg);
            case 2: {
                // A null or non-Float argument fails here, before the slider helper runs.
                float value = ((Float)arg).floatValue();
                return SliderKt.i(this.stateHolder, this.offset, value);
            }
            default: {
                float value = ((Float)arg).floatValue();
                return SliderKt.v(this.stateHolder, this.offset, value);
            }
        }
    }
}
