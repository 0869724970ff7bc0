/*
 * Lets an Epoxy visibility tracker react once the RecyclerView's item animations have finished, by
 * calling its a method with false.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyVisibilityTracker;

public final class EpoxyFinishedListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final EpoxyVisibilityTracker tracker;

    public EpoxyFinishedListener(EpoxyVisibilityTracker epoxyVisibilityTracker) {
        this.tracker = epoxyVisibilityTracker;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemAnimatorFinishedListener
    public final void onAnimationsFinished() {
        EpoxyVisibilityTracker.Companion companion = EpoxyVisibilityTracker.Companion;
        // Runs each time the animator reports that all running animations are done, always on the
        // tracker given at construction.
        this.tracker.a(false);
    }
}
