/*
 * Binds one LazyPagingItems instance to a three-argument Compose content lambda for lazy lists and
 * grids, where kind picks the screen item or footer composable that receives it. The arguments are
 * the item scope, the Composer and the changed-flags Integer, in that order. Kinds 3, 4 and 7
 * expect LazyItemScope and all other kinds expect LazyGridItemScope, so passing the wrong scope
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;

import kotlin.jvm.functions.Function3;

public final class LazyPagingItemsContent implements Function3 {
    public final int kind;
    public final LazyPagingItems lazyPagingItems;

    public LazyPagingItemsContent(LazyPagingItems lazyPagingItems, int i) {
        this.kind = i;
        this.lazyPagingItems = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        LazyPagingItems lazyPagingItems = this.lazyPagingItems;
        // Each branch passes the paging items first, then the scope, the Composer and the changed
        // Integer unchanged, and returns whatever the target function returns.
        switch (i) {
            case 0:
                return AICreativeReferenceSelectorKt.referencesLoadMoreButton(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return DigitalHumanDialogKt.pagingItemsGridContent(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return DigitalHumanDialogKt.pagingItemsGridFooter(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // Kinds 3 and 4 both call into HotFollowRankScreenKt and take a list scope, one
                // for the loading row and one for the content.
                return HotFollowRankScreenKt.invokeRankListLoading(lazyPagingItems, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return HotFollowRankScreenKt.invokeRankListContent(lazyPagingItems, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return MaterialDHSectionKt.renderRefreshRetry(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return MaterialDHSectionKt.renderLoadMoreRetry(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                // Kind 7 is the only list-scoped branch outside HotFollowRankScreenKt, so its
                // first argument must be a LazyItemScope like kinds 3 and 4.
                return OralMusicPanelKt.retryButtonItem(lazyPagingItems, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return TeamAigcTemplateScreenKt.renderAppendErrorFooter(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return TeamAigcTemplateScreenKt.renderRetryFooter(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return TeamEditorTemplateScreenKt.renderLoadMoreErrorFooter(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            // Every kind above 10 reaches this branch, not only 11, and so does any negative kind.
            default:
                return TeamEditorTemplateScreenKt.renderAppendErrorFooter(lazyPagingItems, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
