/*
 * Serves either as a track-info factory for DefaultTrackSelector or as a resolver for
 * CallbackToFutureAdapter, depending on which interface method is called. Each method casts the
 * same four fields to different types: parameters, String, int[] and Point for create, and
 * Handler, SessionTokenSupplier, MediaControllerCompat and Token for attachCompleter. An instance
 * therefore works only for the role whose types its fields actually hold. A non-null field of the
 * other role's type makes the cast throw ClassCastException.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Parcelable;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.session.SessionToken;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import java.util.List;

public final class TrackSelectorSessionFactory implements DefaultTrackSelector.TrackInfo.Factory, CallbackToFutureAdapter.Resolver {
    public final Object parameters;
    public final Object stringArg;
    public final Object controllerCompat;
    public final Parcelable pointOrToken;

    /**
     * Values are stored exactly as given. Their meaning depends on which of the two methods will
     * be called.
     */
    public TrackSelectorSessionFactory(Object parameters, Object stringArg, Object controllerCompat, Parcelable pointOrToken) {
        this.parameters = parameters;
        this.stringArg = stringArg;
        this.controllerCompat = controllerCompat;
        this.pointOrToken = pointOrToken;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // The three captured values come first, then the Point, and then the renderer index, track
        // group and format support from the caller; the list is whatever DefaultTrackSelector.e
        // returns.
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.parameters, (String) this.stringArg, (int[]) this.controllerCompat, (Point) this.pointOrToken, rendererIndex, trackGroup, formatSupport);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer is passed last, after the four captured values, and the helper's return
        // value becomes the result of attachCompleter.
        return SessionToken.c((Handler) this.parameters, (SessionTokenSupplier) this.stringArg, (MediaControllerCompat) this.controllerCompat, (MediaSessionCompat.Token) this.pointOrToken, completer);
    }
}
