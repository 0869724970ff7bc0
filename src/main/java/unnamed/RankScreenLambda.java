/*
 * Binds screen state to a four-argument function invoked with an item or pager scope, an index, a
 * composer and flags. Both constructors fill the same fields but store different kinds of values
 * in them. Variant 0 holds rank filter data, a coroutine scope and a LazyListState. Variant 1
 * holds an asset list, a pager state, a lifecycle owner, an activity and an interface object.
 * `invoke` casts the fields back according to `variant` and passes them, with the four received
 * arguments last, to rankPageItem or pagerPageContent.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetRp;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt$MineAigcAssetScreen$itf$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class RankScreenLambda implements Function4 {
    // 0 renders a rank list page, 1 renders an AIGC asset pager page
    public final int variant;
    public final List items;
    /**
     * RankFilterState for variant 0, MineAigcAssetRp for variant 1.
     */
    public final Object filter;
    /**
     * RankIndustryOption for variant 0, PagerState for variant 1.
     */
    public final Object option;
    /**
     * The options list for variant 0; for variant 1 the asset ArrayList, which invoke casts back
     * to ArrayList.
     */
    public final List options;
    /**
     * Function0 for variant 0, LifecycleOwner for variant 1.
     */
    public final Object onDismiss;
    /**
     * CoroutineScope for variant 0, FragmentActivity for variant 1.
     */
    public final Object scope;
    /**
     * LazyListState for variant 0; for variant 1, the interface implementation passed as
     * MineAigcAssetItf.
     */
    public final Object listState;
    /**
     * Variant 1 stores a MutableIntState here, which fits because MutableIntState is a
     * MutableState.
     */
    public final MutableState tabState;
    /**
     * Declared as State. Variant 0 stores a MutableState here and invoke casts it back before the
     * call.
     */
    public final State countState;
    public final State filterState;

    public RankScreenLambda(List items, RankFilterState filter, RankIndustryOption option, List options, Function0 onDismiss, CoroutineScope scope, LazyListState listState, MutableState tabState, MutableState countState, MutableState filterState) {
        this.variant = 0;
        this.items = items;
        this.filter = filter;
        this.option = option;
        this.options = options;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.listState = listState;
        this.tabState = tabState;
        this.countState = countState;
        this.filterState = filterState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                // Variant 0 narrows the Object and State fields back to the types its constructor
                // took.
                RankFilterState filter = (RankFilterState) this.filter;
                RankIndustryOption option = (RankIndustryOption) this.option;
                Function0 onDismiss = (Function0) this.onDismiss;
                CoroutineScope scope = (CoroutineScope) this.scope;
                LazyListState listState = (LazyListState) this.listState;
                MutableState countState = (MutableState) this.countState;
                MutableState filterState = (MutableState) this.filterState;
                LazyItemScope item = (LazyItemScope) first;
                // The second argument is the item index; a non-Integer throws ClassCastException.
                int index = ((Integer) second).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return HotFollowRankScreenKt.rankPageItem(this.items, filter, option, this.options, onDismiss, scope, listState, this.tabState, countState, filterState, item, index, composer, changed);
            }
            default: {
                // options holds the ArrayList from the variant 1 constructor, so this cast matches
                // only that layout.
                ArrayList assets = (ArrayList) this.options;
                MineAigcAssetRp rp = (MineAigcAssetRp) this.filter;
                PagerState pagerState = (PagerState) this.option;
                LifecycleOwner owner = (LifecycleOwner) this.onDismiss;
                FragmentActivity activity = (FragmentActivity) this.scope;
                // Cast to the concrete class that the constructor took, then held as
                // MineAigcAssetItf.
                MineAigcAssetItf itf = (MineAigcAssetScreenKt$MineAigcAssetScreen$itf$1) this.listState;
                MutableIntState pageIndex = (MutableIntState) this.tabState;
                PagerScope pagerScope = (PagerScope) first;
                int page = ((Integer) second).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // Variant 1 passes countState and filterState uncast, since they were stored as
                // State.
                return MineAigcAssetScreenKt.pagerPageContent(this.items, assets, rp, pagerState, owner, activity, itf, pageIndex, this.countState, this.filterState, pagerScope, page, composer, changed);
            }
        }
    }

    public RankScreenLambda(List items, ArrayList assets, MineAigcAssetRp rp, PagerState pagerState, LifecycleOwner owner, FragmentActivity activity, MineAigcAssetScreenKt$MineAigcAssetScreen$itf$1 itf, MutableIntState pageIndex, State countState, State filterState) {
        this.variant = 1;
        this.items = items;
        this.options = assets;
        this.filter = rp;
        this.option = pagerState;
        this.onDismiss = owner;
        this.scope = activity;
        this.listState = itf;
        this.tabState = pageIndex;
        this.countState = countState;
        this.filterState = filterState;
    }
}
