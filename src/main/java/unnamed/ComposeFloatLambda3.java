/*
 * Three-argument lambda that carries a float and a state object into one of three targets chosen
 * by kind. Kind 0 calls FloatingActionButtonKt.u and any kind other than 0 or 1 calls
 * SliderDefaults.x, both with a measure scope, a measurable and constraints. Kind 1 calls
 * LazyImageKt.floatStateModifier with a Modifier, a Composer and an Integer.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.common.components.LazyImageKt;

import kotlin.jvm.functions.Function3;

public final class ComposeFloatLambda3 implements Function3 {
    public final float value;
    /**
     * Typed as Object because its type depends on kind: a State for 0, a MutableFloatState for 1
     * and a SliderState otherwise.
     */
    public final Object state;
    public final int kind;

    public ComposeFloatLambda3(float f, Object obj, int i) {
        this.kind = i;
        this.value = f;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.state;
        float f = this.value;
        switch (i) {
            case 0:
                return FloatingActionButtonKt.u(f, (State) obj4, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 1:
                return LazyImageKt.floatStateModifier(f, (MutableFloatState) obj4, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            default:
                return SliderDefaults.x(f, (SliderState) obj4, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
