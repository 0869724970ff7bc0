/*
 * Routes each frame of a ValueAnimator to one of seventeen widgets, picked by caseIndex when the
 * listener is built. The target is cast to the type that its case expects, and most cases then
 * pass the animator to that widget's own static update method. A few cases read the animated value
 * here and push it straight into a setter. No state is kept between frames beyond the two final
 * fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.Logger;
import androidx.camera.view.ScreenFlashView;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.selretix.chanjing.databinding.DialogUserGuideBinding;
import com.selretix.chanjing.ui.dialog.UserGuideDialog;
import com.selretix.widget.button.toggle.SwitchButton;
import com.selretix.widget.groupwidget.ExpandTextviewLayout;
import com.selretix.widget.view.RecordingStatusView;
import com.selretix.widget.view.ScanCodeView;
import com.selretix.widget.view.ScanView;
import com.selretix.widget.view.ScrollView;
import com.selretix.widget.view.news.RecordProgressView;
import com.selretix.widget.view.news.ScrollingTextView;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.navigation.DrawerLayoutUtils;

import java.util.List;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 15 pick a named case, and any other value falls to the default branch, which
     * treats target as a UserGuideDialog.
     */
    public final int caseIndex;
    /**
     * Stored as Object, so a wrong type for the chosen case is not caught at construction but
     * throws ClassCastException on the first frame.
     */
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.caseIndex) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) this.target, valueAnimator);
                return;
            // The animated fraction, together with DrawerLayoutUtils.a and 0, goes through
            // AnimationUtils.c. That result and the fixed color constant go through ColorUtils.j,
            // and the output becomes the drawer's scrim color on every frame.
            case 1:
                ((DrawerLayout) this.target).setScrimColor(ColorUtils.j(-1728053248, AnimationUtils.c(DrawerLayoutUtils.a, 0, valueAnimator.getAnimatedFraction())));
                return;
            case 2:
                ExpandTextviewLayout.onToggleAnimationUpdate((AppCompatTextView) this.target, valueAnimator);
                return;
            case 3:
                LottieDrawable lottieDrawable = (LottieDrawable) this.target;
                List list = LottieDrawable.W0;
                // With async updates enabled, this only asks for a redraw and leaves progress to
                // the drawing side. Otherwise progress is pushed into the composition layer x0
                // right away, and nothing happens while x0 is still null.
                if (lottieDrawable.getAsyncUpdatesEnabled()) {
                    lottieDrawable.invalidateSelf();
                    return;
                }
                CompositionLayer compositionLayer = lottieDrawable.x0;
                if (compositionLayer != null) {
                    compositionLayer.setProgress(lottieDrawable.W.getAnimatedValueAbsolute());
                    return;
                }
                return;
            case 4:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) this.target;
                // The animator must produce Float values. The layout's current bounds are passed
                // unchanged, so only this float varies from frame to frame.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), floatValue);
                return;
            case 5:
                RecordProgressView.updateRadius((RecordProgressView) this.target, valueAnimator);
                return;
            case 6:
                RecordingStatusView.onProgressAnimationUpdate((RecordingStatusView) this.target, valueAnimator);
                return;
            case 7:
                ScanCodeView.updateOffsetY((ScanCodeView) this.target, valueAnimator);
                return;
            case 8:
                ScanView.onScanAnimationUpdate((ScanView) this.target, valueAnimator);
                return;
            case 9:
                ScreenFlashView screenFlashView = (ScreenFlashView) this.target;
                int i = ScreenFlashView.b0;
                screenFlashView.getClass();
                // The value is logged and then applied as the view's alpha, so the animator must
                // produce Float values.
                Logger.a("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) valueAnimator.getAnimatedValue()).floatValue());
                screenFlashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 10:
                ScrollView scrollView = (ScrollView) this.target;
                int i2 = ScrollView.DEFAULT_STATE;
                // The field is set before applyProgress is called so that the new value is already
                // stored when that method runs.
                scrollView.progress = (Float) valueAnimator.getAnimatedValue();
                scrollView.applyProgress();
                return;
            case 11:
                // Cases 11 and 12 target two different ScrollingTextView classes. This one is from
                // the news package, and case 12 uses the one in widget.view.
                ScrollingTextView.applyAnimatorUpdate((ScrollingTextView) this.target, valueAnimator);
                return;
            case 12:
                com.selretix.widget.view.ScrollingTextView.onLineScrollUpdate((com.selretix.widget.view.ScrollingTextView) this.target, valueAnimator);
                return;
            // Cases 13 and 14 both need Float values, which they hand to the drawable's
            // setProgress.
            case 13:
                ((DrawerArrowDrawable) this.target).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 14:
                ((FadeThroughDrawable) this.target).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 15:
                SwitchButton.onSwitchAnimationUpdate((SwitchButton) this.target, valueAnimator);
                return;
            default:
                // The binding and its vLoading2 view may each be null, and the frame is then
                // skipped. Unlike the Float cases, this animator must produce Integer values,
                // which are used as the rotation in degrees.
                UserGuideDialog userGuideDialog = (UserGuideDialog) this.target;
                UserGuideDialog.Companion companion = UserGuideDialog.companion;
                DialogUserGuideBinding dialogUserGuideBinding = (DialogUserGuideBinding) userGuideDialog.getBinding();
                if (dialogUserGuideBinding != null) {
                    View vLoading2 = dialogUserGuideBinding.vLoading2;
                    if (vLoading2 != null) {
                        vLoading2.setRotation(((Integer) valueAnimator.getAnimatedValue()).intValue());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
