/*
 * Builds the home screen's lazy list in a fixed order: a header item, a sticky category bar, one
 * item per entry of the captured list, and a footer. The builder only forwards its captured state
 * holders, view model and callbacks into composable lambdas, which read and update them when
 * composed. The call order sets the item indices. With three entries, for example, the header is
 * index 0, the sticky bar 1, the entries 2 to 4 and the footer 5.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenItemContent
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenItemContentType
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenItemKey
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeMembership
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

// Fills the home list: header, sticky category bar, feed items and footer.
class HomeScreenContentBuilder(
    val `$items`: List<*>,
    val `$selectedTabIndex`: MutableIntState,
    val `$isVip`: Boolean,
    val `$avatarRp`: HomeAvatarRp,
    val `$membership`: HomeMembership,
    val `$viewModel`: HomeViewModel,
    val `$activity`: FragmentActivity,
    val `$navigator`: Navigator,
    val `$userState`: State<*>,
    val `$imageCustomPersonRp`: ImageCustomPersonEntryRp,
    val `$entryRp`: HomeEntryRp,
    val `$onItemClick`: Function1<*, *>,
    val `$tabState`: State<*>,
    val `$listState`: LazyListState,
    val `$templateFeedRp`: HomeTemplateFeedRp,
    val `$scope`: CoroutineScope,
    val `$exceptionHandler`: CoroutineExceptionHandler,
    val `$headerState`: State<*>,
    val `$pageIndex`: MutableIntState,
    val `$density`: Density,
    val `$headerOffset`: Float,
) : (LazyListScope) -> Unit {
    override operator fun invoke(p1: LazyListScope) {
        // Fixed string keys must not collide with keys produced for feed items, because a lazy
        // list requires unique keys. Each composableLambdaInstance gets a fixed integer group key,
        // and true marks it as tracked so recomposition follows changes to what it reads.
        p1.item(
            key = "home_header",
            content = composableLambdaInstance(
                -1645414280, true,
                HomeHeaderContent(
                    `$selectedTabIndex`, `$isVip`, `$avatarRp`, `$membership`, `$viewModel`, `$activity`,
                    `$navigator`, `$userState`, `$imageCustomPersonRp`, `$entryRp`, `$onItemClick`, `$tabState`,
                ),
            ),
        )
        // stickyHeader keeps the category bar pinned at the top once the list scrolls past it.
        p1.stickyHeader(
            key = "home_categories",
            content = composableLambdaInstance(
                -2026274940, true,
                ListStateContent(
                    `$listState`, `$templateFeedRp`, `$scope`, `$exceptionHandler`, `$headerState`, `$pageIndex`, 4,
                ),
            ),
        )
        // Feed item keys come from this function combined with the list, through
        // HomeScreenItemKey.
        val itemKey = ItemKeyFunction(6, `$headerState`)
        val list = `$items`
        // The item count is the list's size at the moment this builder runs.
        p1.items(
            list.size,
            HomeScreenItemKey(itemKey, list),
            HomeScreenItemContentType(list),
            composableLambdaInstance(
                2039820996, true,
                HomeScreenItemContent(
                    list, `$listState`, `$headerState`, `$pageIndex`, `$density`, `$isVip`, `$activity`,
                    `$templateFeedRp`,
                ),
            ),
        )
        // Added last, so it always follows every feed item.
        p1.item(
            key = "home_footer",
            content = composableLambdaInstance(
                807906159, true,
                HomeFooterContent(`$templateFeedRp`, `$headerOffset`, `$headerState`),
            ),
        )
    }
}
