/*
 * Guava supplier that, on each get, passes the captured supplier and consumer to a static helper
 * on ProgressiveMediaSource.Factory for kind 0 or on SingleSampleMediaSource.Factory for any other
 * kind, and returns the result.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
    public final int kind;
    public final Supplier supplier;
    public final Consumer consumer;

    /**
     * Kind comes last here, while the two captured values are handed on in the same order.
     */
    public MediaSourceFactorySupplier(Supplier supplier, Consumer consumer, int kind) {
        this.kind = kind;
        this.supplier = supplier;
        this.consumer = consumer;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ProgressiveMediaSource.Factory.b(supplier, consumer);
            default:
                return SingleSampleMediaSource.Factory.a(supplier, consumer);
        }
    }
}
