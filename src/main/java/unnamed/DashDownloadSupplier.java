/*
 * A Guava Supplier that defers one of two calls until get(): DashDownloader.b with a data source,
 * index and Representation, or SimpleBasePlayer.H with a state, list and index. Each constructor
 * sets its own selector, so the constructor used fixes which call runs.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.offline.DashDownloader;

import com.google.common.base.Supplier;

import java.util.List;

public final class DashDownloadSupplier implements Supplier {
    public final int index;
    /**
     * The Object fields hold different types depending on the constructor; list is a
     * Representation for selector 0 but a List for selector 1. The casts in get line up only
     * because the selector is set together with them.
     */
    public final Object list;
    public final Object source;
    public final Object state;
    public final int selector;

    public DashDownloadSupplier(DashDownloader dashDownloader, DataSource dataSource, int i, Representation representation) {
        this.selector = 0;
        this.source = dashDownloader;
        this.state = dataSource;
        this.index = i;
        this.list = representation;
    }

    @Override
    public final Object get() {
        Object a;
        int i = this.index;
        Object obj = this.list;
        Object obj2 = this.state;
        Object obj3 = this.source;
        switch (this.selector) {
            case 0:
                a = DashDownloader.b((DashDownloader) obj3, (DataSource) obj2, i, (Representation) obj);
                break;
            default:
                // Argument order differs from the DashDownloader branch: here the index comes
                // last.
                a = SimpleBasePlayer.H((SimpleBasePlayer) obj3, (SimpleBasePlayer.State) obj2, (List) obj, i);
                break;
        }
        return a;
    }

    public DashDownloadSupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, List list, int i) {
        this.selector = 1;
        this.source = simpleBasePlayer;
        this.state = state;
        this.list = list;
        this.index = i;
    }
}
