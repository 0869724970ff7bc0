/*
 * Serves two unrelated callbacks through one shared target object and two ints. As a media3
 * listener event, it forwards an event time and both ints together with each AnalyticsListener. As
 * a window-insets listener, it sets left and right margins from the system insets. The runtime
 * type of target must match the role in use, or the cast fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class InsetsMarginListener implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    public InsetsMarginListener(Object obj, int i, int i2) {
        this.target = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.P((AnalyticsListener.EventTime) this.target, this.firstValue, this.secondValue, (AnalyticsListener) obj);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.L0;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        // Each margin is the system inset plus the stored base value, so a left inset of 24 with
        // firstValue 16 gives leftMargin 40; because the base is a fixed field, repeated inset
        // passes do not compound.
        marginLayoutParams.leftMargin = windowInsetsCompat.getSystemWindowInsetLeft() + this.firstValue;
        marginLayoutParams.rightMargin = windowInsetsCompat.getSystemWindowInsetRight() + this.secondValue;
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsetsCompat;
    }
}
