/*
 * Captures a measured Placeable and the pull-to-refresh settings so that a layout's placement step
 * can call PullToRefreshDefaults.l with them.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacement implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean isRefreshing;
    public final float threshold;
    public final float elevation;
    public final Shape shape;

    /**
     * The first float becomes threshold and the second elevation, while z becomes isRefreshing.
     */
    public PullToRefreshPlacement(Placeable placeable, PullToRefreshState pullToRefreshState, boolean z, float f, float f2, Shape shape) {
        this.placeable = placeable;
        this.state = pullToRefreshState;
        this.isRefreshing = z;
        this.threshold = f;
        this.elevation = f2;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Shape shape = this.shape;
        return PullToRefreshDefaults.l(this.placeable, this.state, this.isRefreshing, this.threshold, this.elevation, shape, (Placeable.PlacementScope) obj);
    }
}
