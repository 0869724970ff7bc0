/*
 * Adapts a stored call into a Function2 of (Composer, int) that forwards to one of two
 * LifecycleEffectKt functions. The constructor's last argument picks the target: 0 calls h, and
 * any other value calls b. Both receive the same keys, lifecycle owner, effect and two stored
 * ints, plus the Composer and int supplied at invoke time, and the callee's result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectInvoker2 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $effect;
    public final Object[] $keys;
    public final LifecycleOwner $lifecycleOwner;
    public final int variant;

    public LifecycleEffectInvoker2(Object[] objArr, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        this.variant = i3;
        this.$keys = objArr;
        this.$lifecycleOwner = lifecycleOwner;
        this.$effect = function1;
        // Both stored ints are passed through unchanged; neither is masked or adjusted here.
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                Function1 function1 = this.$effect;
                return LifecycleEffectKt.h(this.$keys, this.$lifecycleOwner, function1, this.$$changed, this.$$default, composer, i);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int i = ((Number) obj2).intValue();
                Function1 function12 = this.$effect;
                return LifecycleEffectKt.b(this.$keys, this.$lifecycleOwner, function12, this.$$changed, this.$$default, composer2, i);
            }
        }
    }
}
