/*
 * Renders the resource area of the "mine" page. Personal accounts see only the personal resource
 * pager, and team accounts see two tabs, personal and team. A shared category pager state picks
 * the tab, while separate pager states keep each category's inner page. A requested personal
 * resource reaches the personal ResourceScreen only once the personal page is actually showing,
 * and onResourceSelected is passed on as the callback for when that request settles.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.widget.AnimatedCustomTabRow
import kotlinx.coroutines.launch

@Composable
fun PersonOrTeamResourceScreen(
    topPadding: Float = 0f,
    data: UserInfoData,
    categoryPagerState: PagerState,
    personPagerState: PagerState,
    teamPagerState: PagerState,
    requestedPersonResource: Resource?,
    onResourceSelected: (Resource) -> Unit,
    screenItf: MineScreenItf
) {
    // Keyed on isTeamAccount, so it reruns when the account type changes. For a personal account
    // it resets the category pager state passed in from outside to the personal page, so a later
    // team session does not open on a leftover team tab.
    LaunchedEffect(data.isTeamAccount) {
        if (!data.isTeamAccount) {
            // Checking both currentPage and settledPage also catches a pager that is still
            // animating toward another page; scrollToPage jumps there without animation.
            if (categoryPagerState.currentPage != ResourceCategory.Person.index || categoryPagerState.settledPage != ResourceCategory.Person.index) {
                categoryPagerState.scrollToPage(ResourceCategory.Person.index)
            }
        }
    }
    if (!data.isTeamAccount) {
        // There is no tab row here, so the request goes straight to the personal ResourceScreen
        // because no other category page can hide it.
        Box(
            modifier = Modifier.padding(top = topPadding.toDp()),
            contentAlignment = Alignment.TopStart
        ) {
            ResourceScreen(
                resourceCategory = ResourceCategory.Person,
                pagerState = personPagerState,
                requestedPersonResource = requestedPersonResource,
                onRequestedPersonResourceSettled = onResourceSelected,
                itf = screenItf,
            )
        }
    } else {
        // Reruns whenever the request changes. A non-null request that arrives while another tab
        // is settled animates the category pager back to the personal page.
        LaunchedEffect(requestedPersonResource) {
            if (requestedPersonResource != null && categoryPagerState.settledPage != ResourceCategory.Person.index) {
                categoryPagerState.animateScrollToPage(ResourceCategory.Person.index)
            }
        }
        // Holds the request back as null until settledPage equals the personal index.
        // ResourceScreen therefore receives it only after the tab animation ends, when the
        // settledPage change recomposes this code.
        val selectedPersonResource = requestedPersonResource.takeIf {
            categoryPagerState.settledPage == ResourceCategory.Person.index
        }

        // The pager indexes this list directly by pageIndex, so entry order decides which page the
        // Person index checks above refer to.
        val tabItems = listOf(
            TabItem("我的资产") {
                ResourceScreen(
                    resourceCategory = ResourceCategory.Person,
                    pagerState = personPagerState,
                    requestedPersonResource = selectedPersonResource,
                    onRequestedPersonResourceSettled = onResourceSelected,
                    itf = screenItf,
                )
            },
            TabItem("团队资产") {
                // No request is passed here, so requested resources only ever target the personal
                // list.
                ResourceScreen(
                    resourceCategory = ResourceCategory.Team,
                    pagerState = teamPagerState,
                    itf = screenItf,
                )
            }
        )
        // Scope is bound to this composition, so tab animations launched from clicks are cancelled
        // if it leaves.
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding.toDp()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 渲染标签行
            AnimatedCustomTabRow(
                list = tabItems.map { it.title },
                selectedTabIndex = categoryPagerState.currentPage,
                onTabSelected = { index ->
                    scope.launch {
                        // The selected tab follows currentPage, so the indicator moves during the
                        // animation rather than after it settles.
                        categoryPagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color.Transparent)
                    .padding(start = 14.dp, end = 14.dp),
                fill = true,
                textSize = 16,
                indicatorWidth = 48,
            )

            // 添加分隔线
            Divider(
                modifier = Modifier.padding(start = 14.dp, end = 14.dp),
                thickness = 1.dp,
                color = Color(0x0FFFFFFF)
            )

            // 渲染分页内容区，页面只能通过标签切换
            HorizontalPager(
                state = categoryPagerState,
                // 使用 weight(1f) 填充剩余空间
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f),
                userScrollEnabled = false,
                pageContent = { pageIndex ->
                    tabItems[pageIndex].content()
                }
            )
        }
    }
}
