/*
 * Guava Function that converts media3 track objects to and from Bundle form, or returns an
 * iterator over a Map's keys, depending on the kind given at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;

import java.util.Map;

public final class MediaBundleFunction implements Function {
    public final int kind;

    public MediaBundleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 1 and 2 are the two directions for Tracks.Group. Any kind above 2 or below 0
        // expects a Map.
        switch (this.kind) {
            case 0:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 1:
                return ((Tracks.Group) obj).toBundle();
            case 2:
                return Tracks.Group.fromBundle((Bundle) obj);
            default:
                return ((Map) obj).keySet().iterator();
        }
    }
}
