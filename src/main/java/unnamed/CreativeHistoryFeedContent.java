/*
 * Stores every argument of one CreativeHistoryFeed call so that the composable can be invoked
 * again later as a Function2 taking a Composer and an Integer. invoke replays the stored list,
 * list state, load flags, callbacks and modifier unchanged. Only the two changed-flag words are
 * adjusted before the call.
 */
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
     * Bit masks passed through to CreativeHistoryFeed. On replay, changedFlags gets bit 0 set and
     * changedFlags1 does not.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Passed through untouched, unlike the two changed-flag words.
     */
    public final int extraFlags;

    public CreativeHistoryFeedContent(List items, LazyListState lazyListState, boolean loading, LoadState loadState, Function1 onRefresh, Function0 onRetry, Function0 onLoadMore, Function2 itemContent, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemAction, Function1 onItemSelect, Function1 onItemDelete, Function1 onItemShare, Modifier modifier, int changedFlags, int changedFlags1, int extraFlags) {
        this.items = items;
        this.listState = lazyListState;
        this.loading = loading;
        this.loadState = loadState;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.itemContent = itemContent;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemAction = onItemAction;
        this.onItemSelect = onItemSelect;
        this.onItemDelete = onItemDelete;
        this.onItemShare = onItemShare;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on changedFlags before RecomposeScopeImplKt.updateChangedFlags, so a stored
        // 0x10 becomes 0x11 before the update. changedFlags1 is updated without that bit, and
        // extraFlags is handed over as stored.
        CreativeHistoryFeedKt.CreativeHistoryFeed(this.items, this.listState, this.loading, this.loadState, this.onRefresh, this.onRetry, this.onLoadMore, this.itemContent, this.onItemClick, this.onItemLongClick, this.onItemAction, this.onItemSelect, this.onItemDelete, this.onItemShare, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.extraFlags);
        // Returns Unit.INSTANCE because the Kotlin function type requires an object result.
        return Unit.INSTANCE;
    }
}
