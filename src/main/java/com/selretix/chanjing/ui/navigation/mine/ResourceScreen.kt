/*
 * Builds the resource area of the mine tab: a tab row over a HorizontalPager whose pages are the
 * personal or team resource lists, with a floating create-voice button, a batch action bar and a
 * top-end row of filter, search and batch-manage controls. Batch mode lives in the activity-scoped
 * MineCenterViewModel, so ResourceScreen and BatchActionBar read and write one shared state, and
 * entering it hides the bottom navigation. Two effects keep tab reporting in step: one scrolls to
 * a tab the caller requests and reports it, the other reports the first page and later settled
 * pages, skipping the page the request effect reports itself. FilterPopup and its menu helpers
 * change the video or digital-human filter on the view models and refetch only when the choice
 * differs.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreen
import com.selretix.chanjing.ui.navigation.mine.script.ScriptListScreen
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptListScreen
import com.selretix.chanjing.ui.navigation.mine.voice.TeamVoicePageScreen
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreen
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selretix.chanjing.common.locals.localNavigationSuiteScaffoldState
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.ui.common.components.ConfirmBlackDialog
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.dropdownMenuClick
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreen
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.TeamDigitalHumanPageScreen
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreen
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateScreen
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreen
import com.selretix.chanjing.ui.navigation.mine.widget.AnimatedCustomTabRow
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralDraftBatchActionBar
import com.selretix.chanjing.ui.vm.VideoAndDraftStatusType
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import com.selretix.chanjing.ui.theme.AccentOrange_FF7752
import com.selretix.chanjing.ui.theme.Background_080C14
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import unnamed.ActivityActionRunner

// Pages of the personal resource tabs: voices, scripts, AIGC assets
@Composable
private fun rememberPersonalPages(): List<@Composable () -> Unit> = remember {
    // remember with no keys builds this list once per call site, so recompositions get back the
    // same lambda instances.
    listOf<@Composable () -> Unit>(
        { VoicePageScreen() },
        { ScriptListScreen() },
        { MineAigcAssetScreen() }
    )
}

// Pages of the team resource tabs: voices, scripts
@Composable
private fun rememberTeamPages(): List<@Composable () -> Unit> = remember {
    listOf<@Composable () -> Unit>(
        { TeamVoicePageScreen() },
        { TeamScriptListScreen() }
    )
}

/**
 * Same remembered-lambda pattern as the other icon factories, here a 20dp edit icon.
 */
@Composable
private fun rememberEditIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_edit),
            contentDescription = "编辑",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}

/**
 * Draws one resource category. pagerState belongs to the caller and its page indices are tab
 * indices; requestedPersonResource asks for a personal tab, and onRequestedPersonResourceSettled
 * is called once the pager has settled on it, so the caller can clear the request.
 */
@Composable
fun ResourceScreen(
    resourceCategory: ResourceCategory = ResourceCategory.Person,
    pagerState: PagerState,
    requestedPersonResource: Resource? = null,
    onRequestedPersonResourceSettled: (Resource) -> Unit = {},
    itf: MineScreenItf,
) {
    // Requires a FragmentActivity host; the view models below are scoped to it.
    val activity = LocalActivity.current as FragmentActivity
    // Scoped to the activity, like the copies in CreateVoiceButton and BatchActionBar, so they
    // share batchManagerState and userLevelCheck.
    val viewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    // Mavericks view model scoped to the activity; its teamState supplies the team script sort
    // label and the edit mode that turns off pager swiping.
    val teamViewModel: MyScriptViewModel = mavericksViewModel<MyScriptViewModel, MyScriptViewState>(scope = activity)
    // Resolved with the default store owner and handed to both team template pages, so they share
    // one instance.
    val teamEditorTemplateRp: TeamTemplateRp = koinViewModel()
    val teamScriptState by teamViewModel.teamState.collectAsStateWithLifecycle()
    val batchManagerState by viewModel.batchManagerState.collectAsStateWithLifecycle()
    val navigationSuiteScaffoldState = localNavigationSuiteScaffoldState.current
    // Keyed on inBatchMode, so it reruns on each switch in or out of batch mode.
    LaunchedEffect(batchManagerState.inBatchMode) {
        // 进入/退出批量管理时，隐藏/显示底部导航
        val targetValue = if (batchManagerState.inBatchMode) {
            NavigationSuiteScaffoldValue.Hidden
        } else {
            NavigationSuiteScaffoldValue.Visible
        }
        // snapTo runs only when the scaffold is not already at the target, so showing the screen
        // in the normal state leaves the navigation bar alone.
        if (navigationSuiteScaffoldState.currentValue != targetValue) {
            navigationSuiteScaffoldState.snapTo(targetValue)
        }
    }
    // Rebuilt on each recomposition. Later code finds personal pages by Resource.index (Video,
    // DigitalHuman, Voice), so the order of the personal list has to line up with those indices.
    val tabItemList = when (resourceCategory) {
        ResourceCategory.Person -> listOf(
            TabItem("视频") { VideoPageScreen(itf) },
            TabItem("数字人") { DigitalHumanPageScreen(itf) },
            TabItem("声音") { VoicePageScreen() },
            TabItem("文案") { ScriptListScreen() },
            TabItem("AI素材") { MineAigcAssetScreen() },
        )

        else -> TeamResource.entries.map { resource ->
            when (resource) {
                // Team tabs follow TeamResource declaration order; the when is exhaustive, so a
                // new TeamResource entry needs a tab here before this compiles.
                TeamResource.DigitalHuman -> TabItem("数字人") { TeamDigitalHumanPageScreen(itf) }
                TeamResource.Voice -> TabItem("声音") { TeamVoicePageScreen() }
                TeamResource.Script -> TabItem("文案") { TeamScriptListScreen() }
                TeamResource.EditorTemplate -> TabItem("数字人视频模板") {
                    TeamEditorTemplateScreen(
                        teamEditorTemplateRp
                    )
                }

                TeamResource.AigcTemplate -> TabItem("AI视频模板") { TeamAigcTemplateScreen(teamEditorTemplateRp) }
            }
        }
    }
    // Scope for tab taps; its animations are cancelled when ResourceScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Set by the filter icon and cleared by the menu's dismiss callback.
    var filterExpanded by remember { mutableStateOf(false) }
    // Last page already handled by the reporting collector, reset when the caller passes another
    // pagerState. Clamped on creation: a settled page of 6 with 5 tabs starts at 4.
    var lastSettledPage by remember(pagerState) {
        mutableIntStateOf(pagerState.settledPage.coerceIn(0, tabItemList.lastIndex))
    }
    // Kept in saved state and reset when the category changes, so a configuration change does not
    // send the first-page report again.
    var hasReportedInitialPersonPage by rememberSaveable(resourceCategory) { mutableStateOf(false) }
    // Leaving ResourceScreen turns batch mode off in the activity-scoped model, so it is not still
    // on when the screen is shown again.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.setBatchMode(false)
        }
    }
    // Handles a requested personal tab; a null request or the team category does nothing. Example:
    // a request for DigitalHuman while on Video leaves batch mode, animates to that page and, once
    // it settles, reports the tab and calls onRequestedPersonResourceSettled.
    LaunchedEffect(requestedPersonResource, resourceCategory, tabItemList.size) {
        val requestedResource = requestedPersonResource ?: return@LaunchedEffect
        if (resourceCategory != ResourceCategory.Person) return@LaunchedEffect
        // Clamped, so an out-of-range index scrolls to the last tab instead of failing.
        val requestedIndex = requestedResource.index.coerceIn(0, tabItemList.lastIndex)
        // Done before the page changes, so the request never lands on a page with batch mode still
        // on.
        if (viewModel.batchManagerState.value.inBatchMode) {
            viewModel.setBatchMode(false)
        }
        // Animates when either the current or the settled page differs, which also covers a pager
        // still moving towards the target.
        if (pagerState.currentPage != requestedIndex || pagerState.settledPage != requestedIndex) {
            pagerState.animateScrollToPage(requestedIndex)
        }
        // animateScrollToPage suspends until the scroll ends; if a drag leaves the pager
        // elsewhere, nothing is reported and the request stays set. If a key change cancels the
        // effect first, this check never runs.
        if (pagerState.settledPage == requestedIndex) {
            // Marking the first report done stops the other effect from also reporting the first
            // page.
            hasReportedInitialPersonPage = true
            MineCenterViewModel.reportTabClick(requestedResource)
            onRequestedPersonResourceSettled(requestedResource)
        }
    }
    // Reruns when the category, pager, tab count or request changes; each run starts a new
    // collector and the old one is cancelled.
    LaunchedEffect(resourceCategory, pagerState, tabItemList.size, requestedPersonResource) {
        val lastIndex = tabItemList.lastIndex
        // If the tab list is now shorter than the pager's position, jump to the last tab: on page
        // 4 with 3 tabs it scrolls to page 2.
        if (pagerState.currentPage > lastIndex) {
            pagerState.scrollToPage(lastIndex)
        }
        val initialPage = pagerState.settledPage.coerceIn(0, lastIndex)
        // Seeding lastSettledPage keeps the collector's first emission, the page already settled,
        // from being reported again.
        lastSettledPage = initialPage
        // The first personal page is reported only when no request is pending, because a pending
        // request reports its own page.
        if (
            resourceCategory == ResourceCategory.Person &&
            requestedPersonResource == null &&
            !hasReportedInitialPersonPage
        ) {
            hasReportedInitialPersonPage = true
            // getOrNull skips a page with no Resource entry.
            Resource.entries.getOrNull(initialPage)?.let { MineCenterViewModel.reportTabClick(it) }
        }
        // Runs for as long as the effect does. The page is clamped and repeats are dropped; a new
        // personal page is reported unless it is the requested one.
        snapshotFlow { pagerState.settledPage.coerceIn(0, lastIndex) }
            .distinctUntilChanged()
            .collect { page ->
                if (page == lastSettledPage) return@collect
                lastSettledPage = page
                if (resourceCategory != ResourceCategory.Person) return@collect
                // Example: with DigitalHuman requested, settling on its page is skipped here and
                // reported by the request effect instead.
                if (requestedPersonResource?.index == page) return@collect
                Resource.entries.getOrNull(page)?.let { MineCenterViewModel.reportTabClick(it) }
            }
    }
    // Shared tab row for both layouts. The highlight follows currentPage, not settledPage, so it
    // moves during a swipe; taps animate the pager in this composable's scope. It scrolls for
    // personal tabs, or for more than three team tabs.
    val tabRow: @Composable (Modifier) -> Unit = { tabModifier ->
        AnimatedCustomTabRow(
            tabItemList.map { it.title },
            pagerState.currentPage.coerceIn(0, tabItemList.lastIndex),
            { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            tabModifier.background(Color.Transparent),
            textSize = 15,
            keepBold = false,
            tabHeight = 40,
            scrollableWhenOverflow = resourceCategory == ResourceCategory.Person || tabItemList.size > 3,
        )
    }
    // The bar shows only on the personal Video or DigitalHuman page while batch mode is on; on
    // other pages batch mode can stay on with no bar.
    val showBatchActionBar = resourceCategory == ResourceCategory.Person &&
            batchManagerState.inBatchMode &&
            (pagerState.currentPage == Resource.Video.index || pagerState.currentPage == Resource.DigitalHuman.index)
    // Follows currentPage, so the button appears as soon as the Voice page becomes current during
    // a swipe.
    val showVoiceCreateButton =
        resourceCategory == ResourceCategory.Person && pagerState.currentPage == Resource.Voice.index
    // 整体结构：底层是由 Tab 栏 + HorizontalPager 组成的页面，浮在其上的是创建声音按钮、批量操作栏和筛选按钮
    Box {
        // The column is drawn first, so the floating button, batch bar and action row below are
        // drawn over the pager.
        Column(
            modifier = Modifier.fillMaxSize().background(Background_080C14)
        ) {
            if (resourceCategory == ResourceCategory.Team) {
                // The sort toggle shows only once the pager has settled on the team Script page,
                // not while swiping onto it.
                val isTeamSortVisible = pagerState.settledPage == TeamResource.Script.index
                Row(
                    modifier = Modifier.fillMaxWidth().height(40.dp).padding(end = 14.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    tabRow(Modifier.weight(1f).fillMaxHeight())
                    AnimatedVisibility(
                        visible = isTeamSortVisible,
                        enter = fadeIn(animationSpec = tween(150)) + expandHorizontally(
                            animationSpec = tween(180), expandFrom = Alignment.End
                        ),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkHorizontally(
                            animationSpec = tween(140), shrinkTowards = Alignment.End
                        )
                    ) {
                        // 团队文案的排序切换
                        Box(
                            modifier = Modifier.fillMaxHeight()
                                .throttleClickable(enabled = isTeamSortVisible, onClick = {
                                    teamViewModel.updateSortMode()
                                })
                        ) {
                            Row(
                                modifier = Modifier.height(24.dp)
                                    .background(Color(0xFF0FFFFFFF), RoundedCornerShape(12.dp))
                                    .padding(horizontal = 8.dp)
                                    .align(Alignment.Center)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_team_script_sort),
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp).align(Alignment.CenterVertically),
                                    contentScale = ContentScale.FillBounds
                                )
                                // sortMode 1 reads 最热; any other value reads 最新.
                                Text(
                                    text = if (teamScriptState.sortMode == 1) "最热" else "最新",
                                    modifier = Modifier.padding(start = 2.dp).align(Alignment.CenterVertically),
                                    color = Color(0xFFF7F8FA),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            } else {
                // The personal tab row takes the full width; the action row drawn later overlays
                // its end at the same 40dp height.
                tabRow(
                    Modifier.fillMaxWidth()
                        .height(40.dp)
                )
            }
            // Two connections: the one built from pagerState goes to each page, the other wraps
            // the pager itself.
            val pagerNestedScrollConnection =
                rememberHorizontalNestedScrollConnection(pagerState)
            val nestedScrollConnection = rememberHorizontalNestedScrollConnectionWater()
            val pagerContentModifier = Modifier.fillMaxWidth().fillMaxHeight()
            // Swiping is off whenever the team script view model is in edit mode, whatever the
            // category, since that model is shared across the activity; tab taps still move the
            // pager.
            HorizontalPager(
                state = pagerState,
                modifier = pagerContentModifier.nestedScroll(nestedScrollConnection)
                    .weight(1f),
                userScrollEnabled = !teamScriptState.isEditMode,
                pageNestedScrollConnection = pagerNestedScrollConnection,
                pageContent = { page ->
                    val content = tabItemList.getOrNull(page)?.content
                    if (content != null) {
                        // Pages with no tab item stay empty, which covers a pager with more pages
                        // than the current list.
                        content()
                    }
                },
            )
        }
        if (showVoiceCreateButton) {
            // Centred 80dp above the bottom of the area, over the voice list.
            CreateVoiceButton(
                Modifier.align(Alignment.BottomCenter).width(110.dp)
                    .offset(y = (-80).dp)
                    .background(Color(0xFFF7F8FA), RoundedCornerShape(100.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        if (showBatchActionBar) {
            // Anchored to the bottom, over the pager content.
            BatchActionBar(
                isVideoTab = pagerState.currentPage == Resource.Video.index,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        //筛选 / 批量管理 / 搜索
        if (resourceCategory == ResourceCategory.Person) {
            // Overlays the top end of the tab row, only for personal tabs.
            Row(
                modifier = Modifier.align(Alignment.TopEnd).padding(end = 14.dp).height(40.dp)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                val isVideoPage = pagerState.currentPage == Resource.Video.index
                // Always composed, but it opens only when the filter icon sets filterExpanded; it
                // offers video types on the Video page and digital-human types otherwise.
                FilterPopup(
                    isVideoPage,
                    filterExpanded,
                    { filterExpanded = false },
                    Modifier
                )
                when (pagerState.currentPage) {
                    Resource.DigitalHuman.index, Resource.Video.index -> {
                        if (batchManagerState.inBatchMode.not()) {
                            val isVideoFilter = pagerState.currentPage == Resource.Video.index
                            // 作品页选了非“全部”的筛选时，图标高亮
                            val hasFilter = if (isVideoFilter) {
                                // Resolved only on the Video page, from the default store owner,
                                // the same instance FilterPopup changes.
                                val videoAndDraftViewModel: VideoAndDraftViewModel = koinViewModel()
                                videoAndDraftViewModel.uiState.collectAsStateWithLifecycle()
                                    .value.typeStatus != VideoAndDraftStatusType.ALL
                            } else {
                                false
                            }
                            // Opens the filter menu; its semantics mark it selected only when a
                            // video filter other than ALL is active.
                            IconButton(
                                onClick = { filterExpanded = true },
                                modifier = Modifier.size(20.dp).align(Alignment.CenterVertically)
                                    .semantics { selected = isVideoFilter && hasFilter }
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_chanjing_functional_area_filter),
                                    contentDescription = "筛选",
                                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
                                    tint = if (hasFilter) AccentOrange_FF7752 else Color(0xFFC9CDD4)
                                )
                            }
                        }
                    }

                    Resource.Voice.index -> {
                        // Search is offered only on the Voice page; a tap builds an
                        // ActivityActionRunner for the activity and invokes it at once.
                        IconButton(
                            modifier = Modifier.size(20.dp)
                                .align(Alignment.CenterVertically),
                            onClick = {
                                ActivityActionRunner(activity, 16)()
                            }, content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_chanjing_functional_area_search),
                                    contentDescription = "搜索",
                                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
                                    tint = Color(0xFFC9CDD4)
                                )
                            })
                    }

                    else -> {}
                }
                // On the Video and DigitalHuman pages an icon enters batch mode and the 退出管理 text
                // leaves it.
                if (pagerState.currentPage == Resource.Video.index || pagerState.currentPage == Resource.DigitalHuman.index) {
                    if (!batchManagerState.inBatchMode) {
                        IconButton(
                            onClick = { viewModel.setBatchMode(true) },
                            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_batch_manage),
                                contentDescription = null,
                                tint = Color(0xFFC9CDD4)
                            )
                        }
                    } else {
                        Text(
                            text = "退出管理",
                            modifier = Modifier.align(Alignment.CenterVertically)
                                .throttleClickable(onClick = { viewModel.setBatchMode(false) }),
                            color = Color(0xFFF7F8FA),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws nothing until the activity-scoped model has a userLevelCheck. A tap starts voice cloning
 * only if the user may create and is real-name verified; an unverified user gets the dialog, and a
 * user who may not create gets no response.
 */
@Composable
fun CreateVoiceButton(modifier: Modifier) {
    val activity = LocalActivity.current as FragmentActivity
    val mineViewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val userLevelCheck by mineViewModel.userLevelCheck.collectAsStateWithLifecycle()
    if (userLevelCheck == null) return
    val isVip = userLevelCheck?.isVip ?: false
    val useTotalCount = userLevelCheck?.audioCount ?: 0
    val freeTotalCount = userLevelCheck?.audioLimit ?: 0
    // A VIP can always create; others need free uses left. Example: audioLimit 3 and audioCount 3
    // gives false, so taps do nothing.
    val canCreate = isVip || freeTotalCount > useTotalCount
    var showPopRealNameCheck by remember { mutableStateOf(false) }
    val userInfo by mineViewModel.userInfo.collectAsStateWithLifecycle()
    ConstraintLayout(
        modifier = modifier.heightIn(min = 40.dp)
            .throttleClickable(onClick = {
                if (canCreate) {
                    // A missing user, or one not verified, gets the dialog instead of the clone
                    // screen.
                    if (userInfo?.isRealNameAuth != true) {
                        showPopRealNameCheck = true
                        return@throttleClickable
                    }
                    VoiceCloneActivity.start(activity)
                }
            })
    ) {
        // Title and tag form a packed vertical chain, so the pair stays centred as one block; the
        // icon is centred on the title alone.
        val (iconRef, titleRef, tagRef) = createRefs()
        createVerticalChain(
            titleRef, tagRef, chainStyle = ChainStyle.Packed
        )

        Image(
            modifier = Modifier.size(16.dp).constrainAs(iconRef) {
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
            },
            painter = painterResource(R.drawable.ic_create_voice_mine_button),
            contentDescription = "创建声音"
        )
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(iconRef.end, margin = 4.dp)
                // The title's end is tied to the tag's end, so its horizontal place also depends
                // on the tag's width.
                end.linkTo(tagRef.end)
            },
            text = "定制声音",
            color = Color(0xFF080C14),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        // Example: audioLimit 3 and audioCount 1 shows 免费次数：2; once the count reaches the limit,
        // the VIP tag row replaces it.
        if (useTotalCount < freeTotalCount) {
            // 还有免费次数时显示剩余次数
            Text(
                modifier = Modifier.constrainAs(tagRef) {
                    // A VIP gets the tag centred under the title; others get it aligned to the
                    // title's start.
                    if (isVip) centerHorizontallyTo(titleRef) else start.linkTo(titleRef.start)
                },
                text = "免费次数：${freeTotalCount - useTotalCount}",
                color = Color(0xFF873E03),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
            )
        } else {
            // 免费次数用完时显示会员标记
            Row(
                modifier = Modifier.constrainAs(tagRef) {
                    if (isVip) centerHorizontallyTo(titleRef) else start.linkTo(titleRef.start)
                }.padding(top = 2.dp), verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_vip_for_tag),
                    contentDescription = "创建声音文案会员标记"
                )
                Image(
                    painter = painterResource(R.drawable.bg_create_voice_txt_tag),
                    contentDescription = "创建声音文案"
                )
            }
        }
    }
    // Confirming closes the dialog and opens the verification page in a WebView, its address built
    // from getCurrentEnvDomain() plus a fixed route.
    if (showPopRealNameCheck) {
        ConfirmBlackDialog(
            title = "检测到账号暂未实名认证",
            message = "根据相关法规要求，使用声音克隆前，用户需完成实名认证后才可使用该功能。",
            confirmText = "去认证",
            onConfirm = {
                showPopRealNameCheck = false
                val realNameUrl: String =
                    "${getCurrentEnvDomain()}#/users/user-verified"
                WebViewActivity.launch(activity, realNameUrl, "用户认证")
            },
            onDismiss = { showPopRealNameCheck = false }
        )
    }
}

/**
 * On the Video tab everything is handed to OralDraftBatchActionBar, which returns right away; the
 * rest draws the digital-human bar from the activity-scoped selection.
 */
@Composable
private fun BatchActionBar(
    isVideoTab: Boolean,
    modifier: Modifier = Modifier
) {
    if (isVideoTab) {
        OralDraftBatchActionBar(
            modifier = modifier
        )
        return
    }

    val activity = LocalActivity.current as FragmentActivity
    val mineViewModel: MineCenterViewModel =
        koinViewModel(viewModelStoreOwner = activity)
    // Default store owner, so this and the next model are the instances FilterPopup also resolves.
    val videoAndDraftViewModel: VideoAndDraftViewModel = koinViewModel()
    val digitalPersonResourceViewModel: DigitalHumanResourceViewModel = koinViewModel()
    val batchManagerState by mineViewModel.batchManagerState.collectAsStateWithLifecycle()
    val videoAndDraftViewState by videoAndDraftViewModel.uiState.collectAsStateWithLifecycle()
    val digitalHumanViewState by digitalPersonResourceViewModel.state.collectAsStateWithLifecycle()
    val totalSize = if (isVideoTab) {
        videoAndDraftViewState.list.orEmpty().size
    } else {
        digitalHumanViewState.digitalHumanList.size
    }
    val selectedCount = if (isVideoTab) {
        batchManagerState.selectedVideoIds.size
    } else {
        batchManagerState.selectedDigitalPersonIds.size
    }
    // All selected needs at least one item. Example: 3 of 3 selected is true; an empty list is
    // never all selected, so tapping the toggle asks to select all.
    val isAllSelected = totalSize > 0 && selectedCount == totalSize
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF1B1F27),
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            ).windowInsetsPadding(WindowInsets.navigationBars)
            .height(56.dp)
    ) {
        // The whole left block is the toggle: with everything selected it passes selectAll false,
        // otherwise true, along with both current lists.
        Row(
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 14.dp)
                .throttleClickable(
                    onClick = {
                        mineViewModel.batchSelectResources(
                            selectAll = !isAllSelected,
                            isVideoTab = isVideoTab,
                            videoList = videoAndDraftViewState.list,
                            digitalPersonList = digitalHumanViewState.digitalHumanList
                        )
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(
                    if (isAllSelected) {
                        R.drawable.ic_oral_draft_media_select_on
                    } else {
                        R.drawable.ic_oral_draft_media_select_off
                    }
                ),
                contentDescription = "全选",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = "全选",
                color = Color(0xFF75787E),
                fontSize = 14.sp
            )
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "已选择 $selectedCount 项",
            color = Color(0xFFF7F8FA),
            fontSize = 14.sp
        )
        // Dimmed to 0.3 alpha and disabled with nothing selected. It deletes only loaded items
        // whose ids are in the selection, then leaves batch mode at once; wrapContentHeight
        // centres the text in the 28dp pill.
        Text(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp)
                .width(52.dp)
                .height(28.dp)
                .background(
                    color = Color(0xFFF7F8FA).copy(
                        alpha = if (selectedCount == 0) 0.3f else 1f
                    ),
                    shape = RoundedCornerShape(100.dp)
                )
                .throttleClickable(
                    enabled = selectedCount > 0,
                    onClick = {
                        if (isVideoTab) {
                            val selectedVideos = videoAndDraftViewState.list.orEmpty()
                                .filter { it.id in batchManagerState.selectedVideoIds }
                            videoAndDraftViewModel.deleteWorks(selectedVideos)
                        } else {
                            digitalPersonResourceViewModel.deleteDigitalPerson(
                                digitalHumanViewState.digitalHumanList
                                    .filter { it.id in batchManagerState.selectedDigitalPersonIds }
                            )
                        }
                        mineViewModel.setBatchMode(false)
                    }
                )
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "删除",
            color = Color(0xFF080C14),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One menu item per option. Both the item's onClick and the inner FilterOption's click follow the
 * same rule: change the filter and refetch only when the choice differs, then dismiss.
 */
@Composable
private fun ColumnScope.filterPopupMenuContent(
    selectOptions: List<FilterOption>,
    isVideoTab: Boolean,
    videoAndDraftViewModel: VideoAndDraftViewModel,
    digitalHumanResourceViewModel: DigitalHumanResourceViewModel,
    onDismiss: () -> Unit
) {
    selectOptions.forEach { option ->
        DropdownMenuItem(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp),
            text = { filterOptionItemContent(option, isVideoTab, videoAndDraftViewModel, digitalHumanResourceViewModel, { onDismiss() }) },
            onClick = {
                if (isVideoTab) {
                    // option.type must match the tab; FilterPopup builds VideoAndDraftStatusType
                    // options only when isVideoTab is true, and any other type makes this cast
                    // throw.
                    val videoType = option.type as VideoAndDraftStatusType
                    if (videoType != videoAndDraftViewModel.uiState.value.typeStatus) {
                        // Choosing the current type again only closes the menu, without a refetch.
                        videoAndDraftViewModel.updateSelectedVideoAndDraftType(videoType)
                        videoAndDraftViewModel.getProjects(isRefresh = true, isFirstLoad = false)
                    }
                } else {
                    // Same rule for the digital-human tab: only DigitalPersonType options are
                    // built for it.
                    val type = option.type as CustomDigitalPersonRepository.DigitalPersonType
                    if (type != digitalHumanResourceViewModel.state.value.selectedDigitalHumanType) {
                        digitalHumanResourceViewModel.updateSelectedDigitalHumanType(type)
                        digitalHumanResourceViewModel.loadDigitalHuman(refresh = true)
                    }
                }
                onDismiss()
            }
        )
    }
}

/**
 * selected reads the view models' current value at composition instead of collecting it, so it
 * reflects the state at the time the menu item is composed.
 */
@Composable
private fun filterOptionItemContent(
    option: FilterOption,
    isVideoTab: Boolean,
    videoAndDraftViewModel: VideoAndDraftViewModel,
    digitalHumanResourceViewModel: DigitalHumanResourceViewModel,
    onDismiss: () -> Unit
) {
    val name = option.name
    val type = option.type
    val selected = if (isVideoTab) {
        type == videoAndDraftViewModel.uiState.value.typeStatus
    } else {
        type == digitalHumanResourceViewModel.state.value.selectedDigitalHumanType
    }

    // Calls the four-argument FilterOption composable below.
    FilterOption(
        name = name,
        selected = selected,
        enabled = true,
        onClick = {
            if (isVideoTab) {
                val videoType = option.type as VideoAndDraftStatusType
                if (videoType != videoAndDraftViewModel.uiState.value.typeStatus) {
                    videoAndDraftViewModel.updateSelectedVideoAndDraftType(videoType)
                    videoAndDraftViewModel.getProjects(isRefresh = true, isFirstLoad = false)
                }
            } else {
                val digitalPersonType = option.type as CustomDigitalPersonRepository.DigitalPersonType
                if (digitalPersonType != digitalHumanResourceViewModel.state.value.selectedDigitalHumanType) {
                    digitalHumanResourceViewModel.updateSelectedDigitalHumanType(digitalPersonType)
                    digitalHumanResourceViewModel.loadDigitalHuman(refresh = true)
                }
            }
            onDismiss()
        }
    )
}

/**
 * One menu row: the name, brighter when selected, plus a check icon only when selected.
 */
@Composable
fun FilterOption(
    name: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clipping before the click modifier keeps its pressed area inside the 6dp rounded corners;
    // padding after it keeps the padded area clickable.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .dropdownMenuClick(enabled = enabled, onClick = { onClick() })
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = name,
                color = if (selected) {
                    Color(0xFFF7F8FA)
                } else {
                    Color(0xFFC9CDD4)
                },
                fontSize = 14.sp
            )
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_media_type_sel),
                    modifier = Modifier.size(16.dp),
                    contentDescription = "已选择",
                    tint = Color(0xFFF7F8FA)
                )
            }
        }
    }
}

/**
 * enabled is the menu's expanded state and onClick is its dismiss callback, also called after any
 * option tap.
 */
@Composable
fun FilterPopup(
    isVideoTab: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Resolved from the default store owner, as in ResourceScreen, so filter changes land on the
    // instances its filter icon reads.
    val digitalPersonResourceViewModel: DigitalHumanResourceViewModel = koinViewModel()
    val videoAndDraftViewModel: VideoAndDraftViewModel = koinViewModel()
    // These two-argument FilterOption calls build the option values whose name and type the menu
    // reads, not the four-argument composable.
    val selectOptions = if (isVideoTab) {
        listOf(
            FilterOption("全部", VideoAndDraftStatusType.ALL),
            FilterOption("作品", VideoAndDraftStatusType.VIDEO),
            FilterOption("草稿", VideoAndDraftStatusType.DRAFT)
        )
    } else {
        listOf(
            FilterOption("全部", CustomDigitalPersonRepository.DigitalPersonType.All),
            FilterOption("视频生成", CustomDigitalPersonRepository.DigitalPersonType.Video),
            FilterOption("照片生成", CustomDigitalPersonRepository.DigitalPersonType.Photo),
            FilterOption("文字生成", CustomDigitalPersonRepository.DigitalPersonType.Text)
        )
    }
    // The container colour is transparent and the rounded 0xFF2F3139 background comes from the
    // modifier; the menu is shifted 32dp left of its anchor.
    DropdownMenu(
        expanded = enabled,
        onDismissRequest = onClick,
        modifier = modifier.background(
            color = Color(0xFF2F3139),
            shape = RoundedCornerShape(8.dp)
        ).wrapContentHeight().width(150.dp),
        containerColor = Color.Transparent,
        offset = DpOffset((-32).dp, 0.dp),
        content = {
            filterPopupMenuContent(selectOptions, isVideoTab, videoAndDraftViewModel, digitalPersonResourceViewModel, onClick)
        }
    )
}
