/*
 * When run, performs one of many unrelated deferred actions chosen by taskId, with target as the
 * receiver and argument as its parameter. Each branch casts both fields to the types it expects,
 * so a caller must pair a taskId with objects of matching types or run throws ClassCastException.
 * The three-argument constructor stores all three values as given. The view/rect constructor fixes
 * taskId to 25 and does not keep the transition object. Branches cover media playback, audio
 * recording, camera lifecycle and surface handling, fragment transitions, editor canvas layout and
 * an authorization screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.camera2.internal.Camera2PresenceSource;
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraExecutor;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.Observer;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel;
import com.selretix.chanjing.ext.lib.AudioRecorder;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.SubtitleElement;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.dorratro.labcv.core.imgsrc.camera.Camera2;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.util.AsyncExecutor;

public final class MultiTaskRunnable2 implements Runnable {
    /**
     * Selects the branch of run: values 0 to 28 have their own case, and any other value falls
     * through to the default branch.
     */
    public final int taskId;
    public final Object argument;
    /**
     * Receiver for the selected branch; its required type depends on taskId, as does the type of
     * argument.
     */
    public final Object target;

    public MultiTaskRunnable2(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * The first parameter is not stored, so branch 25 calls the static FragmentTransitionImpl.j
     * with only the view and the rect.
     */
    public MultiTaskRunnable2(FragmentTransitionImpl fragmentTransitionImpl, View view, Rect rect) {
        this.taskId = 25;
        this.target = view;
        this.argument = rect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                AdsMediaSource.c((AdsMediaSource) this.target, (Timeline) this.argument);
                return;
            case 1:
                AsyncExecutor.a((AsyncExecutor) this.target, (AsyncExecutor.RunnableEx) this.argument);
                return;
            case 2:
                AudioManagerCompat.a((Context) this.target, (ConditionVariable) this.argument);
                return;
            case 3:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                Function1 function1 = (Function1) this.argument;
                // Runs the recorder's recording loop on whichever thread executes this runnable,
                // passing the Function1 through unchanged.
                AudioRecorder.runRecordingLoop(audioRecorder, function1);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                CodecParameters codecParameters = (CodecParameters) this.argument;
                AudioRendererEventListener.EventDispatcher.e(eventDispatcher, codecParameters);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher eventDispatcher2 = (AudioRendererEventListener.EventDispatcher) this.target;
                String str = (String) this.argument;
                AudioRendererEventListener.EventDispatcher.n(eventDispatcher2, str);
                return;
            case 6:
                AudioSource audioSource = (AudioSource) this.target;
                AudioSource.AudioSourceCallback audioSourceCallback = (AudioSource.AudioSourceCallback) this.argument;
                audioSourceCallback.b(audioSource.t);
                return;
            case 7:
                AudioSource audioSource2 = (AudioSource) this.target;
                BufferProvider bufferProvider = (BufferProvider) this.argument;
                // The buffer provider is only swapped while the state ordinal is 0 or 1. Ordinal 2
                // logs that the source is released, and any other ordinal does nothing. For
                // example, in ordinal 1 a different provider calls b(provider), while the provider
                // already held in l is skipped, so a repeated request does not set it again.
                int ordinal = audioSource2.g.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    AssertionLog.h("AudioSource is released");
                    return;
                }
                if (audioSource2.l != bufferProvider) {
                    audioSource2.b(bufferProvider);
                }
                return;
            case 8:
                ((AudioSource.AudioSourceCallback) this.target).onError((Throwable) this.argument);
                return;
            case 9:
                BackgroundThreadStateHandler backgroundThreadStateHandler = (BackgroundThreadStateHandler) this.target;
                Function function = (Function) this.argument;
                BackgroundThreadStateHandler.a(backgroundThreadStateHandler, function);
                return;
            case 10:
                Supplier supplier = (Supplier) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Runs the task under the supplied thread name and restores the previous name afterwards.
                Thread currentThread = Thread.currentThread();
                String oldName = currentThread.getName();
                // The boolean from Callables.a decides whether the old name must be put back; if
                // the rename did not happen, the finally block leaves the name alone.
                boolean renamed = Callables.a((String) supplier.get(), currentThread);
                try {
                    runnable.run();
                } finally {
                    if (renamed) {
                        Callables.a(oldName, currentThread);
                    }
                }
                return;
            case 11:
                Camera2 camera2 = (Camera2) this.target;
                String message = (String) this.argument;
                // Toast.makeText needs a thread with a Looper, so this branch has to run on such a
                // thread, usually the main thread.
                Toast.makeText(camera2.context, message, Toast.LENGTH_LONG).show();
                return;
            case 12:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Releases both objects; neither can be used again after this branch.
                surface.release();
                surfaceTexture.release();
                return;
            case 13:
                ((SessionConfig.ErrorListener) this.target).a((SessionConfig) this.argument, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 14:
                Camera2PresenceSource camera2PresenceSource = (Camera2PresenceSource) this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.argument;
                int i2 = Camera2PresenceSource.i;
                try {
                    // Asks the camera manager in field f for the current IDs and wraps each raw ID
                    // as a CameraIdentifier, keeping the original order.
                    String[] cameraIdList = camera2PresenceSource.f.getCameraIdList();
                    // Sized to the ID count. An empty ID array yields an empty list, which is
                    // still published and returned as a success.
                    ArrayList arrayList = new ArrayList(cameraIdList.length);
                    for (String str2 : cameraIdList) {
                        arrayList.add(CameraIdentifier.Companion.b(CameraIdentifier.c, str2));
                    }
                    // joinToString with a limit of -1 lists every identifier without truncation.
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
                    // On success, g gets the new list with a null error and then the future
                    // completes with the same list. On failure, g gets a null list with the
                    // converted exception and the future fails with it, so the future finishes
                    // once either way.
                    camera2PresenceSource.g(arrayList, null);
                    completer.b(arrayList);
                    return;
                } catch (CameraAccessExceptionCompat e) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
                    CameraUnavailableException unavailableException = CameraUnavailableExceptionHelper.a(e);
                    camera2PresenceSource.g(null, unavailableException);
                    completer.d(unavailableException);
                    return;
                }
            case 15:
                CameraController cameraController = (CameraController) this.target;
                CameraSelector cameraSelector = (CameraSelector) this.argument;
                ImageCapture.ScreenFlash screenFlash = CameraController.P;
                // Only stores the selector in the controller's field; this branch does not rebind
                // the camera.
                cameraController.a_5 = cameraSelector;
                return;
            case 16:
                CameraInternal cameraInternal = (CameraInternal) this.target;
                Observer stateObserver = (Observer) this.argument;
                int i3 = CameraPresenceProvider.l;
                // Detaches the observer from the camera's state; it pairs with branch 17, which
                // attaches one with observeForever.
                cameraInternal.getCameraInfoInternal().getCameraState().removeObserver(stateObserver);
                return;
            case 17:
                CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) this.target;
                CameraStateObserver cameraStateObserver = (CameraStateObserver) this.argument;
                int i4 = CameraPresenceProvider.l;
                // observeForever ignores lifecycle, so the observer stays registered until
                // something removes it, as branch 16 does.
                cameraInfoInternal.getCameraState().observeForever(cameraStateObserver);
                return;
            case 18:
                CameraRepository cameraRepository = (CameraRepository) this.target;
                CameraInternal cameraInternal2 = (CameraInternal) this.argument;
                // Lock a guards c, d and e together. When removing this camera leaves c empty,
                // e.b(null) runs and both e and d are cleared. While other cameras remain, only
                // the removal happens.
                synchronized (cameraRepository.a) {
                    cameraRepository.c.remove(cameraInternal2);
                    if (cameraRepository.c.isEmpty()) {
                        cameraRepository.e.b(null);
                        cameraRepository.e = null;
                        cameraRepository.d = null;
                    }
                }
                return;
            case 19:
                CameraX cameraX = (CameraX) this.target;
                CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) this.argument;
                Object obj = CameraX.s;
                // Shuts down g first. Only when f is non-null does it shut down the executor in d
                // (if it is a CameraExecutor) and quit f. The completer then completes with null
                // on this path.
                cameraX.g.shutdown();
                if (cameraX.f != null) {
                    Executor executor2 = cameraX.d;
                    if (executor2 instanceof CameraExecutor) {
                        CameraExecutor cameraExecutor = (CameraExecutor) executor2;
                        Object obj2 = cameraExecutor.V;
                        // Holding the executor's lock V keeps the isShutdown check and shutdown
                        // together, so concurrent callers shut W down at most once.
                        synchronized (obj2) {
                            if (!cameraExecutor.W.isShutdown()) {
                                cameraExecutor.W.shutdown();
                            }
                        }
                    }
                    cameraX.f.quit();
                }
                completer2.b(null);
                return;
            case 20:
                SubtitleElement subtitleElement = (SubtitleElement) this.target;
                EditorSubtitleConfigModel editorSubtitleConfigModel = (EditorSubtitleConfigModel) this.argument;
                CanvasManager.Companion companion = CanvasManager.companion;
                // Copies only the config's position onto the element; size and other properties
                // stay as they are.
                subtitleElement.setX(editorSubtitleConfigModel.getX());
                subtitleElement.setY(editorSubtitleConfigModel.getY());
                return;
            case 21:
                EditorObjModel editorObjModel = (EditorObjModel) this.target;
                View view = (View) this.argument;
                CanvasManager.Companion companion2 = CanvasManager.companion;
                // A null model leaves the view untouched. Otherwise position, rotation and layout
                // width and height come from the model, and requestLayout is needed because
                // changing layout params alone does not re-measure the view.
                if (editorObjModel != null) {
                    view.setX(editorObjModel.getX());
                    view.setY(editorObjModel.getY());
                    view.setRotation(editorObjModel.getR());
                    editorObjModel.getWidth();
                    editorObjModel.getHeight();
                    view.getLayoutParams().width = editorObjModel.getWidth();
                    view.getLayoutParams().height = editorObjModel.getHeight();
                    view.requestLayout();
                    return;
                }
                return;
            case 22:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.argument;
                int i5 = ComponentActivity.V;
                // Registers a lifecycle observer that links the back-press dispatcher to this
                // activity, using that observer's mode 1.
                componentActivity.getLifecycle().addObserver(new BackPressedLifecycleObserver(onBackPressedDispatcher, componentActivity, 1));
                return;
            case 23:
                ConstantObservable constantObservable = (ConstantObservable) this.target;
                Observable.Observer observer = (Observable.Observer) this.argument;
                ConstantObservable emptyObservable = ConstantObservable.b;
                try {
                    // Delivers the value synchronously by blocking on the future in field a. An
                    // ExecutionException or InterruptedException goes to onError instead of a
                    // value.
                    observer.a(constantObservable.a.get());
                    return;
                } catch (ExecutionException | InterruptedException e2) {
                    observer.onError(e2);
                    return;
                }
            case 24:
                SpecialEffectsController defaultSpecialEffectsController = (DefaultSpecialEffectsController) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
                int i7 = DefaultSpecialEffectsController.h;
                defaultSpecialEffectsController.a(operation);
                return;
            case 25:
                FragmentTransitionImpl.j((View) this.target, (Rect) this.argument);
                return;
            case 26:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                // Gets the output's Surface, with a cleanup consumer that runs on executor X. It
                // registers that surface with V and records it in c0 keyed by the output.
                Surface outputSurface = surfaceOutput.O0(defaultSurfaceProcessor.X, new SurfaceCleanupConsumer(defaultSurfaceProcessor, surfaceOutput, 1));
                defaultSurfaceProcessor.V.g(outputSurface);
                defaultSurfaceProcessor.c0.put(surfaceOutput, outputSurface);
                return;
            case 27:
                DefaultSurfaceProcessor defaultSurfaceProcessor2 = (DefaultSurfaceProcessor) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                // Counts one more input in d0, then creates a SurfaceTexture on V's texture name,
                // sized to the request's resolution, for example 1920 by 1080.
                defaultSurfaceProcessor2.d0++;
                int textureName = defaultSurfaceProcessor2.V.getTextureName();
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureName);
                surfaceTexture2.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                Executor executor3 = defaultSurfaceProcessor2.X;
                // Both request callbacks run on executor X. The SurfaceProcessorCleanup receives
                // the request together with the texture and surface created here.
                surfaceRequest.b(executor3, new SwitchedCallback(defaultSurfaceProcessor2, surfaceRequest, 14));
                surfaceRequest.a(surface2, executor3, new SurfaceProcessorCleanup(defaultSurfaceProcessor2, surfaceRequest, surfaceTexture2, surface2));
                // Frame callbacks go to the processor itself on handler Y; they are set only after
                // the surface has been handed to the request.
                surfaceTexture2.setOnFrameAvailableListener(defaultSurfaceProcessor2, defaultSurfaceProcessor2.Y);
                return;
            case 28:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                String str3 = (String) this.argument;
                Size size = DeferrableSurface.k;
                try {
                    // Blocks until the termination future e completes. On success, the global
                    // counter n is decremented and passed, with m's current value and the
                    // termination message, to d.
                    deferrableSurface.e.get();
                    deferrableSurface.d(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
                    return;
                } catch (Exception e3) {
                    Logger.c("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str3);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b)), e3);
                    }
                }
            default:
                // Stores the returned video path on the activity and turns its loading indicator
                // off.
                DhAuthorizationActivity dhAuthorizationActivity = (DhAuthorizationActivity) this.target;
                dhAuthorizationActivity.pendingVideoPath = (String) this.argument;
                dhAuthorizationActivity.showLoading(false);
                return;
        }
    }
}
