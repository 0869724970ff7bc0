/*
 * Packs a single deferred call into a Runnable so it can be handed to an executor, handler or view
 * post. run switches on kind, casts target and argument to the types that branch expects and makes
 * one call with them. The kind given to the constructor must therefore agree with what was stored
 * in the two fields, because a mismatch shows up only as a ClassCastException when run executes.
 * The three-argument constructor that takes a query interceptor database fixes kind at 24, while
 * the general constructor takes kind as its last parameter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.MappingRedirectableLiveData;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.QueryInterceptorDatabase;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.DialogRenameBinding;
import com.selretix.chanjing.databinding.ItemMyScriptBinding;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.clone.RecordVideoActivity;
import com.selretix.chanjing.ui.dialog.RenameDialog;
import com.selretix.chanjing.ui.mine.script.MyScriptModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.tonyodev.fetch2.downloader.ParallelFileDownloaderImpl;
import com.tonyodev.fetch2core.FileSlice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.rx3.SchedulerCoroutineDispatcher;

import org.libpag.PAGFile;

/**
 * Runs one of several small deferred tasks; {@code kind} selects the task and
 * {@code target}/{@code argument} hold its two operands.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 through 28 each have their own case, and every other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Declared as Object, so nothing is checked when the task is built; each branch casts target
     * and argument to its own types.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the database as target and the list as argument; the string parameter is not kept,
     * and kind 24 uses only the target.
     */
    public MultiTaskRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String str, List list) {
        this.kind = 24;
        this.target = queryInterceptorDatabase;
        this.argument = list;
    }

    @Override
    public final void run() {
        // Negative kinds and kinds above 28 land in the default branch, so an unknown kind is read
        // as a continuation and dispatcher pair.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) this.target;
                LiveDataObservable.Result result = (LiveDataObservable.Result) this.argument;
                Observable.Observer observer = (Observable.Observer) entry.getKey();
                // If the result's b field is null, getValue goes to the observer taken from the
                // map entry's key; otherwise the result's error is passed to onError.
                if (result.b == null) {
                    observer.a(result.getValue());
                    return;
                }
                // Calling getClass on the error throws at once if it is null, which works as a
                // non-null check before onError.
                result.getError().getClass();
                observer.onError(result.getError());
                return;
            case 1:
                ((Consumer) this.target).accept((Location) this.argument);
                return;
            case 2:
                MappingRedirectableLiveData.b((MappingRedirectableLiveData) this.target, (LiveData) this.argument);
                return;
            case 3:
                MediaBrowser.b((androidx.media3.common.util.Consumer) this.target, (MediaBrowser.Listener) this.argument);
                return;
            case 4:
                MediaCodecRenderer.a((MediaCodecRenderer) this.target, (FormatHolder) this.argument);
                return;
            case 5:
                MediaMetricsListener.d((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 6:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 7:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 8:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 9:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 10:
                ((Consumer) this.target).accept((ArrayList) this.argument);
                return;
            case 11:
                MediaSessionService.b((MediaSessionService) this.target, (MediaNotification.Provider) this.argument);
                return;
            case 12:
                MediaSourceEventListener.EventDispatcher.a((androidx.media3.common.util.Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 13:
                ((ImageReaderProxy.OnImageAvailableListener) this.argument).b((MetadataImageReader) this.target);
                return;
            case 14:
                // Passes the given table names to each observer wrapper held by the client's
                // invalidation tracker.
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) this.target;
                String[] tables = (String[]) this.argument;
                int i = MultiInstanceInvalidationClient$callback$1.b;
                InvalidationTracker invalidationTracker = multiInstanceInvalidationClient.getInvalidationTracker();
                // The array is copied before the lock is taken, so all wrappers in this loop get
                // the same snapshot of the names.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                // The loop holds the monitor of the tracker's k collection, so it does not
                // interleave with other code that synchronizes on the same object.
                synchronized (invalidationTracker.k) {
                    for (Map.Entry entry2 : (Iterable<Map.Entry>) invalidationTracker.k) {
                        InvalidationTracker.Observer observer2 = (InvalidationTracker.Observer) entry2.getKey();
                        InvalidationTracker.ObserverWrapper observerWrapper = (InvalidationTracker.ObserverWrapper) entry2.getValue();
                        observer2.getClass();
                        // The client's own observer is skipped so it is not notified of its own change.
                        if (!(observer2 instanceof MultiInstanceInvalidationClient$1)) {
                            observerWrapper.b(tablesCopy);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 15:
                // Scrolls the item's parent list until the space below the item reaches
                // getDp(450).
                ItemMyScriptBinding itemMyScriptBinding = (ItemMyScriptBinding) this.target;
                MyScriptModel myScriptModel = (MyScriptModel) this.argument;
                Integer valueOf = 450;
                RecyclerView recyclerView = null;
                try {
                    // Screen height in pixels minus the item's bottom within its parent; a
                    // 2400-pixel screen with the bottom at 2100 gives 300.
                    int height = itemMyScriptBinding.getRoot().getResources().getDisplayMetrics().heightPixels - itemMyScriptBinding.getRoot().getBottom();
                    // When the gap is below getDp(450), the list scrolls down by the shortfall; if
                    // getDp yields 1350 and 300 remain, it scrolls by 1050, and a gap already that
                    // large scrolls nothing.
                    if (height < ((int) ExtensionKt.getDp(valueOf))) {
                        ViewParent parent = itemMyScriptBinding.getRoot().getParent();
                        RecyclerView recyclerView2 = parent instanceof RecyclerView ? (RecyclerView) parent : null;
                        // No scroll happens when the item's direct parent is not a RecyclerView.
                        if (recyclerView2 != null) {
                            recyclerView2.smoothScrollBy(0, ((int) ExtensionKt.getDp(valueOf)) - height);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    ViewParent parent2 = itemMyScriptBinding.getRoot().getParent();
                    if (parent2 instanceof RecyclerView) {
                        recyclerView = (RecyclerView) parent2;
                    }
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(myScriptModel.position - 1);
                        return;
                    }
                    return;
                }
            case 16:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 17:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            case 18:
                PAGFile.b((String) this.target, (PAGFile.LoadListener) this.argument);
                return;
            case 19:
                ParallelFileDownloaderImpl.a((ParallelFileDownloaderImpl) this.target, (FileSlice) this.argument);
                return;
            case 20:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 21:
                PreloadMediaSource.f((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 22:
                Preview preview = (Preview) this.target;
                CameraInternal cameraInternal = (CameraInternal) this.argument;
                Preview.Defaults defaults = Preview.z;
                SurfaceEdge surfaceEdge = preview.v;
                Threads.a();
                // The surface edge is acted on only when the camera passed in is still the
                // preview's current camera; for any other camera the task does nothing.
                if (cameraInternal == preview.getCamera()) {
                    surfaceEdge.f();
                    return;
                }
                return;
            case 23:
                Preview.SurfaceProvider surfaceProvider = (Preview.SurfaceProvider) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                Preview.Defaults defaults2 = Preview.z;
                surfaceProvider.a(surfaceRequest);
                return;
            case 24:
                ((QueryInterceptorDatabase) this.target).X.a();
                return;
            case 25:
                RecordVideoActivity recordVideoActivity = (RecordVideoActivity) this.target;
                ListenableFuture listenableFuture = (ListenableFuture) this.argument;
                RecordVideoActivity.Companion companion = RecordVideoActivity.Companion;
                try {
                    LogPrinter.INSTANCE.logMessage("录制视频 - 获取CameraProvider");
                    // get blocks until the provider future completes and throws if it failed or
                    // was cancelled, which sends control to the catch.
                    Object obj = listenableFuture.get();
                    // Binding happens before the field is assigned, so if bindCamera throws,
                    // cameraProvider keeps its earlier value and the activity finishes.
                    recordVideoActivity.bindCamera((ProcessCameraProvider) obj);
                    recordVideoActivity.cameraProvider = (ProcessCameraProvider) obj;
                    return;
                } catch (Exception e) {
                    LogPrinter.INSTANCE.getClass();
                    LogPrinter.INSTANCE.logMessage("录制视频 - 初始化相机失败: " + e.getMessage());
                    e.printStackTrace();
                    recordVideoActivity.finish();
                    return;
                }
            case 26:
                Executor executor = (Executor) this.target;
                Runnable runnable = (Runnable) this.argument;
                Set set = Recorder.o0;
                // The runnable is not run on the current thread; it is queued on the executor it
                // was paired with.
                executor.execute(runnable);
                return;
            case 27:
                DialogRenameBinding dialogRenameBinding = (DialogRenameBinding) this.target;
                RenameDialog renameDialog = (RenameDialog) this.argument;
                int i2 = RenameDialog.DEFAULT_FLAG;
                // Focus is requested before the keyboard is asked for, so the edit field is the
                // focused view at that point; flag 1 is SHOW_IMPLICIT.
                dialogRenameBinding.etName.requestFocus();
                ((InputMethodManager) renameDialog.getContext().getSystemService("input_method")).showSoftInput(dialogRenameBinding.etName, 1);
                return;
            case 28:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            default:
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                SchedulerCoroutineDispatcher schedulerCoroutineDispatcher = (SchedulerCoroutineDispatcher) this.argument;
                int i3 = SchedulerCoroutineDispatcher.W;
                cancellableContinuationImpl.s(schedulerCoroutineDispatcher, Unit.INSTANCE);
                return;
        }
    }

    public MultiTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
