package unnamed;

import android.content.Context;
import android.os.SystemClock;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.Logger;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.camera.view.PreviewView;
import androidx.camera.view.impl.ZoomGestureDetector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;
import androidx.media3.session.MediaController;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.navigationevent.OnBackCompletedFallback;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.clone.RecordVideoActivity;
import com.google.android.material.search.SearchBar;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import omrecorder.AudioChunk;
import omrecorder.PullTransport;

/**
 * Shared callback implementation; {@code kind} selects which operation is run on {@code target}.
 */
public final class CallbackDispatcher4 implements FFmpegSessionCompleteCallback,
        ReorderingBufferQueue.OutputConsumer, LottieNetworkCacheProvider, AsyncFunction,
        CallbackToFutureAdapter.Resolver, ActivityResultCallback, Consumer, ImageReaderProxy.OnImageAvailableListener,
        OnBackCompletedFallback, ZoomGestureDetector.OnZoomGestureListener, CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.Event,
        ReadOnlyProperty, PullTransport.OnAudioChunkPulledListener,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener, ListenerSet.IterationFinishedEvent {
    /**
     * Every method casts target to the type it expects, so a kind and target that do not match
     * fail with ClassCastException at call time. Methods without a switch ignore kind.
     */
    public final Object target;
    public final int kind;

    /**
     * kind is fixed here. A switch's default branch takes every kind it does not list, so an
     * unknown kind runs that branch and does not fail.
     */
    public CallbackDispatcher4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * kind 6 handles a login activity result. Every other kind treats the argument as a permission
     * result map for video recording.
     */
    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 6: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                int resultCode = ((ActivityResult) obj).getResultCode();
                // -1 equals Activity.RESULT_OK. Result code 1003 finishes the activity, and every
                // other code is ignored.
                if (resultCode == -1) {
                    loginActivity.onLoginSuccess();
                } else if (resultCode == 1003) {
                    loginActivity.finish();
                }
                return;
            }
            // Grant values are unboxed, so a null value throws NullPointerException. An empty map
            // holds no denial and goes straight on to camera setup.
            default: {
                RecordVideoActivity recordVideoActivity = (RecordVideoActivity) this.target;
                Map map = (Map) obj;
                LogPrinter.log("\u5f55\u5236\u89c6\u9891 - \u6743\u9650\u8bf7\u6c42\u7ed3\u679c");
                // Every entry is logged before any is checked, so the log stays complete even when
                // a denial ends the handler early.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    boolean granted = (Boolean) entry.getValue();
                    LogPrinter.log("\u5f55\u5236\u89c6\u9891 - \u6743\u9650\u7ed3\u679c: " + key + " = "
                            + (granted ? "\u540c\u610f" : "\u62d2\u7edd"));
                }
                // Any denied permission stops the camera setup
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                        LogPrinter.log("\u5f55\u5236\u89c6\u9891 - \u7528\u6237\u62d2\u7edd\u6743\u9650\uff0c\u663e\u793a\u63d0\u793a");
                        recordVideoActivity.showPermissionDeniedTip();
                        return;
                    }
                }
                LogPrinter.log("\u5f55\u5236\u89c6\u9891 - \u7528\u6237\u540c\u610f\u6240\u6709\u6743\u9650");
                LogPrinter.log("\u5f55\u5236\u89c6\u9891 - \u5f00\u59cb\u521d\u59cb\u5316\u76f8\u673a");
                // The task is registered on the activity's main executor, so it runs on the main
                // thread once the provider future completes, whether or not it succeeded.
                ListenableFuture future = ProcessCameraProvider.Companion.a(recordVideoActivity);
                FutureReadyTask task = new FutureReadyTask(recordVideoActivity, future, 25);
                Executor mainExecutor = recordVideoActivity.getMainExecutor();
                future.addListener(task, mainExecutor);
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 7:
                MediaController mediaController = (MediaController) this.target;
                MediaController.a(mediaController, (MediaController.Listener) obj);
                return;
            case 8:
                MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) this.target;
                mediaRouteActionProvider.setRouteSelector((MediaRouteSelector) obj);
                return;
            case 9:
                MediaRouteButton mediaRouteButton = (MediaRouteButton) this.target;
                mediaRouteButton.setRouteSelector((MediaRouteSelector) obj);
                return;
            default:
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) this.target;
                SubtitleExtractor.a(subtitleExtractor, (CuesWithTiming) obj);
                return;
        }
    }

    /**
     * The result is cast without a check. The producer must return a ListenableFuture, or this
     * throws ClassCastException.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        return (ListenableFuture) ((FutureProducer) this.target).invoke(obj);
    }

    /**
     * The counter changes only while the reader's lock is held. The image is handed on after the
     * lock is released, so that call runs without it.
     */
    @Override
    public final void b(ImageReaderProxy imageReaderProxy) {
        MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
        synchronized (metadataImageReader.a) {
            metadataImageReader.c++;
        }
        metadataImageReader.h(imageReaderProxy);
    }

    /**
     * Only Move events change the zoom; other zoom events are ignored. A missing controller or a
     * failed check below ends the gesture without zooming.
     */
    @Override
    public final void c(ZoomGestureDetector.ZoomEvent zoomEvent) {
        PreviewView previewView = (PreviewView) this.target;
        PreviewView.ImplementationMode implementationMode = PreviewView.x0;
        if (zoomEvent instanceof ZoomGestureDetector.ZoomEvent.Move) {
            CameraController cameraController = previewView.f0;
            if (cameraController == null) {
                return;
            }
            float incrementalScaleFactor = ((ZoomGestureDetector.ZoomEvent.Move) zoomEvent).getIncrementalScaleFactor();
            if (!cameraController.h()) {
                Logger.g("CameraController", "Use cases not attached to camera.");
                return;
            }
            if (!cameraController.B) {
                Logger.a("CameraController", "Pinch to zoom disabled.");
                return;
            }
            Logger.a("CameraController", "Pinch to zoom with scale: " + incrementalScaleFactor);
            // A null zoom state skips the gesture. For a pinch with s < 1 the factor is 1 - (1 -
            // s) * 2: s = 0.9 gives 0.8, so zoom 2.0 becomes 1.6. An s of 0.5 or less gives a
            // factor of 0 or less, which the clamp lifts to the minimum zoom ratio. s = 1.0 takes
            // the same branch and leaves the zoom unchanged.
            ZoomState value = cameraController.getZoomState().getValue();
            if (value == null) {
                return;
            }
            // Amplify the pinch scale, then clamp the result to the supported zoom range
            cameraController.j(Math.min(Math.max(value.getZoomRatio() * (incrementalScaleFactor > 1.0f
                    ? FloatMath.remap(incrementalScaleFactor, 1.0f, 2.0f, 1.0f)
                    : 1.0f - (1.0f - incrementalScaleFactor) * 2.0f), value.getMinZoomRatio()),
                    value.getMaxZoomRatio()));
        }
    }

    /**
     * kind 2 goes to the fragmented MP4 extractor, and every other kind goes to the SEI reader.
     * The timestamp and buffer pass through unchanged.
     */
    @Override
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        switch (this.kind) {
            case 2:
                FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
                return;
            default:
                SeiReader.a((SeiReader) this.target, j, parsableByteArray);
                return;
        }
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * The UI update is posted with runOnUiThread, so it runs on the main thread whichever thread
     * delivers the chunk. Every chunk is logged.
     */
    @Override
    public final void d(AudioChunk audioChunk) {
        double dB = audioChunk.b();
        ScriptEditorActivity.Companion companion = ScriptEditorActivity.Companion;
        ScriptEditorActivity scriptEditorActivity = (ScriptEditorActivity) this.target;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.log("ScriptEditorActivity - Audio chunk amplitude: " + dB);
        scriptEditorActivity.runOnUiThread(new AmplitudeUpdateTask(scriptEditorActivity, dB));
    }

    /**
     * The completer is not completed here but handed to a task on a CameraX executor. The returned
     * string only labels the future, and its uptime in milliseconds tells separate fetches apart.
     */
    @Override
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        LiveDataObservable liveDataObservable = (LiveDataObservable) this.target;
        CameraXExecutors.d().execute(new CompleterTask(liveDataObservable, completer, 28));
        return liveDataObservable + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    /**
     * When the dispatcher's field is null, no fallback runs and the call does nothing.
     */
    @Override
    public final void f() {
        Runnable runnable = ((OnBackPressedDispatcher) this.target).a;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Lottie's network cache gets its own subfolder of the app cache directory, so it does not mix
     * with other cached files.
     */
    @Override
    public final File getCacheDir() {
        Context context = (Context) this.target;
        return new File(context.getCacheDir(), "lottie_network_cache");
    }

    @Override
    public final Object getValue(Object obj, KProperty kProperty) {
        return SavedStateHandleSaverKt.b(this.target, obj, kProperty);
    }

    /**
     * Each kind passes its captured player value to the listener. The default branch covers Tracks
     * and any kind not listed.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 18:
                RemoteCastPlayer.w((TrackSelectionParameters) this.target, (Player.Listener) obj);
                return;
            case 19:
                RemoteCastPlayer.a((PlaybackParameters) this.target, (Player.Listener) obj);
                return;
            case 20:
                RemoteCastPlayer.g((MediaItem) this.target, (Player.Listener) obj);
                return;
            case 21:
                RemoteCastPlayer.r((Timeline) this.target, (Player.Listener) obj);
                return;
            default:
                RemoteCastPlayer.q((Tracks) this.target, (Player.Listener) obj);
                return;
        }
    }

    /**
     * On success the message is null. On failure the session's fail stack trace is passed, or a
     * fixed message when the session has none, so a failure never carries null.
     */
    @Override
    public final void j(FFmpegSession session) {
        ResultCallback callback = (ResultCallback) this.target;
        ReturnCode returnCode = session.getReturnCode();
        String failStackTrace = session.getFailStackTrace();
        if (ReturnCode.a(returnCode)) {
            callback.invoke(Boolean.TRUE, null);
            return;
        }
        callback.invoke(Boolean.FALSE, failStackTrace == null ? "\u88c1\u526a\u5931\u8d25" : failStackTrace);
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader progressiveDownloader = (ProgressiveDownloader) this.target;
        ProgressiveDownloader.a(progressiveDownloader, j, j2, j3);
    }

    /**
     * The search bar is focusable in touch mode only while touch exploration is enabled.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        SearchBar searchBar = (SearchBar) this.target;
        searchBar.setFocusableInTouchMode(z);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.target;
        SimpleBasePlayer.x(simpleBasePlayer, (Player.Listener) obj, flagSet);
    }
}
