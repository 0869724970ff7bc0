/*
 * Wraps one deferred action on one target object as a Runnable, with the int kind choosing which
 * of thirty steps run performs. Many kinds call a static helper of the target's class, or close,
 * clear or cancel the target. The rest reset fragment flags, complete a pending camera future,
 * adjust tab padding, reset a captcha dialog or animate a search view into place. The target is
 * stored as Object and cast only inside its branch, so a kind paired with the wrong target type
 * fails with ClassCastException when run is called, not at construction. Any throwable from a
 * branch is rethrown unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.ComponentDialog;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.FragmentTransition;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.DefaultTimeBar;

import com.selretix.chanjing.databinding.DialogCaptchaBinding;
import com.selretix.chanjing.ui.clone.AuthImagesAdapter;
import com.selretix.chanjing.ui.dialog.CaptchaDialog;
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment;
import com.selretix.chanjing.ui.fragment.editor.BackgroundRemoveFragment;
import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.databinding.FragmentBeautyBinding;
import com.selretix.component.dh.v.beauty.BeautyFragment;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog$expandSearchView$2;
import com.selretix.lib_base.util.ext.DensityUtilKt;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

public final class ResourceReleaseTask implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * General constructor; the caller must pass a target whose type matches the cast in the branch
     * that kind selects.
     */
    public ResourceReleaseTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 5 for an audio source callback; the boolean argument is not stored.
     */
    public ResourceReleaseTask(AudioSource.AudioSourceCallback callback, boolean z) {
        this.kind = 5;
        this.target = callback;
    }

    @Override
    public final void run() {
        // run cannot declare checked exceptions, so the whole switch sits in a try whose catch
        // lets any throwable leave run without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    AbstractComposeView.b((AbstractComposeView) this.target);
                    return;
                case 1:
                    AdsMediaSource.d((AdsMediaSource) this.target);
                    return;
                case 2:
                    AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                    return;
                case 3:
                    AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                    return;
                case 4:
                    AudioCapabilitiesReceiver.a((AudioCapabilitiesReceiver) this.target);
                    return;
                case 5:
                    ((AudioSource.AudioSourceCallback) this.target).getClass();
                    return;
                case 6:
                    AudioTrackAudioOutput.b((ListenerSet) this.target);
                    return;
                case 7:
                    AuthImagesAdapter.ViewHolder holder = (AuthImagesAdapter.ViewHolder) this.target;
                    int stableFlags = AuthImagesAdapter.ViewHolder.$stable;
                    holder.refresh();
                    return;
                // Kinds 8 and 9 only set forceNoHide to false on their fragment types; no other
                // state changes.
                case 8:
                    ((BackgroundFragment) this.target).forceNoHide = false;
                    return;
                case 9:
                    ((BackgroundRemoveFragment) this.target).forceNoHide = false;
                    return;
                case 10:
                    BeautyFragment beautyFragment = (BeautyFragment) this.target;
                    BeautyFragment.Companion companion = BeautyFragment.companion;
                    // The tab count is read once. The loop takes the tab layout's first child as
                    // the ViewGroup that holds one view per tab, in tab order.
                    int tabCount = ((FragmentBeautyBinding) beautyFragment.binding).beautyTabLayout.getTabCount();
                    for (int i = 0; i < tabCount; i++) {
                        View childAt = ((ViewGroup) ((FragmentBeautyBinding) beautyFragment.binding).beautyTabLayout.getChildAt(0)).getChildAt(i);
                        // Keeps each tab view's left, top and right padding and sets its bottom
                        // padding to the negative of dpToPx(15).
                        childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), -DensityUtilKt.dpToPx(15));
                    }
                    return;
                case 11:
                    Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                    // Completes the pending completer with null, then clears the field so a later
                    // run finds null and does nothing; with no completer this branch is a no-op.
                    CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                    if (completer != null) {
                        completer.b((Object) null);
                        camera2CameraControl.g = null;
                        return;
                    }
                    return;
                // Kinds 12, 13 and 25 act on the target directly: they close the camera device or
                // the surface output, or clear the screen flash.
                case 12:
                    ((CameraDevice) this.target).close();
                    return;
                case 13:
                    ((ImageCapture.ScreenFlash) this.target).clear();
                    return;
                case 14:
                    ((CameraStateRegistry.OnOpenAvailableListener) this.target).a();
                    return;
                case 15:
                    ((CameraStateRegistry.OnConfigureAvailableListener) this.target).a();
                    return;
                case 16:
                    CaptchaDialog captchaDialog = (CaptchaDialog) this.target;
                    DialogCaptchaBinding dialogCaptchaBinding = captchaDialog.binding;
                    if (dialogCaptchaBinding == null) {
                        dialogCaptchaBinding = null;
                    }
                    // 8 is View.GONE, so the result text is hidden before reset runs.
                    dialogCaptchaBinding.resultText.setVisibility(8);
                    captchaDialog.reset();
                    return;
                case 17:
                    Carousel.a((Carousel) this.target);
                    return;
                case 18:
                    ((CarouselLayoutManager) this.target).l1();
                    return;
                case 19:
                    ChooseDigitalHuManVoiceDialog chooseDigitalHuManVoiceDialog = (ChooseDigitalHuManVoiceDialog) this.target;
                    KProperty[] kPropertyArr = ChooseDigitalHuManVoiceDialog.viewModelProperties;
                    // The animated value falls from 1 to 0 over 300 ms on a decelerating curve;
                    // the animator is built before the binding check but started only inside it.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                    // With no binding, nothing is shown or animated.
                    if (chooseDigitalHuManVoiceDialog.getBinding() != null) {
                        ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).magicIndicator.setVisibility(8);
                        ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).btnSearch.setVisibility(8);
                        ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).searchView.setVisibility(0);
                        ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).searchView.setTranslationX((float) ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).searchView.getWidth());
                        ofFloat.addUpdateListener(new ExpandSearchViewUpdateListener(chooseDigitalHuManVoiceDialog, 0));
                        ofFloat.addListener(new ChooseDigitalHuManVoiceDialog$expandSearchView$2(chooseDigitalHuManVoiceDialog));
                        ofFloat.setDuration(300);
                        ofFloat.setInterpolator(new DecelerateInterpolator());
                        ofFloat.start();
                        return;
                    }
                    return;
                case 20:
                    ComponentDialog.a((ComponentDialog) this.target);
                    return;
                case 21:
                    DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                    return;
                case 22:
                    DefaultAudioSink.b((DefaultAudioSink) this.target);
                    return;
                case 23:
                    DefaultPreloadManager.m((DefaultPreloadManager) this.target);
                    return;
                case 24:
                    FragmentTransition.c((ArrayList) this.target, 4);
                    return;
                case 25:
                    ((SurfaceOutput) this.target).close();
                    return;
                case 26:
                    DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                    // The flag is set before the call, so that call already sees it as true.
                    defaultSurfaceProcessor.e0 = true;
                    defaultSurfaceProcessor.d();
                    return;
                case 27:
                    DefaultTimeBar.b((DefaultTimeBar) this.target);
                    return;
                case 28:
                    DefaultTrackSelector.c((DefaultTrackSelector) this.target);
                    return;
                // The default covers kind 29 and any other unlisted value: the target is treated
                // as a ListenableFuture and cancelled with interruption allowed.
                default:
                    ((ListenableFuture) this.target).cancel(true);
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw, and no RuntimeException is
        // ever created.
        throw (T) thrown;
    }
}
