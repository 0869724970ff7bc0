/*
 * Single-purpose Kotlin function that re-invokes MyDigitalHumansSection with every value captured
 * at construction, taking the Composer from its first argument and returning Unit. It holds a
 * resource status, two lists and a count, paging load states, six callbacks and three int flag
 * words. The callbacks are three no-argument actions (refresh, add, load more) and three
 * one-argument ones (item click, delete, edit). They are passed on in constructor order and never
 * called here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.CombinedLoadStates;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DigitalHumansSectionLambda implements Function2 {
    public final List extra;
    public final Function1 onDelete;
    public final ResourceStatus status;
    public final Function0 onRefresh;
    public final int changed2;
    public final Function0 onAdd;
    public final int changed;
    public final Function1 onItemClick;
    public final Function1 onEdit;
    public final List items;
    public final Function0 onLoadMore;
    public final int changed1;
    public final int count;
    public final CombinedLoadStates loadStates;

    /**
     * Parameter order matches the call in invoke: status, items, count, extra, load states, then
     * the callbacks and finally the three flag words.
     */
    public DigitalHumansSectionLambda(ResourceStatus resourceStatus, List items, int count, List extra, CombinedLoadStates combinedLoadStates, Function0 onRefresh, Function1 onItemClick, Function1 onDelete, Function1 onEdit, Function0 onAdd, Function0 onLoadMore, int changed, int changed1, int changed2) {
        this.status = resourceStatus;
        this.items = items;
        this.count = count;
        this.extra = extra;
        this.loadStates = combinedLoadStates;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onAdd = onAdd;
        this.onLoadMore = onLoadMore;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set before updateChangedFlags, so a stored 4 becomes
        // 5. The second word is updated as is.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The third flag word, changed2, is passed raw without going through updateChangedFlags.
        HomeMyDigitalHumansSectionKt.MyDigitalHumansSection(this.status, this.items, this.count, this.extra, this.loadStates, this.onRefresh, this.onItemClick, this.onDelete, this.onEdit, this.onAdd, this.onLoadMore, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.changed2);
        return Unit.INSTANCE;
    }
}
