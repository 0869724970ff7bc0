/*
 * Puts six unrelated calls behind one Guava Function, picked by the type code: a graph edge
 * lookup, an MP4 track change, two media-route button calls, a session-service call with an
 * exception, and a bitmap loader call. The target is stored as Object and cast per case, so it
 * must match the type code it was created with, or apply throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MenuItem;

import androidx.media3.cast.MediaRouteButtonFactory;
import androidx.media3.cast.MediaRouteButtonViewProvider;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SizeLimitedBitmapLoader;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class MappingFunction implements Function {
    public final int type;
    public final Object target;

    public MappingFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                ValueGraph valueGraph = (ValueGraph) target;
                EndpointPair endpointPair = (EndpointPair) obj;
                // Case 0 passes the pair's V and W endpoints to the graph's p method. It throws
                // NullPointerException when the result is null, so this case never returns null.
                Object edgeValue = valueGraph.p(endpointPair.V, endpointPair.W);
                Objects.requireNonNull(edgeValue);
                return edgeValue;
            case 1:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) obj);
            case 2:
                return MediaRouteButtonFactory.c((MenuItem) target, (Void) obj);
            case 3:
                return MediaRouteButtonViewProvider.a((MediaRouteButton) target, (Void) obj);
            case 4:
                return MediaSessionService.f((MediaSessionService) target, (RuntimeException) obj);
            // Any type above 4 is treated as the bitmap loader case.
            default:
                SizeLimitedBitmapLoader sizeLimitedBitmapLoader = (SizeLimitedBitmapLoader) target;
                return SizeLimitedBitmapLoader.a(sizeLimitedBitmapLoader, (Bitmap) obj);
        }
    }
}
