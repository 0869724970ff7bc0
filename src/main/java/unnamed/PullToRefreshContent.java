/*
 * Adapts pull-to-refresh indicator rendering to a three-argument composable lambda taking a
 * BoxScope, a Composer and an Integer, and passes along the captured state, refreshing flag and
 * offset. taskId picks the renderer: 0 the progress indicator, 1 the indicator box, anything else
 * the library default.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainerKt;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent implements Function3 {
    public final int taskId;
    public final PullToRefreshState state;
    public final long offset;
    public final boolean refreshing;

    public PullToRefreshContent(boolean z, long j, PullToRefreshState pullToRefreshState, int i) {
        this.taskId = i;
        this.refreshing = z;
        this.offset = j;
        this.state = pullToRefreshState;
    }

    /**
     * Shortcut that fixes taskId to 1, the indicator-box renderer.
     */
    public PullToRefreshContent(PullToRefreshState pullToRefreshState, boolean z, long j) {
        this.taskId = 1;
        this.state = pullToRefreshState;
        this.refreshing = z;
        this.offset = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.taskId) {
            case 0:
                // Every branch unboxes the third argument with intValue, so it must be a non-null
                // Integer.
                return PullToRefreshContainerKt.renderProgressIndicator(this.state, this.refreshing, this.offset, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return PullToRefreshContainerKt.renderIndicatorBox(this.state, this.refreshing, this.offset, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PullToRefreshDefaults.j(this.state, this.refreshing, this.offset, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
