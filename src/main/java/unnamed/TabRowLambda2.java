/*
 * Recomposition lambda for three composables: TabRowKt.t for variant 0, TabRowKt.b for variant 1,
 * and LoadingIndicatorKt.f otherwise. The shared fields function, secondary and tertiary are
 * stored loosely and cast back in invoke. Each constructor fills them with the types that its
 * variants cast to.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda2 implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long color;
    public final long secondaryColor;
    /**
     * Holds a Function3 when built by the first constructor and a Function0 when built by the
     * second.
     */
    public final Function function;
    /**
     * Holds a Function2 from the first constructor and a Shape from the second.
     */
    public final Object secondary;
    /**
     * Holds a Function2 from the first constructor and a List from the second.
     */
    public final Object tertiary;
    public final int changed;

    /**
     * Takes the variant as its last parameter. The types it stores match the casts in cases 0 and
     * 1.
     */
    public TabRowLambda2(Modifier modifier, long j, long j2, Function3 function3, Function2 function2, Function2 function22, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.color = j;
        this.secondaryColor = j2;
        this.function = function3;
        this.secondary = function2;
        this.tertiary = function22;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return TabRowKt.t(this.modifier, this.color, this.secondaryColor, (Function3) this.function, (Function2) this.secondary, (Function2) this.tertiary, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TabRowKt.b(this.modifier, this.color, this.secondaryColor, (Function3) this.function, (Function2) this.secondary, (Function2) this.tertiary, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any variant other than 0 and 1 reaches here. The second constructor always sets
                // 2, and its Function0, Shape and List values match these casts.
                return LoadingIndicatorKt.f((Function0) this.function, this.modifier, this.color, this.secondaryColor, (Shape) this.secondary, (List) this.tertiary, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public TabRowLambda2(Function0 function0, Modifier modifier, long j, long j2, Shape shape, List list, int i) {
        this.variant = 2;
        this.function = function0;
        this.modifier = modifier;
        this.color = j;
        this.secondaryColor = j2;
        this.secondary = shape;
        this.tertiary = list;
        this.changed = i;
    }
}
