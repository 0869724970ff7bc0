/*
 * Forwards each ValueAnimator frame to CountingProgress by passing the stored view and the
 * animator to one of two static handlers. The progress update runs when the variant is 0, and the
 * breathing update runs for any other value. No state is kept beyond the view and the variant.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.selretix.widget.view.CountingProgress;

public final class CountingProgressAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final CountingProgress progress;

    public CountingProgressAnimator(CountingProgress countingProgress, int i) {
        this.variant = i;
        this.progress = countingProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                CountingProgress.onProgressUpdate(this.progress, valueAnimator);
                break;
            default:
                CountingProgress.onBreathingUpdate(this.progress, valueAnimator);
                break;
        }
    }
}
