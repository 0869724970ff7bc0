/*
 * Scrolls a ScrollingTextView's text upward by the amount it overflows its parent, at a speed the
 * view supplies. It clears the view's scrolling flag when the scroll ends or when nothing
 * overflows. Index 0 does the work and schedules an index-1 instance as the animation's end
 * action.
 */
package unnamed;

import android.text.Layout;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import com.selretix.chanjing.ui.clone.widget.ScrollingTextView;

// 将超出父视图高度的文字向上滚动，滚动结束后清除滚动标记
public final class ScrollingTextTask implements Runnable {

    public final int index;
    public final ScrollingTextView view;
    @Override
    public void run() {
        switch (index) {
            case 0: {
                final Layout layout = view.getLayout();
                final int layoutHeight = (layout != null) ? layout.getHeight() : 0;
                final int paddedTop = view.getPaddingTop() + layoutHeight;
                final int contentHeight = paddedTop + view.getPaddingBottom();
                final ViewParent parent = view.getParent();
                final View parentView = (parent instanceof View) ? ((View) parent) : null;
                // Uses the view's own height when the parent is not a View, and a missing layout
                // counts as zero text height. Example: text 400 plus padding 10 and 10 gives 420,
                // so a 300-pixel parent leaves 120 to scroll.
                final int overflow = contentHeight - ((parentView != null) ? parentView.getHeight() : view.getHeight());
                if (overflow <= 0) {
                    view.setScrolling(false);
                } else {
                    final ViewPropertyAnimator animator = view.animate();
                    // Duration is overflow / scrollSpeed * 3000 ms, so 120 at speed 60 takes 6000
                    // ms. The linear interpolator keeps the speed even.
                    animator.translationY((float) (-overflow)).setDuration((long) ((float) overflow / view.getScrollSpeed() * 3000.0f)).setInterpolator(new LinearInterpolator()).withEndAction(new ScrollingTextTask(view, 1)).start();
                }
                break;
            }
            default: {
                view.setScrolling(false);
                break;
            }
        }
    }

    public ScrollingTextTask(final ScrollingTextView view, final int index) {
        this.index = index;
        this.view = view;

    }
}
