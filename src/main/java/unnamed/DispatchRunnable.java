package unnamed;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.LiveDataPublisher;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.session.MediaController;
import androidx.room.InvalidationTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.Utils;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.fragment.DialogTaskManager;
import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaBridge;
import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaPlayer;
import com.selretix.component.dh.entity.NewEditorAudioManModel;
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment;
import com.selretix.widget.groupwidget.ExpandTextviewLayout;
import com.selretix.widget.textview.LineScrollTextView;
import com.lannoza.reporter.EventLogFloatWindowView;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Closeable;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.zip.ZipInputStream;

import kotlin.collections.EmptyList;

import timber.log.Timber;

/**
 * One Runnable class serves many unrelated posted tasks. switching_field picks the task, and
 * target holds the object it acts on, cast per case. If the code and the target's type don't
 * match, the ClassCastException only appears when run() executes.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int switching_field;

    /**
     * This constructor always sets code 12. The violation argument is not stored, so run() never
     * sees it.
     */
    public DispatchRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        this.switching_field = 12;
        this.target = policy;
    }

    /**
     * i selects the case in run(). Any value outside 0 to 28 falls to the default, which casts
     * target to MaterialBackOrchestrator.
     */
    public DispatchRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The whole switch sits in one try, so any Throwable, checked or not, passes through
        // rethrow unchanged.
        try {
            switch (this.switching_field) {
                case 0:
                    DhDialogChooseVoiceFragment dhDialogChooseVoiceFragment = (DhDialogChooseVoiceFragment) this.target;
                    DhDialogChooseVoiceFragment.Companion companion = DhDialogChooseVoiceFragment.Companion;
                    // Reads the item at selectedIndex. A null item or an unchecked one skips the
                    // adapter call.
                    NewEditorAudioManModel newEditorAudioManModel = (NewEditorAudioManModel) dhDialogChooseVoiceFragment.getAdapter().getItem(dhDialogChooseVoiceFragment.selectedIndex);
                    if (newEditorAudioManModel != null && newEditorAudioManModel.isCheck()) {
                        dhDialogChooseVoiceFragment.getAdapter().j(dhDialogChooseVoiceFragment.selectedIndex);
                        break;
                    }
                    break;
                case 1:
                    DialogTaskManager.SpecialDialogTask task = (DialogTaskManager.SpecialDialogTask) this.target;
                    if (DialogTaskManager.executing) {
                        Timber.Forest.d("\u7279\u6b8a\u5f39\u7a97\u4efb\u52a1\u4ecd\u5728\u6267\u884c\u4e2d\uff0c\u7b49\u5f85\u624b\u52a8\u901a\u77e5: " + task.getTaskName());
                        break;
                    }
                    break;
                case 3:
                    // If d is null, no edge is touched.
                    AbstractMap abstractMap = ((DualSurfaceProcessorNode) this.target).d;
                    if (abstractMap != null) {
                        for (SurfaceEdge surfaceEdge : (Collection<SurfaceEdge>) abstractMap.values()) {
                            surfaceEdge.c();
                        }
                    }
                    break;
                case 5:
                    EventLogFloatWindowView.scrollToBottom((EventLogFloatWindowView) this.target);
                    break;
                case 6:
                    ExpandTextviewLayout.runLayoutCheck((ExpandTextviewLayout) this.target);
                    break;
                case 7:
                    ExtensionKt.requestFocusAndShowKeyboard2((EditText) this.target);
                    break;
                case 8:
                    ((Consumer) this.target).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                    break;
                case 10:
                    ((Disposable) this.target).dispose();
                    break;
                case 11:
                    for (FragmentManager.OnBackStackChangedListener listener : (ArrayList<FragmentManager.OnBackStackChangedListener>) ((FragmentManager) this.target).o) {
                        listener.getClass();
                    }
                    break;
                case 12:
                    FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.target;
                    FragmentStrictMode fragmentStrictMode = FragmentStrictMode.a;
                    // Only the policy's listener is called; the violation is not passed on.
                    policy.getListener$fragment_release().a();
                    break;
                case 14:
                    ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                    break;
                case 15:
                    InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                    InvalidationTracker.Companion companion2 = InvalidationTracker.p;
                    // Takes lock n, then lock j inside it.
                    synchronized (invalidationTracker.n) {
                        invalidationTracker.h = false;
                        synchronized (invalidationTracker.j) {
                            // While j is locked, every entry of j.b is reset to false and j.d is
                            // set to true.
                            Arrays.fill(invalidationTracker.j.b, false);
                            invalidationTracker.j.d = true;
                        }
                        // A null i means nothing is closed. close() runs while n is still held.
                        Closeable closeable = invalidationTracker.i;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    break;
                case 17:
                    LineScrollTextView.processPendingText((LineScrollTextView) this.target);
                    break;
                case 18:
                    LiveDataPublisher.LiveDataSubscription.a((LiveDataPublisher.LiveDataSubscription) this.target);
                    break;
                case 20:
                    InputStream inputStream = (InputStream) this.target;
                    // Cases 20 and 21 differ only in the stream's type; both pass the stream to
                    // Utils.b.
                    HashMap cache = LottieCompositionFactory.a;
                    Utils.b(inputStream);
                    break;
                case 21:
                    ZipInputStream zipInputStream = (ZipInputStream) this.target;
                    HashMap cache2 = LottieCompositionFactory.a;
                    Utils.b(zipInputStream);
                    break;
                case 22:
                    LottieDrawable lottieDrawable = (LottieDrawable) this.target;
                    List list = LottieDrawable.W0;
                    Semaphore semaphore = lottieDrawable.T0;
                    CompositionLayer compositionLayer = lottieDrawable.x0;
                    // With no composition layer the case does nothing.
                    if (compositionLayer != null) {
                        try {
                            semaphore.acquire();
                            // setProgress runs while holding a permit of T0 and takes its value
                            // from W's absolute animated value.
                            compositionLayer.setProgress(lottieDrawable.W.getAnimatedValueAbsolute());
                        } catch (InterruptedException unused) {
                            break;
                        } finally {
                            semaphore.release();
                        }
                    }
                    break;
                case 23:
                    LottieTask lottieTask = (LottieTask) this.target;
                    ExecutorService executorService = LottieTask.e;
                    lottieTask.c();
                    break;
                case 24:
                    ((MainThreadDisposable) this.target).onDispose();
                    break;
                case 25:
                    ((MediaController) this.target).release();
                    break;
                case 28:
                default:
                    NativeWebMAlphaPlayer nativeWebMAlphaPlayer = (NativeWebMAlphaPlayer) this.target;
                    // The handle is read and zeroed before the native release, so a second run
                    // finds 0 and skips nativeRelease.
                    long j = nativeWebMAlphaPlayer.handle;
                    nativeWebMAlphaPlayer.handle = 0L;
                    if (j != 0) {
                        NativeWebMAlphaBridge.INSTANCE.nativeRelease(j);
                    }
                    for (Bitmap bitmap : (List<Bitmap>) nativeWebMAlphaPlayer.frames) {
                        // Bitmaps that are already recycled are skipped, so recycle() is called at
                        // most once per bitmap here.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // frames is replaced with an empty list, so later reads find no frames instead
                    // of recycled bitmaps.
                    nativeWebMAlphaPlayer.frames = EmptyList.INSTANCE;
                    // The dispatcher is closed last, after the native handle and frames are
                    // released.
                    nativeWebMAlphaPlayer.dispatcher.close();
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
