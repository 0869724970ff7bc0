/*
 * Restart lambda that re-runs PullToRefreshContainer with the same arguments it was first called
 * with, whenever Compose recomposes its scope. It captures every parameter of that call and, on
 * invoke, replays them with the new Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent2 implements Function2 {
    /**
     * Both cases run identical code, so kind does not change behaviour.
     */
    public final int kind;

    public PullToRefreshContent2(boolean z, Function0 function0, long j, Modifier modifier, boolean z2, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.refreshing = z;
        this.onRefresh = function0;
        this.distance = j;
        this.modifier = modifier;
        this.enabled = z2;
        this.content = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    public final boolean refreshing;
    public final Function0 onRefresh;
    public final long distance;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    public final int flags;
    public final int extraFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // updateChangedFlags(flags | 1) sets the lowest bit on the original changed flags
                // before the replay; for example, stored flags 6 become 7. extraFlags goes through
                // unchanged as the last argument.
                PullToRefreshContainerKt.PullToRefreshContainer_FU0evQE(this.refreshing, this.onRefresh, this.distance, this.modifier, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PullToRefreshContainerKt.PullToRefreshContainer_FU0evQE(this.refreshing, this.onRefresh, this.distance, this.modifier, this.enabled, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
