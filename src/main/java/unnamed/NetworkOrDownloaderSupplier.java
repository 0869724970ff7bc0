/*
 * Defers one of two computations behind a Guava Supplier, chosen by mode. Mode 0 reports whether
 * both first and second are contained in the collection returned by the network's d(). Any other
 * mode calls a SegmentDownloader helper with a data source and a data spec.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.Network;

public final class NetworkOrDownloaderSupplier implements Supplier {
    public final int mode;
    public final Object first;
    public final Object owner;
    public final Object second;

    public NetworkOrDownloaderSupplier(Object owner, int i, Object first, Object second) {
        this.mode = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (i) {
            case 0:
                Network network = (AbstractNetwork) owner;
                // d() is called once for each lookup. The && stops early, so second is not checked
                // when first is absent.
                return Boolean.valueOf(network.d().contains(first) && network.d().contains(second));
            default:
                return SegmentDownloader.a((SegmentDownloader) owner, (DataSource) first, (DataSpec) second);
        }
    }
}
