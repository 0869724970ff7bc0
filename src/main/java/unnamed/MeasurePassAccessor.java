/*
 * Exposes three static MeasurePassDelegate calls on a captured delegate as a no-argument Kotlin
 * function; kind picks which call invoke makes, and its result is returned as is.
 */
package unnamed;

import androidx.compose.ui.node.MeasurePassDelegate;

import kotlin.jvm.functions.Function0;

public final class MeasurePassAccessor implements Function0 {

    /**
     * Selects which delegate call {@link #invoke} makes.
     */
    public final int kind;

    public final MeasurePassDelegate delegate;

    public MeasurePassAccessor(MeasurePassDelegate delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        Object measureIdA;
        Object measureIdB;
        // 0 calls f, 1 calls e and any other value calls d. Each call is made afresh on every
        // invoke.
        switch(this.kind) {
            case 0 -> {
                measureIdB = MeasurePassDelegate.f(this.delegate);
                return measureIdB;
            }
            case 1 -> {
                measureIdA = MeasurePassDelegate.e(this.delegate);
                return measureIdA;
            }
            default -> {
                measureIdA = MeasurePassDelegate.d(this.delegate);
                return measureIdA;
            }
        }
    }
}
