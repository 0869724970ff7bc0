/*
 * Replays a composable call as a Function2 that takes a Composer and an int, using arguments
 * captured at construction. Each constructor fixes the variant and fills the shared fields.
 * leading and content are typed loosely so both shapes fit. Variant 0 holds two Function3 values
 * and calls BleedContainer, and variant 1 holds a ColorProducer and a Function2 and calls
 * SurfaceKt.e. invoke casts the stored objects back to the types its branch needs.
 */
package unnamed;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;

import com.selretix.chanjing.ui.components.BleedContainerKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BleedContainerLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final float first;
    public final float second;
    /**
     * Holds a Function3 in variant 0 and a ColorProducer in variant 1, so each constructor must
     * stay paired with the variant it sets, or the cast in invoke fails.
     */
    public final Object leading;
    public final Function content;
    /**
     * These are the Compose changed flags from the original call; variant 0 adjusts them before
     * the call, and variant 1 passes them unchanged.
     */
    public final int changed;
    public final int defaults;

    public BleedContainerLambda(Modifier modifier, float f, float f2, Function3 function3, Function3 function32, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = f;
        this.second = f2;
        this.leading = function3;
        this.content = function32;
        this.changed = i;
        this.defaults = i2;
    }

    public BleedContainerLambda(ColorProducer colorProducer, Modifier modifier, float f, float f2, Function2 function2, int i, int i2) {
        this.variant = 1;
        this.leading = colorProducer;
        this.modifier = modifier;
        this.first = f;
        this.second = f2;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.content;
        Object obj4 = this.leading;
        switch (i) {
            case 0:
                Function3 function3 = (Function3) obj4;
                Function3 function32 = (Function3) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // This is recomputed on every invoke: bit 0 of the stored flags is set, then
                // updateChangedFlags maps the result, and the field itself stays unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BleedContainerKt.BleedContainer_o3XDK20(this.modifier, this.first, this.second, function3, function32, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                ColorProducer colorProducer = (ColorProducer) obj4;
                // Here the caller's int is passed through as the last argument, while variant 0
                // only unboxes it and discards it.
                return SurfaceKt.e(colorProducer, this.modifier, this.first, this.second, (Function2) obj3, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
