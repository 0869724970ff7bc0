/*
 * Wraps a lifecycle effect call as a Kotlin Function2 of Composer and Integer. It holds the three
 * keys, the LifecycleOwner, the effect callback and two flag ints. Mode 0 forwards everything to
 * LifecycleEffectKt.d and any other mode to LifecycleEffectKt.k, with identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectComposable implements Function2 {
    public final Object key1;
    public final Object key2;
    public final Object key3;
    public final int mode;
    public final LifecycleOwner owner;
    public final Function1 effect;
    public final int changedFlags;
    public final int changedFlags2;

    public LifecycleEffectComposable(Object obj, Object obj2, Object obj3, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        // Note that mode is the last constructor argument, after the two flag ints.
        this.mode = i3;
        this.key1 = obj;
        this.key2 = obj2;
        this.key3 = obj3;
        this.owner = lifecycleOwner;
        this.effect = function1;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument is unboxed with intValue(), so a null or non-Integer value
                // throws before the effect call.
                return LifecycleEffectKt.d(this.key1, this.key2, this.key3, this.owner, this.effect, this.changedFlags, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.k(this.key1, this.key2, this.key3, this.owner, this.effect, this.changedFlags, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
