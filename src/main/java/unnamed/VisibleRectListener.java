/*
 * Reports the view's on-screen visible rectangle to a coroutine producer scope each time the view
 * tree scrolls: the listener builds a fresh Rect, fills it with getGlobalVisibleRect and passes it
 * to the scope's h.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class VisibleRectListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public VisibleRectListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        this.scope.h(rect);
    }
}
