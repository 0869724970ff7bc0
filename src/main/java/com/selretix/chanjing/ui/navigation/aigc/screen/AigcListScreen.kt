/*
 * Shows a screen where a horizontal tab row of apps stays in step with a horizontal pager, and
 * each page holds a paged two-column staggered grid of templates. The pager's current page drives
 * the selected tab, the active app id in the view model, exposure reporting and the centering of
 * the tab row, while tapping a tab animates the pager. The current page's grid scroll writes a
 * shared progress value, which is clamped and interpolated into the tab row's spacing, image scale
 * and font sizes. Each page saves and restores its own grid position, keyed by app id. Template
 * taps pass a login check and a disclaimer action before navigating, and a dialog shows the
 * disclaimer only when agreement is explicitly false.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表页面按钮点击0
import com.selretix.chanjing.ext.跟创列表页面按钮点击1
import com.selretix.chanjing.ext.跟创列表页面按钮点击2
import com.selretix.chanjing.ext.跟创列表页面曝光
import com.selretix.chanjing.nav.AigcClt
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.toPxInCompose
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.components.output.parseAspectRatio
import com.selretix.chanjing.ui.navigation.aigc.proto.aniState0
import com.selretix.chanjing.ui.navigation.aigc.proto.aniState1
import androidx.compose.ui.unit.lerp
import com.selretix.chanjing.ui.navigation.aigc.components.rememberAigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcListItf
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcListScrollState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Hosts every piece of state the header, tab row and pager share, then stacks them in one Box: a
 * 53dp header, a 166dp tab area and a pager starting at 145dp, so the pager overlaps the last 21dp
 * of the tab area and sits on top of it.
 */
@OptIn(
    FlowPreview::class, ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class
)
@Composable
fun AigcListScreen(clt: AigcClt) {
    // The navigation controller and the shared transition scope come from composition locals, and
    // the animated content scope is handed down to every grid card for sharedBounds.
    val navController = localNavController.current
    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedVisibilityScope = LocalNavAnimatedContentScope.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // The template view model belongs to this destination, while inputRp is scoped to the
    // activity's ViewModelStore, so any other screen asking Koin with the same owner gets the same
    // instance and its user state.
    val vm: AigcTplRp = koinViewModel()
    // Requires the host activity to be a FragmentActivity; the cast throws for any other activity.
    val activity = LocalActivity.current as FragmentActivity
    val inputRp: AigcInputRp = koinViewModel(viewModelStoreOwner = activity)

    val scope = rememberCoroutineScope()

    val appList = vm.appList.collectAsStateWithLifecycle()
    // Collected only while RESUMED, so the tooltip flow and the history icon see status changes
    // only while the screen is resumed.
    val lastTaskStatus = vm.lastTaskStatus.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.RESUMED)
    vm.activeAppId.collectAsStateWithLifecycle()

    // The page count lambda reads the current list size each time, so the pager follows list
    // changes; an empty list gives zero pages.
    val pagerState = rememberPagerState { appList.value.size }

    // Saved across configuration changes; while it holds a key, ResultEffect listens for an
    // AigcDialogSubmitSuccess under that key, then clears the key and shows the long toast once.
    var aigcDialogResultKey by rememberSaveable { mutableStateOf<String?>(null) }
    aigcDialogResultKey?.let {
        ResultEffect(it) { _: AigcDialogSubmitSuccess ->
            aigcDialogResultKey = null
            "作品生成中，可前往 历史记录 查看".longToast()
        }
    }

    val userState = inputRp.userState.collectAsStateWithLifecycle()
    val isGenerating = inputRp.isGenerating.collectAsStateWithLifecycle()

    // The action is built around inputRp::agreeDisclaimer, and its visible flow is one of the two
    // conditions that open the disclaimer dialog below.
    val disclaimerAction = rememberAigcDisclaimerAction(inputRp::agreeDisclaimer)
    val showAigcDisclaimer = disclaimerAction.visible.collectAsStateWithLifecycle()

    // Runs on every resume, including the first, so the app list is refreshed whenever the user
    // comes back to this screen.
    LifecycleResumeEffect(Unit) {
        vm.refreshAppList()
        onPauseOrDispose {
        }
    }
    LaunchedEffect(Unit) {
        // repeatOnLifecycle restarts this block each time the lifecycle re-enters RESUMED, so the
        // route in inputRp is cleared on every resume, not only once.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            inputRp.updateRoute(null) {
                null
            }
        }
    }

    // Rebuilt on each recomposition; it captures the coroutine scope, pager state, navigation
    // controller and disclaimer action, and is shared by the header, tabs and grid cards.
    val aigcListItf = object : AigcListItf {
        override fun intoHistory() {
            // checkLoginAndDo wraps the navigation, so the history route opens only through that
            // check.
            activity.checkLoginAndDo { navController.navigate(AigcHistory) }
        }

        override fun onPage(index: Int) {
            // Only the pager is moved here; the tab row follows through the effect keyed on
            // pagerState.currentPage, which re-centers it.
            scope.launch { pagerState.animateScrollToPage(index) }
        }

        // Motion templates open the video route, others the media route, after login and the
        // disclaimer, which shows (as the dialog below does) only when agreement is explicitly
        // false.
        override fun onTplClick(app: AigcApp, tpl: AigcTpl) {
            activity.checkLoginAndDo {
                disclaimerAction.show(
                    {
                        navController.navigate(
                            if (tpl.motion) AigcTplVideo(tpl.id, app.id) else AigcTplMedia(tpl.id, app.id)
                        )
                    },
                    userState.value.aigcAgreeDisclaimer != false,
                )
            }
            // The three events are reported on every tap, before and regardless of whether the
            // login check or the disclaimer lets navigation go ahead: the app name, the fixed
            // button text, then the template id.
            reportEvent(跟创列表页面按钮点击0.copy(optValue = app.name))
            reportEvent(跟创列表页面按钮点击1.copy(optValue = "做同款"))
            reportEvent(跟创列表页面按钮点击2.copy(optValue = tpl.id))
        }
    }
    // Used by the disclaimer dialog: submit confirms and reset dismisses the pending disclaimer
    // action that onTplClick set up.
    val aigcInputItf = object : AigcInputItf {
        override fun onSubmit() {
            disclaimerAction.confirm()
        }

        override fun onReset() {
            disclaimerAction.dismiss()
        }
    }
    // Keyed on the route, so it re-runs whenever inputRp's route changes; when the route equals
    // the fixed string, this screen's list listener is handed to inputRp through updateRoute.
    LaunchedEffect(userState.value.route) {
        if (userState.value.route == "https://www.app.example/def/AigcClt") {
            inputRp.updateRoute(null) { aigcListItf }
        }
    }

    // Written only by the grid of the current page; the raw value can go above 1, since it is the
    // scroll offset divided by the range, and it is clamped on the next line.
    val scaleProgress = remember { mutableFloatStateOf(0f) }

    // Clamped to 0..1 and wrapped in a State so the derived state below re-reads it; for example,
    // with a 63 px range and a 42 px offset the progress is 0.667, and a 100 px offset gives 1.
    val targetScale by rememberUpdatedState(scaleProgress.floatValue.coerceIn(0f, 1f))
    // Interpolates the four tab row values between aniState0 at progress 0 and aniState1 at
    // progress 1, using the dp and sp lerp for spacing and font sizes and the float lerp for the
    // image scale; at progress 0.5 each value is halfway between the two.
    val listScrollState = remember { derivedStateOf {
        AigcListScrollState(
            lerp(aniState0.horDivider, aniState1.horDivider, targetScale),
            androidx.compose.ui.util.lerp(aniState0.imageScale, aniState1.imageScale, targetScale),
            lerp(aniState0.checkFontSize, aniState1.checkFontSize, targetScale),
            lerp(aniState0.fontSize, aniState1.fontSize, targetScale),
        )
    } }
    // One BoundsTransform instance with a default tween, shared by every animateBounds call in the
    // tab row, so all layers of a tab animate with the same timing.
    val sharedTween = remember { BoundsTransform { _, _ -> tween() } }

    // State of the tab row; the pager effect below centers it on the current page.
    val listState = rememberLazyListState()

    // Persistent, so the tooltip does not dismiss itself after a timeout once shown.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // The 800 ms debounce lets a burst of status changes settle before the last one is checked;
    // nulls are dropped and only status 1 shows the tooltip, for example 3 followed by 1 within
    // 800 ms yields a single 1 and one show, while collectLatest cancels a show still in progress
    // when a new value arrives.
    LaunchedEffect(Unit) {
        snapshotFlow { lastTaskStatus.value }
            .debounce(800L)
            .filterNotNull()
            .map { it == 1 }
            .collectLatest { finished ->
                if (finished) {
                    tooltipState.show()
                }
            }
    }

    // Re-runs when the page, the page count or the list changes; getOrNull gives null for an
    // out-of-range page, such as an empty list, so the active id becomes null and the exposure
    // event gets an empty name.
    LaunchedEffect(pagerState.currentPage, pagerState.pageCount, appList.value) {
        val currentApp = appList.value.getOrNull(pagerState.currentPage)
        vm.activeAppId.value = currentApp?.id
        reportEvent(跟创列表页面曝光.copy(name = currentApp?.name ?: ""))
        // The tab row is centered only when the user is not dragging it, so a manual drag is not
        // fought; any exception thrown by the scroll is caught and ignored.
        runCatching {
            if (!listState.isScrollInProgress) {
                listState.animateScrollToItemCentered(pagerState.currentPage)
            }
        }
    }

    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
        }
    }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14)
            .statusBarsPadding()
    ) {
        // Header row: the logo is pinned to the start and the history button sits in a 56dp box at
        // the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .padding(horizontal = 0.dp, vertical = 0.dp)
        ) {
            LazyImage(
                R.mipmap.ic_ai_clt_logo,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .height(29.dp),
                scale = ContentScale.Inside,
                alignment = Alignment.CenterStart,
            )
            Box(
                Modifier
                    .size(56.dp)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                // The tooltip is anchored below the history button and is shown by the status flow
                // above; its content is only a spacer.
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                        TooltipAnchorPosition.Below,
                    ),
                    tooltip = { renderRichTooltip() },
                    state = tooltipState,
                    modifier = Modifier.size(56.dp),
                ) {
                    HistoryIconButton(aigcListItf, isGenerating, lastTaskStatus)
                }
            }

        }
        // The Column is 166dp tall: a 53dp spacer for the header plus the 113dp tab row, and the
        // LookaheadScope lets every animateBounds in the tabs animate the size changes driven by
        // the scroll progress.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(166.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LookaheadScope {
                AigcTabRowContent(
                    listState = listState,
                    appList = appList,
                    pagerState = pagerState,
                    sharedTween = sharedTween,
                    aigcListItf = aigcListItf,
                    listScrollState = listScrollState,
                    lookahead = this@LookaheadScope,
                )
            }
        }

        // A grid scroll offset of 21dp in pixels gives full progress; it matches the 21dp top
        // padding of the grid and the 21dp overlap between the pager and the tab area.
        val scaleRangePx = 21.dp.toPxInCompose()
        // One neighbour page on each side stays composed, and pages are keyed by app id, falling
        // back to the page index when the id is null, so a page keeps its state when the list
        // reorders.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = 145.dp)
                .fillMaxSize(),
            beyondViewportPageCount = 1,
            key = { page -> appList.value[page].id ?: page },
        ) { page ->
            TemplatePageContent(
                page = page,
                pagerState = pagerState,
                scaleRangePx = scaleRangePx,
                vm = vm,
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope,
                aigcListItf = aigcListItf,
                appList = appList,
                scaleProgress = scaleProgress,
            )
        }

        // Shown only when agreement is explicitly false and the disclaimer action is visible; a
        // null agreement never opens it, and dismissing the dialog dismisses the action.
        if (userState.value.aigcAgreeDisclaimer == false && showAigcDisclaimer.value) {
            Dialog(
                onDismissRequest = aigcInputItf::onReset,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false,
                ),
            ) {
                AiWarnDialogContent(aigcInputItf, userState, showAigcDisclaimer)
            }
        }
    }
}

/**
 * The tooltip body is only a 4dp spacer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.renderRichTooltip() {
    Spacer(Modifier.width(4.dp))
}

/**
 * Passes the same two conditions that gate the Dialog on to AiWarnDialog as its visibility, with
 * reset as its dismiss action.
 */
@Composable
private fun AiWarnDialogContent(
    aigcInputItf: AigcInputItf,
    userState: State<UserState>,
    showAigcDisclaimer: State<Boolean>
) {
    AiWarnDialog(
        aigcInputItf,
        userState.value.aigcAgreeDisclaimer == false && showAigcDisclaimer.value,
        onDismiss = aigcInputItf::onReset
    )
}

/**
 * Picks the history icon: while submitting, the normal icon is forced; otherwise status 1, 2 and 3
 * pick the successful, failed and loading images, and null or any other value picks the normal
 * one.
 */
@Composable
private fun HistoryIconContent(
    isSubmitting: State<Boolean>,
    lastTask: State<Int?>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 提交中时固定显示默认图标
        val historyRes = if (isSubmitting.value) {
            R.mipmap.ic_ai_history_normal
        } else {
            when (lastTask.value) {
                1 -> R.mipmap.ic_ai_history_successful
                2 -> R.mipmap.ic_ai_history_failed
                3 -> R.mipmap.ic_ai_history_loding
                else -> R.mipmap.ic_ai_history_normal
            }
        }
        LazyImage(
            historyRes,
            modifier = Modifier.size(width = 32.dp, height = 40.dp),
            contentDescription = "历史记录",
        )
        // The spinner is composed only while submitting, so its infinite transition is created and
        // dropped with it; each turn is 0 to 360 degrees in 800 ms with linear easing and then
        // restarts.
        if (isSubmitting.value) {
            val infiniteTransition = rememberInfiniteTransition("loading_rotate")
            val angle by infiniteTransition.animateFloat(
                initialValue = 0f, targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(800, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = "angle"
            )

            // A 24dp box centered on the icon; the 14dp spinner sits in its bottom-end corner,
            // 12dp right of and 12dp below the icon's center.
            Box(
                modifier = Modifier.size(width = 24.dp, height = 24.dp)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .rotate(angle)
                        .size(14.dp)
                ) {
                    LazyImage(
                        R.mipmap.ic_ai_loading,
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = "提交中",
                    )
                }
            }

        }
    }
}

/**
 * A 56dp square, rectangle-shaped hit area whose click opens history through the listener, and so
 * through the login check.
 */
@Composable
private fun HistoryIconButton(
    aigcListItf: AigcListItf,
    isSubmitting: State<Boolean>,
    lastTask: State<Int?>
) {
    IconButton(
        onClick = aigcListItf::intoHistory,
        modifier = Modifier.size(56.dp),
        shape = RectangleShape,
    ) {
        HistoryIconContent(isSubmitting, lastTask)
    }
}

/**
 * Fills the button and blurs, with an ultra-thin material, whatever the card's haze state records
 * behind it, meaning the template image and the bottom bar; the app's make-button text is drawn on
 * top.
 */
@OptIn(ExperimentalHazeMaterialsApi::class)
@Composable
private fun RowScope.MakeButtonTextContent(
    state: HazeState,
    app: AigcApp,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeEffect(state, HazeMaterials.ultraThin()) { },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = app.makeBtnText,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Start,
            )
        )
    }
}

@Composable
private fun AigcTabRowContent(
    listState: LazyListState,
    appList: State<List<AigcApp>>,
    pagerState: PagerState,
    sharedTween: BoundsTransform,
    aigcListItf: AigcListItf,
    listScrollState: State<AigcListScrollState>,
    lookahead: LookaheadScope
) {
    // Pushes the tab row below the 53dp header inside the 166dp column.
    Spacer(Modifier.height(53.dp))
    // Tab spacing comes from the interpolated scroll state, so the gaps shrink or grow with the
    // grid scroll; there is one tab per app, and the bottom padding is 8dp.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(113.dp),
        state = listState,
        contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(listScrollState.value.horDivider),
        verticalAlignment = Alignment.Top,
    ) {
        items(appList.value.size) { index ->
            TabItemContent(
                pagerState = pagerState,
                sharedTween = sharedTween,
                lookahead = lookahead,
                aigcListItf = aigcListItf,
                appList = appList,
                listScrollState = listScrollState,
                index = index,
            )
        }
    }
}

/**
 * Draws one app tab; a tab is selected when its index equals the pager's current page, so the
 * selection moves as soon as the pager settles on a page.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun LazyItemScope.TabItemContent(
    pagerState: PagerState,
    sharedTween: BoundsTransform,
    lookahead: LookaheadScope,
    aigcListItf: AigcListItf,
    appList: State<List<AigcApp>>,
    listScrollState: State<AigcListScrollState>,
    index: Int
) {
    // 核心选中判断
    val isSelect = index == pagerState.currentPage

    // The index must be within the list; the LazyRow counts items from the same list, so both read
    // the same size.
    val app = appList.value[index]
    // 不产生点击交互效果的 interactionSource
    val noRippleInteractionSource = remember {
        // Passed to Tab so that Tab has nothing to observe: the interactions flow is empty, and
        // emit and tryEmit drop every interaction.
        object : MutableInteractionSource {
            override val interactions: Flow<Interaction> = emptyFlow()

            override suspend fun emit(interaction: Interaction) {
            }

            override fun tryEmit(interaction: Interaction): Boolean = true
        }
    }
    val interactionSource = remember { MutableInteractionSource() }

    // A click routes to onPage, which animates the pager; each nested layer uses animateBounds in
    // the lookahead scope, so size changes from the scroll progress and from selection are tweened
    // rather than snapped.
    Tab(
        selected = isSelect,
        onClick = { aigcListItf.onPage(index) },
        modifier = Modifier
            .wrapContentSize()
            .indication(interactionSource, null)
            .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
        selectedContentColor = Color(0xFFF7F8FA),
        unselectedContentColor = Color(0xFF75787E),
        interactionSource = noRippleInteractionSource,
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image box is 100 by 81 dp times the interpolated image scale; for example, a
            // scale of 0.8 gives 80 by 64.8 dp.
            Box(
                modifier = Modifier
                    .size(
                        (listScrollState.value.imageScale * 100f).dp,
                        (listScrollState.value.imageScale * 81f).dp
                    )
                    .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false)
            ) {
                // Drawing order matters: the selected background goes under the logo and the
                // selected front overlay goes over it, and both appear only on the selected tab.
                if (isSelect) {
                    LazyImage(
                        R.mipmap.aigc_app_selected_back,
                        modifier = Modifier
                            .fillMaxSize()
                            .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
                    )
                }
                // The logo is aligned to the bottom center, so a scaled-down logo stays on the
                // box's bottom edge.
                LazyImage(
                    app.logo,
                    modifier = Modifier
                        .fillMaxSize()
                        .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
                    alignment = Alignment.BottomCenter,
                )
                if (isSelect) {
                    LazyImage(
                        R.mipmap.aigc_app_selected_front,
                        modifier = Modifier
                            .fillMaxSize()
                            .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            // The label box height is held between 15 and 20dp while the font size is
            // interpolated.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .heightIn(15.dp, 20.dp)
                    .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
                contentAlignment = Alignment.Center
            ) {
                // The label is one line, at least 80dp wide, and uses the selected or unselected
                // interpolated font size and color.
                Text(
                    text = app.name,
                    modifier = Modifier
                        .widthIn(min = 80.dp)
                        .animateBounds(lookahead, boundsTransform = sharedTween, animateMotionFrameOfReference = false),
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = if (isSelect) TextImportant_F7F8FA else TextSecondary_75787E,
                        fontSize = if (isSelect) listScrollState.value.checkFontSize else listScrollState.value.fontSize,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }

    }
}

/**
 * Scrolls the row so the item's center meets the viewport's center; an out-of-range index,
 * including any index on an empty row, returns without scrolling, and at the ends of the row the
 * list cannot scroll past its content, so the item may stay off center there.
 */
suspend fun LazyListState.animateScrollToItemCentered(index: Int) {
    // 0. 基本检查和获取 Item
    if (index < 0 || index >= layoutInfo.totalItemsCount) return

    val visibleItems = layoutInfo.visibleItemsInfo
    if (visibleItems.none { it.index == index }) {
        // An item that is off screen is first brought into view; the layout is then read again,
        // because the offsets from before the scroll are stale.
        animateScrollToItem(index) // 先滚动到可见区域
    }
    // Returns without the centering step if the item is still not among the visible items.
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return

    // 1. 获取视口信息
    val viewportStart = layoutInfo.viewportStartOffset
    // For example, with a viewport from 0 to 1080, an item at offset 700 with size 200 has its
    // center at 800, so the row scrolls forward by 800 minus 540, which is 260 px.
    val viewportEnd = layoutInfo.viewportEndOffset

    // 2. 计算视口中心坐标
    val viewportCenterPx = (viewportStart + viewportEnd) / 2

    // 3. 计算 Item 的中心坐标
    // 目标item的中心点 = item.offset + item.size / 2
    val itemCenterPx = itemInfo.offset + itemInfo.size / 2

    // 4. 计算需要滚动的距离
    // Diff = Item中心点 - 视口中心点
    val scrollDiff = itemCenterPx - viewportCenterPx
    // 5. 执行相对滚动
    if (scrollDiff != 0) {
        // animateScrollBy 传入的是像素差
        animateScrollBy(scrollDiff.toFloat())
    }
}

/**
 * Draws one app's template grid; its saved scroll position, restore state and grid state are keyed
 * by app id, so a different app arriving at the same page index starts fresh.
 */
@Composable
private fun TemplatePageContent(
    page: Int,
    pagerState: PagerState,
    scaleRangePx: Float,
    vm: AigcTplRp,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
    aigcListItf: AigcListItf,
    appList: State<List<AigcApp>>,
    scaleProgress: MutableFloatState,
) {
    val app = appList.value[page]
    val id = app.id
    // 保存的网格滚动位置
    val savedIndex = rememberSaveable(id) { mutableIntStateOf(0) }
    // Saved across configuration changes under the app id and updated by the collector below once
    // the restore has finished.
    val savedOffset = rememberSaveable(id) { mutableIntStateOf(0) }
    // Read once per id, so later writes to the saved values do not move the restore target.
    val initialIndex = remember(id) { savedIndex.intValue }
    val initialOffset = remember(id) { savedOffset.intValue }
    // Starts as Done when nothing was saved, that is when both values are 0 or less, and otherwise
    // as Pending until the restore effect runs while this page is current.
    val restoreState = remember(id) {
        mutableStateOf(
            if (initialIndex <= 0 && initialOffset <= 0) AigcGridRestoreState.Done
            else AigcGridRestoreState.Pending
        )
    }
    // The grid state is itself saveable through LazyStaggeredGridState.Saver and starts at the
    // saved index and offset.
    val gridState = rememberSaveable(id, saver = LazyStaggeredGridState.Saver) {
        LazyStaggeredGridState(initialIndex, initialOffset)
    }

    // 记录当前页的网格滚动位置
    LaunchedEffect(page, id, gridState) {
        // Saves the position only after the restore is done and while this page is current, so a
        // neighbour page kept composed by the pager, or a page still waiting to restore, does not
        // overwrite its saved position.
        snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                if (restoreState.value == AigcGridRestoreState.Done && pagerState.currentPage == page) {
                    savedIndex.intValue = index
                    savedOffset.intValue = offset
                }
            }
    }

    // 根据网格滚动距离更新顶部缩放进度
    LaunchedEffect(
        gridState.firstVisibleItemIndex,
        gridState.firstVisibleItemScrollOffset,
        pagerState.currentPage,
        pagerState.pageCount
    ) {
        // Only the current page writes the shared progress: once the first visible item is past
        // index 0 it is 1; otherwise it is the offset over the range, for example 31.5 px over 63
        // px gives 0.5, while 100 px gives 1.59, which the screen clamps to 1.
        if (pagerState.currentPage == page) {
            scaleProgress.floatValue = if (gridState.firstVisibleItemIndex > 0) {
                1f
            } else {
                gridState.firstVisibleItemScrollOffset / scaleRangePx
            }
        }
    }

    // The template paging flow for this app id is collected into LazyPagingItems, which recomposes
    // the grid as pages load.
    val pagingItems = vm.tplList(id).collectAsLazyPagingItems()
    val refresh = pagingItems.loadState.refresh
    val append = pagingItems.loadState.append

    // 恢复之前保存的网格滚动位置
    LaunchedEffect(page, id, gridState, pagerState.currentPage) {
        // Runs when this page becomes current and a restore is pending; scrollToItem jumps without
        // animation, and setting Done afterwards lets the collector above start saving.
        if (restoreState.value == AigcGridRestoreState.Pending && pagerState.currentPage == page) {
            gridState.scrollToItem(initialIndex, initialOffset)
            restoreState.value = AigcGridRestoreState.Done
        }
    }

    // Two fixed columns with 8dp gaps; the 21dp top padding starts the first row just below the
    // tab area that the pager overlaps, the bottom padding is 66dp, and overscroll is off.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(7.dp, 21.dp, 7.dp, 58.dp + 8.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        overscrollEffect = null,
    ) {
        // The item count comes from the paging items, so a slot whose template is not yet loaded
        // is composed but renders nothing.
        items(pagingItems.itemCount) { index ->
            TemplateGridItem(
                items = pagingItems,
                sharedTransitionScope = sharedTransitionScope,
                aigcListItf = aigcListItf,
                app = app,
                animatedVisibilityScope = animatedVisibilityScope,
                index = index,
            )
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun LazyStaggeredGridItemScope.TemplateGridItem(
    items: LazyPagingItems<AigcTpl>,
    sharedTransitionScope: SharedTransitionScope,
    aigcListItf: AigcListItf,
    app: AigcApp,
    animatedVisibilityScope: AnimatedContentScope,
    index: Int
) {
    // Reading by index through the paging items' get also lets paging load more items near this
    // index; a null placeholder returns before anything is drawn.
    val item = items[index]
    if (item == null) return

    with(sharedTransitionScope) {
        // The shared content state is keyed by template id, so sharedBounds links this card to any
        // other element using the same key in the shared transition scope.
        val sharedKey = rememberSharedContentState(item.id)

        // 核心高度计算
        val mediaAspectRatio = remember(item.type, item.aspectRatio) {
            // Only types 3 and 4 use the template's parsed aspect ratio; every other type gets a
            // fixed 0.75, that is width to height 3:4.
            if (item.type != 3 && item.type != 4) 0.75f else item.aspectRatio.parseAspectRatio()
        }

        // The card ratio has a floor of 0.75, so no card is taller than 3:4: a parsed 0.5 becomes
        // 0.75, while 1.78 keeps a wide 1.78 card; sharedBounds comes before the clip and the
        // click in the modifier chain.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    if (item.type != 3 && item.type != 4 || mediaAspectRatio < 0.75f) 0.75f else mediaAspectRatio
                )
                .sharedBounds(sharedKey, animatedVisibilityScope)
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    aigcListItf.onTplClick(app, item)
                }
        ) {
            // One haze state per card: the image and the bottom bar register as sources, and the
            // button's hazeEffect blurs what they record.
            val hazeState = rememberHazeState(blurEnabled = true)

            // The alignment follows the same condition as the card ratio: Alignment3div4 whenever
            // the card was forced to 0.75, and Center when the card matches the media's own ratio.
            LazyImage(
                item.media,
                modifier = Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                alignment = if (item.type != 3 && item.type != 4 || !(mediaAspectRatio >= 0.75f)) {
                    Alignment3div4
                } else {
                    Alignment.Center
                },
            )

            // A 40dp bottom bar fading from transparent to 80% black; as a haze source with zIndex
            // 1, it is layered above the image in the blur behind the button.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.8f))
                        )
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .hazeSource(hazeState, zIndex = 1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title takes all the width the button leaves and is ellipsized after two
                // lines.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle.Default.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Start,
                    ),
                )
                Spacer(modifier = Modifier.width(4.dp))

                // The button has a transparent container and zero padding, so the blurred text box
                // fills its 57 by 29 dp, and it runs the same template click as the card itself.
                Button(
                    onClick = {
                        aigcListItf.onTplClick(app, item)
                    },
                    modifier = Modifier.size(width = 57.dp, height = 29.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    MakeButtonTextContent(hazeState, app)
                }
            }
        }
    }
}
