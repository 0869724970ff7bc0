package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

// Shared lambda class; V selects which handwriting gesture body runs with the captured consumer and value.
public final class d implements Runnable {
    public final int V;
    public final IntConsumer W;
    public final int X;

    public d(IntConsumer intConsumer, int value, int selector) {
        this.V = selector;
        this.W = intConsumer;
        this.X = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IntConsumer intConsumer = this.W;
        int value = this.X;
        // Both bodies receive the same consumer and value and return nothing; 0 runs the legacy
        // handwriting gesture body, any other selector the non-legacy one.
        switch (this.V) {
            case 0:
                Api34LegacyPerformHandwritingGestureImpl.a(intConsumer, value);
                return;
            default:
                Api34PerformHandwritingGestureImpl.a(intConsumer, value);
                return;
        }
    }
}
