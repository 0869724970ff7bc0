/*
 * Runs the hot-follow flow as a two-page horizontal pager, with the script step on page 0 and the
 * config step on page 1, and both pages share the same view models and task id. The task id comes
 * from the script view model's current task id flow, falling back to the navigation argument's
 * task id while that flow is blank. System back and each page's back callback follow one rule:
 * from page 1 animate to page 0, otherwise pop the navigation stack. Page changes run as
 * animations in a scope tied to this composable.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.HotFollowScript
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPage
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPage
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * 热点跟拍：
 * - 顺滑滑动切页（HorizontalPager）：第 0 页为脚本页，第 1 页为配置页
 */
@Composable
fun HotFollowFlowScreen(
    script: HotFollowScript,
    scriptRp: HotFollowScriptRp = koinViewModel(),
    configRp: HotFollowConfigRp = koinViewModel(),
    model: LikeUnLikeViewModel = koinViewModel(),
) {
    val nav: Navigator = localNavController.current
    val scope = rememberCoroutineScope()

    // The count is fixed at two to match the two branches of renderPage.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    // It is re-read on every recomposition, so once the flow emits a non-blank id that id replaces
    // script.taskId for both pages.
    var taskId = scriptRp.currentTaskId.collectAsStateWithLifecycle().value
    if (taskId.isBlank()) {
        taskId = script.taskId
    }

    // region page 切换
    fun goConfigPage() {
        // animateScrollToPage suspends, so it is launched in the remembered scope rather than
        // called directly from click callbacks.
        scope.launch { pagerState.animateScrollToPage(1) }
    }

    fun goScriptPage() {
        scope.launch { pagerState.animateScrollToPage(0) }
    }
    // endregion

    val backEvent: () -> Unit = remember(pagerState, nav, scope) {
        {
            // currentPage is read when back fires, not when the lambda is created, so it reflects
            // the page showing at that moment.
            if (pagerState.currentPage == 1) {
                goScriptPage()
            } else {
                nav.popBackStack()
            }
        }
    }
    // 捕获手势/系统返回：统一走 backEvent，配置页时先回到脚本页
    BackHandler { backEvent() }

    val renderPage: @Composable PagerScope.(Int) -> Unit = { index ->
        when (index) {
            // Both pages compute active from currentPage, so exactly one of them is marked active
            // at a time.
            0 -> HotFollowScriptPage(
                taskId = taskId,
                vm = scriptRp,
                configRp = configRp,
                likeVm = model,
                active = pagerState.currentPage == 0,
                onNext = remember(pagerState, scope) {
                    { goConfigPage() }
                },
                onBack = backEvent
            )

            1 -> HotFollowConfigPage(
                taskId = taskId,
                commercializationFrom = script.commercializationFrom,
                vm = configRp,
                active = pagerState.currentPage == 1,
                onBack = remember(pagerState, nav, scope) {
                    {
                        // This repeats backEvent's rule; the trailing Unit makes the lambda's
                        // return type Unit.
                        if (pagerState.currentPage == 1) {
                            goScriptPage()
                        } else {
                            nav.popBackStack()
                        }
                        Unit
                    }
                }
            )
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        pageContent = renderPage
    )
}
