/*
 * On each layout change of the observed view, sets the indicator's ratio to the RecyclerView's
 * horizontal scroll extent divided by its horizontal scroll range.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selretix.widget.indicator.HIndicator;

public final class ScrollRatioListener implements View.OnLayoutChangeListener {

    public final RecyclerView recyclerView;
    public final HIndicator indicator;

    public ScrollRatioListener(RecyclerView recyclerView, HIndicator hIndicator) {
        this.recyclerView = recyclerView;
        this.indicator = hIndicator;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView recyclerView = this.recyclerView;
        int ignored = HIndicator.defaultValue;
        int scrollRange = recyclerView.computeHorizontalScrollRange();
        // Multiplying by 1.0f makes the division happen in float. For example, an extent of 300
        // over a range of 1200 gives 0.25, and a range of 0 gives NaN or Infinity instead of an
        // exception.
        float computeHorizontalScrollExtent = (recyclerView.computeHorizontalScrollExtent() * 1.0f) / scrollRange;
        this.indicator.setRatio(computeHorizontalScrollExtent);
    }
}
