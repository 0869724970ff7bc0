/*
 * Packs many unrelated deferred actions into one Runnable type. kind picks the action, target and
 * argument hold its two inputs, and run casts them back to the types that kind expects. Most kinds
 * forward to a static helper or a listener. Others do camera surface setup, encoder and future
 * completion, job finishing and keyboard display inline. Only kind 22 reads the extra request
 * field, which only the three-argument processor constructor fills.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.ImageWriter;
import android.util.Log;
import android.util.Range;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.LegacySessionConfig;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.ImageProcessorRequest;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.ExtensionKt$broadcasts$1$receiver$1;
import com.selretix.component.dh.databinding.DhDialogInputReanmeBinding;
import com.selretix.component.dh.v.dialog.InputReNameDialog;
import com.selretix.widget.textview.LineScrollTextView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchGroup;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.FetchNotificationManager;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2.downloader.DownloadManagerImpl;
import com.tonyodev.fetch2.fetch.FetchHandlerImpl;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2.fetch.ListenerCoordinator;
import com.tonyodev.fetch2.model.FetchGroupInfo;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch in run; values without a case, including anything above 28, run the
    * default branch.
    */
   public final int kind;
   /**
    * First input of the chosen action; its type depends on kind, and a mismatched pair fails with
    * ClassCastException only when run executes.
    */
   public final Object target;
   public final Object argument;
   /** The request that kind 22 hands to the processor. */
   public ImageProcessorRequest request;

   /**
    * Always creates kind 22; keeps the processor, the request and the completer.
    */
   public TaskRunnable(InternalImageProcessor target, ImageProcessorRequest request, CallbackToFutureAdapter.Completer argument) {
      this.kind = 22;
      this.target = target;
      this.argument = argument;
      this.request = request;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            DispatchQueue.a((DispatchQueue)this.target, (Runnable)this.argument);
            return;
         case 1:
            DownloadHelper.b((DownloadHelper)this.target, (IOException)this.argument);
            return;
         case 2:
            DownloadHelper.e((DownloadHelper)this.target, (DownloadHelper.Callback)this.argument);
            return;
         case 3:
            DownloadManagerImpl.b((Download)this.target, (DownloadManagerImpl)this.argument);
            return;
         case 4: {
            DualSurfaceProcessor processor = (DualSurfaceProcessor)this.target;
            SurfaceOutput output = (SurfaceOutput)this.argument;
            // Obtains the output's surface, passing processor.X and a SurfaceCleanupConsumer of
            // kind 2 bound to this processor and output. It then hands the surface to renderer V.
            Surface surface = output.getSurface(processor.X, new SurfaceCleanupConsumer(processor, output, 2));
            processor.V.g(surface);
            // Records the surface in c0 under its output as key, so the pairing can be looked up
            // later by output.
            processor.c0.put(output, surface);
            return;
         }
         case 5: {
            DualSurfaceProcessor processor = (DualSurfaceProcessor)this.target;
            SurfaceRequest request = (SurfaceRequest)this.argument;
            // Z is incremented for this request before any GL work starts.
            processor.Z++;
            DualOpenGlRenderer renderer = processor.V;
            boolean primary = request.f;
            GLUtils.d(renderer.a_5, true);
            GLUtils.c(renderer.c);
            int textureId;
            // request.f chooses which of the renderer's two texture ids, n or o, backs the new
            // surface.
            if (primary) {
               textureId = renderer.n;
            } else {
               textureId = renderer.o;
            }

            SurfaceTexture texture = new SurfaceTexture(textureId);
            // The texture buffer follows the requested resolution; for example, a 1920x1080
            // request gives a 1920 by 1080 buffer.
            texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
            Surface surface = new Surface(texture);
            // The surface goes to the request together with processor.X and a SurfaceReleaser
            // built from both the texture and the surface.
            request.provideSurface(surface, processor.X, new SurfaceReleaser(processor, texture, surface));
            // The same flag stores the texture in d0 or e0, and only the e0 texture registers the
            // processor as frame listener on Y. Frame callbacks therefore come from that one
            // texture.
            if (primary) {
               processor.d0 = texture;
            } else {
               processor.e0 = texture;
               texture.setOnFrameAvailableListener(processor, processor.Y);
            }

            return;
         }
         case 6: {
            EncoderImpl encoder = (EncoderImpl)this.target;
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
            Range range = EncoderImpl.H;
            // Drops this completer from encoder.m; the completer itself is neither set nor failed
            // here.
            encoder.m.remove(completer);
            return;
         }
         case 7: {
            // The entry's key is the observer that receives the state; the entry's value is not
            // read.
            Map.Entry entry = (Map.Entry)this.target;
            ((Observable.Observer)entry.getKey()).onNewData((BufferProvider.State)this.argument);
            return;
         }
         case 8:
            ((Observable.Observer)this.target).onNewData((BufferProvider.State)this.argument);
            return;
         case 9:
            ((Encoder.SurfaceInput.OnSurfaceUpdateListener)this.target).onSurfaceUpdate((Surface)this.argument);
            return;
         case 10: {
            ExtensionEmbeddingBackend.SplitListenerWrapper wrapper = (ExtensionEmbeddingBackend.SplitListenerWrapper)this.target;
            wrapper.c.accept((ArrayList)this.argument);
            return;
         }
         case 11:
            ExtensionKt.dispatchBroadcast((Context)this.target, (ExtensionKt$broadcasts$1$receiver$1)this.argument);
            return;
         case 12:
            FetchGroupInfo.a((ArrayList)this.target, (FetchGroupInfo)this.argument);
            return;
         case 13:
            FetchHandlerImpl.b((DownloadInfo)this.target, (FetchListener)this.argument);
            return;
         case 14:
            FetchImpl.W0((Func)this.target, (FetchGroup)this.argument);
            return;
         case 15:
            FetchImpl.k((Func)this.target, (Downloader.Response)this.argument);
            return;
         case 16: {
            String name = (String)this.target;
            Violation violation = (Violation)this.argument;
            FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
            // Logs the violation with the fragment name appended, then throws it, so the runnable
            // ends by raising the violation on whatever thread runs it.
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(name), violation);
            throw violation;
         }
         case 17: {
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.target;
            Future future = (ListenableFuture)this.argument;
            Function function = Futures.a;
            // Completes the completer with null first, then cancels the future with interruption
            // allowed.
            completer.set(null);
            future.cancel(true);
            return;
         }
         case 18: {
            CancellableContinuationImpl continuation = (CancellableContinuationImpl)this.target;
            HandlerContext context = (HandlerContext)this.argument;
            int unused = HandlerContext.Z;
            // Resumes the continuation with Unit directly on the current thread, passing the
            // handler context as the dispatcher.
            continuation.resumeUndispatched(context, Unit.INSTANCE);
            return;
         }
         case 19: {
            SafeCloseImageReaderProxy proxy = (SafeCloseImageReaderProxy)this.target;
            SafeCloseImageReaderProxy secondProxy = (SafeCloseImageReaderProxy)this.argument;
            ImageAnalysis.Defaults defaults = ImageAnalysis.DEFAULT_CONFIG;
            // The first proxy is used without a null check and must be non-null; the second may be
            // null and is then skipped.
            proxy.e();
            if (secondProxy != null) {
               secondProxy.e();
            }

            return;
         }
         case 20:
            ((ImageReleaseCloser)this.target).onImageReleased((ImageWriter)this.argument);
            return;
         case 21: {
            DhDialogInputReanmeBinding binding = (DhDialogInputReanmeBinding)this.target;
            Fragment dialog = (InputReNameDialog)this.argument;
            // The edit text is made focusable in both modes before requestFocus. The keyboard is
            // then requested with flag 1 (SHOW_IMPLICIT); requireContext throws if the dialog is
            // not attached.
            binding.renameEditText.setFocusable(true);
            binding.renameEditText.setFocusableInTouchMode(true);
            binding.renameEditText.requestFocus();
            ((InputMethodManager)dialog.requireContext().getSystemService("input_method")).showSoftInput(binding.renameEditText, 1);
            return;
         }
         case 22: {
            InternalImageProcessor processor = (InternalImageProcessor)this.target;
            // This starting value never reaches the completer: it is overwritten on success, and
            // the catch returns on failure.
            Object result = processor;
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;

            // Runs the request on processor.b. A ProcessingException goes to processor.c and fails
            // the completer, and the return skips the success path, so the completer is completed
            // exactly once.
            try {
               // keeps the catch below legal when a() declares no checked exception
               if (false) {
                  throw (ProcessingException)null;
               }

               result = processor.b.a(this.request);
            } catch (ProcessingException e) {
               processor.c.accept(e);
               completer.setException(e);
               return;
            }

            completer.set(result);
            return;
         }
         case 23: {
            JobService service = (JobInfoSchedulerService)this.target;
            JobParameters parameters = (JobParameters)this.argument;
            int unused = JobInfoSchedulerService.V;
            // Passing false tells the job scheduler not to reschedule this job.
            service.jobFinished(parameters, false);
            return;
         }
         case 24: {
            ResolvedFeatureGroup group = (ResolvedFeatureGroup)this.target;
            SessionConfig config = (LegacySessionConfig)this.argument;
            // A fresh set is always built, so a null group yields an empty set rather than null;
            // otherwise the set is a copy of the group's features.
            Set features = new HashSet<>();
            if (group != null) {
               features.addAll(group.getFeatures());
            }

            config.getFeatureSelectionListener().accept(features);
            return;
         }
         case 25:
            LineScrollTextView.addLine((LineScrollTextView)this.target, (String)this.argument);
            return;
         case 26:
            ListenerCoordinator.b((ArrayList)this.target, (Download)this.argument);
            return;
         case 27:
            ListenerCoordinator.a((ListenerCoordinator)this.target, (FetchNotificationManager)this.argument);
            return;
         case 28: {
            LiveDataObservable observable = (LiveDataObservable)this.target;
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
            // Reads the current Result from a_5; a null Result fails the completer with the
            // IllegalStateException below.
            LiveDataObservable.Result result = (LiveDataObservable.Result)observable.a_5.getValue();
            if (result == null) {
               completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
               return;
            }

            // A null Result.b marks a value; otherwise getError supplies the failure, so exactly
            // one of set or setException runs.
            if (result.b == null) {
               completer.set(result.getValue());
               return;
            }

            completer.setException(result.getError());
            return;
         }
         default: {
            LiveDataObservable observable = (LiveDataObservable)this.target;
            Observable.Observer observer = (Observable.Observer)this.argument;
            LiveDataObservable.Result result = (LiveDataObservable.Result)observable.a_5.getValue();
            // Same read as kind 28, but pushed to an observer; when no Result exists yet, the
            // observer is not called at all.
            if (result == null) {
               return;
            }

            if (result.b == null) {
               observer.onNewData(result.getValue());
               return;
            }

            observer.onError(result.getError());
            return;
         }
      }
   }

   /**
    * General constructor for every kind except 22, which reads request and so needs the processor
    * constructor; here request stays null.
    */
   public TaskRunnable(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
}
