/*
 * Forwards each ValueAnimator update, with one bound ImageView, to a ScanCodeView static helper.
 * The helper is ScanCodeView.d when mode is 0 and ScanCodeView.b for any other mode, so one class
 * can serve two animators.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.selretix.widget.view.ScanCodeView;

public final class ScanCodeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView view;
    public final int mode;

    public ScanCodeAnimationListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.view = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                ScanCodeView.d(view, valueAnimator);
                return;
            default:
                ScanCodeView.b(view, valueAnimator);
                return;
        }
    }
}
