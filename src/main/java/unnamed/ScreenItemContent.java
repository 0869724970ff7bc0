/*
 * Captures up to four values for one of ten indexed item renderers and exposes them as a
 * four-argument Compose item lambda. A lazy list, grid or pager calls invoke with an item scope,
 * an index, the Composer and a changed mask. invoke casts the captured slots and those arguments
 * to the types the chosen kind needs and returns the renderer's result. The slots are untyped, so
 * each constructor fixes which object goes into which slot, and a mismatch shows up as
 * ClassCastException only when the item is first rendered.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt$PublishDialog$2$2$itf$1;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenItemContent implements Function4 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the renderer: 0 to 8 have their own cases, and 9 or any other value goes to the team
     * template renderer.
     */
    public final int kind;

    /**
     * Fixes kind 9, placing the navigator in third and the state in second, which matches the
     * casts in the default branch.
     */
    public ScreenItemContent(LazyPagingItems lazyPagingItems, Navigator navigator, TeamTemplateRp templateRp, State state) {
        this.kind = 9;
        this.first = lazyPagingItems;
        this.third = navigator;
        this.fourth = templateRp;
        this.second = state;
    }

    /**
     * Arguments land in first to fourth in the order given.
     */
    public ScreenItemContent(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same as the previous constructor except the third argument goes to second and the second
     * argument to third; the boolean is not stored.
     */
    public ScreenItemContent(int i, Object first, Object third, Object second, Object fourth, boolean flag) {
        this.kind = i;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 5, with the Integer in second and the paging items in first; case 5 passes them
     * to the renderer Integer first.
     */
    public ScreenItemContent(Integer num, LazyPagingItems lazyPagingItems, RankFilterState filterState, HotFollowRankItf rankItf) {
        this.kind = 5;
        this.second = num;
        this.first = lazyPagingItems;
        this.third = filterState;
        this.fourth = rankItf;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // Grid kinds cast scope to LazyGridItemScope, while list and pager kinds use
                // LazyItemScope or PagerScope, so the container must match the kind.
                return AICreativeAssetsScreenKt.TaskGridCell((LazyPagingItems) first, (State) second, (Navigator) third, (AICreativeAssetsRp) fourth, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AICreativeReferenceSelectorKt.humanItemCell((LazyPagingItems) first, (CreativeSelectorState) second, (AICreativeReferenceSelectorRp) third, (DigitalHumanRp) fourth, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AppScreenKt.renderTaskItem((LazyPagingItems) first, (State) second, (State) third, (TaskItf) fourth, (LazyItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // Kind 3 captures a single AigcTask rather than a paging source, together with the
                // history interface, a three-argument callback and the task state.
                return ContentTaskAreaKt.gridItemContent((AigcTask) first, (AigcHistoryItf) second, (Function3) third, (TaskState) fourth, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                // Kind 4 renders one pager page, with the PagerState in first and the page list in
                // second.
                return HotFollowEntryScreenKt.invokeHotFollowEntryVideoCarouselLambda((PagerState) first, (List) second, (LazyVideoModel) third, (HotFollowEntryItf) fourth, (PagerScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return HotFollowRankScreenKt.invokeRankListIndexed((Integer) second, (LazyPagingItems) first, (RankFilterState) third, (HotFollowRankItf) fourth, (LazyItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // Kind 6 also carries a CoroutineScope and a LazyListState, so the renderer gets
                // both the pager state and the list state.
                return HotFollowRankScreenKt.invokeRankScreenPager((List) first, (PagerState) second, (CoroutineScope) third, (LazyListState) fourth, (LazyItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Kind 7 reads the navigator from third and the DigitalHumanRp from second, the
                // swapped order the six-argument constructor produces.
                return MaterialDHSectionKt.renderGridItem((LazyPagingItems) first, (Navigator) third, (DigitalHumanRp) second, (FragmentActivity) fourth, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                // Kind 8 starts from a LookaheadScope instead of item data, with the dialog's itf
                // object in third and two State values in second and fourth.
                return PublishDialogKt.AppTabItem((LookaheadScope) first, (PublishDialogKt$PublishDialog$2$2$itf$1) third, (State) second, (State) fourth, (LazyItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The default serves kind 9 and reads paging items, navigator, template repo and
                // state, the layout the four-argument constructor stores.
                return TeamAigcTemplateScreenKt.renderTemplateItem((LazyPagingItems) first, (Navigator) third, (TeamTemplateRp) fourth, (State) second, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
