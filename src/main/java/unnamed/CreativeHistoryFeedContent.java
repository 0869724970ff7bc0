package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.LoadState;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for CreativeHistoryFeed. It replays all fifteen captured arguments with the
 * composer supplied at restart time.
 */
public final class CreativeHistoryFeedContent implements Function2 {
    public final List items;
    public final LazyListState listState;
    public final boolean loading;
    public final LoadState loadState;
    public final Function1 onRefresh;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function2 itemContent;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemAction;
    public final Function1 onItemSelect;
    public final Function1 onItemDelete;
    public final Function1 onItemShare;
    public final Modifier modifier;
    /**
     * Compose packs per-parameter change bits into ints, and fifteen parameters overflow one int.
     * That is why there are two changed words plus a defaults word.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int extraFlags;

    public CreativeHistoryFeedContent(List list, LazyListState lazyListState, boolean z, LoadState loadState, Function1 function1, Function0 function0, Function0 function02, Function2 function2, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Modifier modifier, int i, int i2, int i3) {
        this.items = list;
        this.listState = lazyListState;
        this.loading = z;
        this.loadState = loadState;
        this.onRefresh = function1;
        this.onRetry = function0;
        this.onLoadMore = function02;
        this.itemContent = function2;
        this.onItemClick = function12;
        this.onItemLongClick = function13;
        this.onItemAction = function14;
        this.onItemSelect = function15;
        this.onItemDelete = function16;
        this.onItemShare = function17;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed word gets the force bit (| 1), because that bit lives in the
        // first word. The second word is normalised without it, and extraFlags is passed through
        // unchanged.
        CreativeHistoryFeedKt.CreativeHistoryFeed(this.items, this.listState, this.loading, this.loadState, this.onRefresh, this.onRetry, this.onLoadMore, this.itemContent, this.onItemClick, this.onItemLongClick, this.onItemAction, this.onItemSelect, this.onItemDelete, this.onItemShare, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
