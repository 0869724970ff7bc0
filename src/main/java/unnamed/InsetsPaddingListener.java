/*
 * Applies window insets to a view as padding, leaving its left and right padding unchanged and
 * returning the insets it was given.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;


public final class InsetsPaddingListener implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final boolean applyTop;

    public InsetsPaddingListener(boolean applyTop) {
        this.applyTop = applyTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets statusInsets = windowInsets.getInsets(1);
        Insets navigationInsets = windowInsets.getInsets(2);
        boolean statusVisible = windowInsets.isVisible(1);
        boolean navigationVisible = windowInsets.isVisible(2);
        // Top becomes the type-1 top inset if visible, else 0; bottom is always replaced, by the
        // type-2 bottom inset if visible, else 0. Example: applyTop true, a visible type-1 top of
        // 63 and a hidden type-2 inset give top 63 and bottom 0.
        view.setPadding(view.getPaddingLeft(), this.applyTop ? statusVisible ? statusInsets.top : 0 : view.getPaddingTop(), view.getPaddingRight(), navigationVisible ? navigationInsets.bottom : 0);
        return windowInsets;
    }

    /**
     * Used as a ListenerSet event, this always throws; only the insets callback does work.
     */
    @Override
    public final void invoke(Object obj) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }
}
