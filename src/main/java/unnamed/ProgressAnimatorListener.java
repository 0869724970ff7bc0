/*
 * Updates RemoveBackgroundTaskLoadingDialog on each ValueAnimator frame. Kind 1 rotates the
 * vLoading view by the animated value. Kind 0 and every other kind store the value as the dialog's
 * progress and show it as a percentage in tvProgress. The animator must produce Integer values,
 * because every branch casts getAnimatedValue to Integer.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.selretix.chanjing.ui.dialog.RemoveBackgroundTaskLoadingDialog;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final RemoveBackgroundTaskLoadingDialog dialog;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                RemoveBackgroundTaskLoadingDialog.Companion companion = RemoveBackgroundTaskLoadingDialog.companion;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // For an animated value of 42, progress becomes 42 and the label reads "42%".
                // There is no clamping, so values outside 0 to 100 are shown as they are.
                int intValue = ((Integer) animatedValue).intValue();
                this.dialog.progress = intValue;
                this.dialog.binding.tvProgress.setText(new StringBuilder().append(intValue).append('%').toString());
                return;
            case 1:
                // The int is passed to setRotation as degrees, so an animator running from 0 to
                // 360 gives one full turn.
                this.dialog.binding.vLoading.setRotation(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                // Same steps as kind 0, giving the same progress and label for the same value.
                RemoveBackgroundTaskLoadingDialog.Companion companion2 = RemoveBackgroundTaskLoadingDialog.companion;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                int intValue2 = ((Integer) animatedValue2).intValue();
                this.dialog.progress = intValue2;
                this.dialog.binding.tvProgress.setText(new StringBuilder().append(intValue2).append('%').toString());
                return;
        }
    }

    public ProgressAnimatorListener(RemoveBackgroundTaskLoadingDialog removeBackgroundTaskLoadingDialog, int i) {
        this.kind = i;
        this.dialog = removeBackgroundTaskLoadingDialog;
    }
}
