/*
 * Implements fourteen media, camera, image-loading and download-library callback interfaces in one
 * class, with a single int variant deciding which branch some of them take. Methods that do not
 * switch on the variant behave the same for every instance. A set of static helpers build an
 * exception message and throw it, so a caller can end a code path with one call. None of these
 * helpers returns normally.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import coil3.EventListener;
import coil3.EventListener$Companion$NONE$1;

import com.alibaba.fastjson.JSONException;
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager;
import com.google.common.base.Supplier;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.KotlinNothingValueException;

final public class VariantDispatcher implements DebugViewProvider, Consumer,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider,
        HlsPlaylistTracker.Factory, DefaultMediaNotificationProvider.NotificationIdProvider,
        TrackSelector.InvalidationListener, TrackSelector.Factory, TextOutput, MetadataOutput, Function,
        DrmSessionManager.DrmSessionReference, EventListener.Factory, Func {
    /**
     * Read only by accept, getConstructor, getGainFactorAt, getNotificationId and
     * onTrackSelectionsInvalidated. Each of these treats one or a few values specially and sends
     * all other values to a default branch.
     */
    public final int variant;

    public VariantDispatcher(int variant) {
        this.variant = variant;
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwThreadAssertion(Object first, Object second, Object third) {
        // Parts are joined with no separators, so "main", " vs " and "io" give "Thread main vs
        // io".
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    public static void throwIoException(Object value, String prefix) {
        // The IOException is caught straight away and rethrown through sneakyThrow, so this
        // checked exception leaves a method that declares no throws clause.
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwJsonException(String prefix, Object first, Object second, Object third) {
        // For example, the prefix "bad " followed by 1, ":" and "x" gives the message "bad 1:x".
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new JSONException(message);
    }

    public static void throwShuttingDown(Object executor) {
        // The message is the executor's string form followed by " is shutting down".
        throw new RejectedExecutionException(executor + " is shutting down");
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwFileNotFound(Object file) throws FileNotFoundException {
        // Unlike the IOException helper, this one declares its checked exception, so callers must
        // handle or declare it.
        throw new FileNotFoundException(file + " file_not_found");
    }

    public static void throwIllegalStateMessage(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    @Override
    public EventListener$Companion$NONE$1 a() {
        return EventListener.NONE;
    }

    @Override
    public void accept(Object o) {
        int variant = this.variant;
        // The argument must be a DRM event dispatcher; anything else throws ClassCastException.
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) o;
        switch (variant) {
            case 2:
                dispatcher.drmKeysRemoved();
                return;
            // Every variant except 2 reports keys restored, not only the variants listed
            // elsewhere.
            default:
                dispatcher.drmKeysRestored();
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        // Creates a new processor on each call, and the input must be a DynamicRange.
        return new DefaultSurfaceProcessor((DynamicRange) o);
    }

    @Override
    public void call(Object o) {
        Request request = (Request) o;
        int status = FetchFileManager.status;
    }

    @Override
    public TrackSelector createTrackSelector(Context context) {
        // Creates a new selector on each call, built from the given Context only.
        return new DefaultTrackSelector(context);
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
            LoadErrorHandlingPolicy policy, HlsPlaylistParserFactory parserFactory,
            CmcdConfiguration configuration, Supplier supplier) {
        // All five arguments pass straight to the tracker constructor in the order received.
        return new DefaultHlsPlaylistTracker(dataSourceFactory, policy, parserFactory, configuration, supplier);
    }

    @Override
    public Constructor getConstructor() {
        switch (variant) {
            case 4:
                return DefaultExtractorsFactory.b();
            // Variant 4 takes the first supplier, and every other variant takes the second.
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Width and height are forwarded unchanged, and the variant is not consulted.
        return DebugViewProvider.d(width, height);
    }

    @Override
    public float getGainFactorAt(long position, long duration) {
        switch (variant) {
            case 6:
                return DefaultGainProvider.d(position, duration);
            case 7:
                return DefaultGainProvider.c(position, duration);
            case 8:
                return DefaultGainProvider.b(position, duration);
            // Variants 6, 7 and 8 each use their own provider; all other values, such as 0 or 9,
            // use the fourth.
            default:
                return DefaultGainProvider.a(position, duration);
        }
    }

    @Override
    public int getNotificationId(MediaSession mediaSession) {
        switch (variant) {
            case 12:
                return DefaultMediaNotificationProvider.b(mediaSession);
            // Only variant 12 differs; all other values use the builder's static method.
            default:
                return DefaultMediaNotificationProvider.Builder.b(mediaSession);
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // Ignores the variant and forwards the cue group to a static method on
        // DefaultRendererCapabilitiesList.Factory.
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Ignores the variant and forwards the metadata to a static method on the same factory.
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        switch (variant) {
            case 14:
                DefaultPreloadManager.l();
                return;
            // Only variant 14 takes the preload branch; every other value takes the download
            // branch.
            default:
                DownloadHelper.a();
                return;
        }
    }

    @Override
    public void release() {
        // Ignores the variant and calls the interface's static method with no arguments.
        DrmSessionManager.DrmSessionReference.c();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so the original exception is
        // thrown unchanged. The RuntimeException return type lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
