/*
 * Builds the home tab as one LazyColumn: a header, a sticky category bar, two-column template rows
 * and a footer, with an overlay for the avatar-creation methods, a generation badge and sheet, and
 * loading dialogs on top. Flags built from lifecycle resume, the current route, window focus and
 * open overlays gate player binding, polling, message checks and refreshes, and the effects that
 * set them turn them back off on dispose. Several Koin view models plus the shared
 * HomeGenerationStore and UserManager hold the state. The screen collects their flows and sends
 * clicks back to them. Scroll position drives header theming, the floating badge, paging and the
 * footer height, and HomeStickyBackdrop keeps the pinned bar's background image lined up with the
 * image behind the list.
 */
@file:JvmName("HomeScreenKt")
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package com.selretix.chanjing.ui.navigation.home.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localNavigationSuiteScaffoldState
import com.selretix.chanjing.ext.getNotificationStatus
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.styleColorLv20
import com.selretix.chanjing.ext.styleColorLv30
import com.selretix.chanjing.ext.styleColorLv40
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.nav.NotifyPermission
import com.selretix.chanjing.nav.TextImageCustomPerson
import com.selretix.chanjing.ui.common.components.LoadingDialog
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.components.VideoEditProgressDialogHost
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import com.selretix.chanjing.ui.navigation.home.components.ImageCustomPersonEntryOverlay
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationFloating
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationSheet
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask
import com.selretix.chanjing.ui.navigation.home.v2.HomeMembership
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateCategoryBar
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFeedEffects
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFooter
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateRow
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2Header
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.mine.basic2VipAreaAttribute
import com.selretix.chanjing.ui.navigation.mine.companyAreaAttribute
import com.selretix.chanjing.ui.navigation.mine.professionalVipAreaAttribute
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.vm.MainViewModel
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import kotlin.math.roundToInt

@Composable
fun HomeScreen() {
    // The cast is not checked at compile time, so hosting this screen outside a FragmentActivity,
    // or with no activity, throws here.
    val activity = LocalActivity.current as FragmentActivity
    val nav = localNavController.current
    // These view models come from the default ViewModelStoreOwner in composition, unlike
    // MainViewModel further down, which is bound to the activity.
    val model = koinViewModel<HomeViewModel>()
    val rp = koinViewModel<HomeAvatarRp>()
    val feedRp = koinViewModel<HomeTemplateFeedRp>()
    val portraitRp = koinViewModel<HomeEntryRp>()
    val imageCustomPersonRp = koinViewModel<ImageCustomPersonEntryRp>()
    val loadingEditVideoRp = koinViewModel<LoadingEditVideoRp>()

    // collectAsStateWithLifecycle stops collecting below STARTED, so these values hold their last
    // emission while the screen is in the background.
    val state by rp.state.collectAsStateWithLifecycle()
    val feedState by feedRp.state.collectAsStateWithLifecycle()
    val portraitState by portraitRp.state.collectAsStateWithLifecycle()
    // HomeGenerationStore and UserManager are accessed statically, so their state is shared with
    // every other screen that reads them.
    val generationState by HomeGenerationStore.state.collectAsStateWithLifecycle()
    val userInfo by UserManager.userInfoState.collectAsStateWithLifecycle()
    val imageCustomPersonEntryState by imageCustomPersonRp.preparedSource.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Looked up once and remembered; it is passed as a context element to the launches below.
    val globalExceptionHandler = remember {
        KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    }
    val density = LocalDensity.current
    val hazeState = rememberHazeState(blurEnabled = true)
    // Written only by the LifecycleResumeEffect below: true after resume, false on pause or
    // dispose.
    var isLifecycleActive by remember { mutableStateOf(false) }
    // Becomes false when another window, such as a dialog, takes focus, even while the lifecycle
    // stays resumed.
    val isWindowActive = LocalWindowInfo.current.isWindowFocused
    // Autoplay needs the lifecycle (the nav entry's) resumed and Home as the current destination;
    // each flag below adds more conditions on top of this one.
    val shouldAutoPlay = isLifecycleActive && nav.currentRoute == Home
    // Players bind only when no methods overlay, generation sheet or disclaimer is showing.
    val shouldBindPlayer = shouldAutoPlay &&
        !portraitState.showMethods &&
        !generationState.sheetVisible &&
        !feedState.showDisclaimer
    val shouldHandleWindowFocus = shouldBindPlayer && isWindowActive
    // Measured height of the header item, starts at the design height
    val topList = remember(density) { mutableIntStateOf(with(density) { 268.dp.roundToPx() }) }
    // True while the header still shows more than 1dp. Example at density 3: a 268dp header is
    // 804px, the threshold is 804 − 3 = 801, so an offset of 801px makes it false. topList is a
    // key, so a header resize rebuilds the derived state with the new height.
    val isHeaderVisible by remember(density, topList.intValue) {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 &&
                listState.firstVisibleItemScrollOffset < topList.intValue - with(density) { 1.dp.roundToPx() }
        }
    }
    // Not the inverse of isHeaderVisible: between 1dp of scroll and the header's height, both are
    // true.
    val isFloatingVisible by remember(density) {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > with(density) { 1.dp.roundToPx() }
        }
    }

    // Keyed on Unit, so it runs on every resume; it also asks the authorization gate to refresh
    // identity each time.
    LifecycleResumeEffect(key1 = Unit) {
        isLifecycleActive = true
        imageCustomPersonRp.authorizationGate.refreshIdentity()
        onPauseOrDispose { isLifecycleActive = false }
    }

    // Keyed on the flag, so each change disposes the old effect (passing false) and then passes
    // the new value; leaving composition also ends with false.
    DisposableEffect(rp, shouldHandleWindowFocus) {
        rp.setActive(shouldHandleWindowFocus)
        onDispose { rp.setActive(false) }
    }

    // The generation store polls its tasks while Home shows.
    DisposableEffect(portraitRp, shouldAutoPlay) {
        portraitRp.active = shouldAutoPlay
        HomeGenerationStore.setHomeVisible(shouldAutoPlay)
        HomeEntryDisposeEffect(portraitRp)
    }

    // The activity's MainViewModel polls and acknowledges the user's messages while Home shows.
    val mainModel = koinViewModel<MainViewModel>(viewModelStoreOwner = activity)
    DisposableEffect(mainModel, shouldAutoPlay) {
        mainModel.onPageVisibilityChanged(shouldAutoPlay)
        onDispose { mainModel.onPageVisibilityChanged(false) }
    }

    // Runs each time shouldAutoPlay turns true, for example on resume or when returning to Home.
    // User info is requested before the three refreshes are launched. When the key changes, the
    // previous effect is cancelled along with its child launches.
    LaunchedEffect(shouldAutoPlay) {
        if (!shouldAutoPlay) return@LaunchedEffect
        if (UserManager.hasToken()) {
            UserManager.updateUserInfoFromServer()
        }
        launch(globalExceptionHandler) { rp.refresh() }
        launch(globalExceptionHandler) { HomeGenerationStore.refresh() }
        launch(globalExceptionHandler) { feedRp.refresh() }
    }

    // A cancelled pick (null) or a finishing activity is ignored; the picked URI is passed on as a
    // string.
    val pickImage = rememberMediaPickAction(MediaPickKind.Image) { picked ->
        if (picked != null && !activity.isFinishing) imageCustomPersonRp.prepare(picked.toString())
    }
    // Gives the authorization gate the image picker to run and the callback to invoke when
    // authorization completes.
    FaceAuthorizationEffect(
        imageCustomPersonRp.authorizationGate,
        pickImage,
        imageCustomPersonRp::onAuthorizationCompleted,
    )

    // Navigates only while the methods overlay is open. clearIfMatches gates it, so a rerun with
    // the same Success does not navigate twice.
    LaunchedEffect(imageCustomPersonEntryState, portraitState.showMethods) {
        // Copied to a local val because a delegated state property cannot be smart-cast in the
        // checks below.
        val value = imageCustomPersonEntryState
        if (value is UiState.Success) {
            val prepared = value.data
            // A Success with null data does nothing, and so does a Success that arrives while the
            // overlay is closed.
            if (prepared != null && portraitState.showMethods) {
                if (imageCustomPersonRp.clearIfMatches(prepared)) {
                    portraitRp.reset()
                    nav.navigate(ImageCustomPersonFlow(prepared.image, prepared.gender, false))
                }
            }
        } else if (value is UiState.Error &&
            portraitState.showMethods &&
            imageCustomPersonRp.authorizationGate.request.value == null &&
            imageCustomPersonRp.authorizationGate.imageMatchFailure.value == null
        ) {
            val message = value.message
            ToastUtil.showToast(if (message.isBlank()) "图片上传校验失败" else message)
        }
    }

    // Collects for as long as the same portraitRp instance is in composition; only a new instance
    // restarts collection.
    LaunchedEffect(portraitRp) {
        portraitRp.effects.collect(HomeEffectCollector(portraitRp, activity))
    }

    val scaffold = localNavigationSuiteScaffoldState.current
    // snapTo switches without animation, hiding the navigation suite while the methods overlay is
    // open.
    LaunchedEffect(portraitState.showMethods) {
        scaffold.snapTo(
            if (portraitState.showMethods) NavigationSuiteScaffoldValue.Hidden else NavigationSuiteScaffoldValue.Visible
        )
    }

    val notifyAskedAt by model.notifyPermissionAskedAt.collectAsStateWithLifecycle()
    // A processing task in either the first-creating slot or the generation store counts.
    val hasProcessing = state.firstCreating != null ||
        generationState.tasks.any { it.phase == HomeGenerationTask.Phase.PROCESSING }
    // userId is a key so the check runs again after a login change. A stored time of 0 or less
    // means the user was never asked. Example: asked six days ago gives 518400000 ms, which is
    // below 604800000, so nothing happens. Navigation also needs a notification status other than
    // 1.
    LaunchedEffect(hasProcessing, notifyAskedAt, shouldAutoPlay, userInfo?.userId) {
        // Ask again at most once every 7 days (604800000 ms)
        if (shouldAutoPlay && UserManager.hasToken() && hasProcessing &&
            activity.getNotificationStatus() != 1 &&
            (notifyAskedAt <= 0L || System.currentTimeMillis() - notifyAskedAt >= 604800000L)
        ) {
            nav.navigate(NotifyPermission)
        }
    }

    // Measured height of the category bar, starting from 88dp until the first measurement.
    val categoryBarHeight = remember { mutableIntStateOf(with(density) { 88.dp.roundToPx() }) }
    var listSize by remember { mutableStateOf(IntSize.Zero) }
    // Pairs of templates, one row each; an odd count leaves a single item in the last row.
    val rows = remember(feedState.items) { feedState.items.chunked(2) }
    // Footer fills the space left below the template rows
    val gapPx = with(density) { 8.dp.roundToPx() }
    // Three gaps: left, middle and right. Example at density 3 with a 1080px width: gap 24, cell
    // (1080 − 72) / 2 = 504, row 504 / 0.75 + 24 = 696. A list 2000px tall with an 88dp (264px)
    // bar and 2 rows gives a footer of 2000 − 264 − 1392 − 48 = 296px.
    val cellWidthPx = (listSize.width - gapPx * 3) / 2
    // Before the first size report listSize is zero, so the cell width is negative; it is coerced
    // to 0 here, and the footer height is coerced to 0 below.
    val rowHeightPx = (cellWidthPx.coerceAtLeast(0) / 0.75f).roundToInt() + gapPx
    val footerHeightPx = listSize.height - categoryBarHeight.intValue - rows.size * rowHeightPx -
        with(density) { 16.dp.roundToPx() }
    val footerMinHeight = with(density) { footerHeightPx.coerceAtLeast(0).toDp() }

    // The header and the sticky bar take indices 0 and 1, so row r sits at index r + 2. The check
    // fires once the last visible index reaches rows.size − 1; with 10 rows that is index 9, which
    // is row 7. A change of tag or row count restarts collection, so the next page re-arms it.
    LaunchedEffect(listState, feedState.selectedTagId, rows.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .distinctUntilChanged()
            .collect { lastIndex ->
                if (rows.isNotEmpty() && lastIndex >= rows.size - 1) {
                    feedRp.loadMoreIfNeeded()
                }
            }
    }

    // Covers cases where no scroll changes the last visible index, such as a page that loads and
    // still leaves the end on screen, or focus coming back.
    LaunchedEffect(feedState.items.size, feedState.loading, shouldHandleWindowFocus) {
        if (shouldHandleWindowFocus && rows.isNotEmpty()) {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            if ((last?.index ?: 0) >= rows.size - 1) {
                feedRp.loadMoreIfNeeded()
            }
        }
    }

    val openMembership: (Int) -> Unit = { entrance -> model.openMembership(activity, entrance) }
    // Pull-to-refresh does not refresh HomeGenerationStore; only the launch effect above does.
    val onRefresh: () -> Unit = {
        rp.refresh()
        feedRp.refresh()
        portraitRp.refreshPrivilege()
    }

    val user = userInfo
    // Only a logged-in VIP who has not expired gets a badge, chosen by comparing drawableIds with
    // the three style colors. vipGroupId 11 swaps in a separate title and the
    // icon_vip_trial_user_logo icon. Any other case gets the default HomeMembership().
    val membership = if (user != null && user.isLogin && user.isVip && !user.isVipExpire) {
        when (user.drawableIds) {
            styleColorLv20 -> HomeMembership(
                if (user.vipGroupId == 11) "试用版会员" else basic2VipAreaAttribute.vipTitle,
                if (user.vipGroupId == 11) R.drawable.icon_vip_trial_user_logo else R.drawable.icon_vip_badge_basic
            )
            styleColorLv30 -> HomeMembership(
                professionalVipAreaAttribute.vipTitle,
                R.drawable.icon_vip_badge_pro
            )
            styleColorLv40 -> HomeMembership(
                companyAreaAttribute.vipTitle,
                R.drawable.icon_vip_badge_business
            )
            else -> HomeMembership()
        }
    } else {
        HomeMembership()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14),
    ) {
        // Everything in this box is the blur source read through hazeState; the methods overlay
        // sits outside it, so it is drawn over the blurred content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState),
        ) {
            // Square and full width, so its height equals the screen width; HomeStickyBackdrop
            // relies on this.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painter = painterResource(id = R.drawable.bg_home_v1),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            // The indicator shows only when tags reload while items already exist, so the first,
            // empty load shows no spinner.
            PullToRefreshBox(
                isRefreshing = feedState.tagsLoading && feedState.items.isNotEmpty(),
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
            ) {
                // Its size feeds listSize, which the footer height calculation uses.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { listSize = it },
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    item {
                        HomeV2Header(
                            snapshot = state,
                            membership = membership,
                            isDarkTheme = shouldHandleWindowFocus && isHeaderVisible,
                            onMembershipClick = { model.openOralCreation(activity, nav) },
                            onCreateClick = { model.onCreateAvatar(activity, state, imageCustomPersonRp, portraitRp, nav) },
                            onOwnedAvatarClick = { model.openProfile(activity, nav) },
                            onLoadingClick = rp::refresh,
                            onRetryClick = { openMembership(0) },
                            onToolClick = { tool -> model.openTool(activity, tool, nav) },
                            modifier = Modifier.onSizeChanged { topList.intValue = it.height },
                        )
                    }
                    // The bar counts as pinned once the header item has scrolled out (first
                    // visible index past 0).
                    stickyHeader { _ ->
                        HomeStickyBackdrop(listState.firstVisibleItemIndex > 0) {
                            HomeTemplateCategoryBar(
                                feedState,
                                { tagId ->
                                    feedRp.selectTag(tagId)
                                    // Index 1 is the sticky bar, so after a tag change the list
                                    // starts at the bar with the new tag's rows below it.
                                    scope.launch(globalExceptionHandler) { listState.scrollToItem(1) }
                                },
                                feedRp::refresh,
                                Modifier.onSizeChanged { categoryBarHeight.intValue = it.height },
                            )
                        }
                    }
                    // Each row receives shouldBindPlayer, so playback stops in every row while an
                    // overlay, sheet or disclaimer is up.
                    items(rows) { row ->
                        HomeTemplateRow(row, feedState.selectedTag, shouldBindPlayer) { template ->
                            feedRp.openTemplate(template, true)
                        }
                    }
                    item {
                        HomeTemplateFooter(
                            feedState,
                            feedRp::loadMoreIfNeeded,
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = footerMinHeight)
                                .background(Color.White.copy(alpha = 0.05f)),
                        )
                    }
                }
            }

            HomeOperationalEffects(
                model,
                shouldBindPlayer,
                Modifier.align(Alignment.BottomCenter),
            )

            // The badge is shown only after scrolling, while tasks are pending and
            // dismissedRevision differs from revision; it shows again whenever the revision moves
            // away from the dismissed value.
            if (shouldHandleWindowFocus && isFloatingVisible) {
                val session = generationState.session
                if (session.pendingTasks.isNotEmpty() && session.dismissedRevision != session.revision) {
                    HomeGenerationFloating(
                        generationState,
                        { HomeGenerationStore.setSheetVisible(true) },
                        HomeGenerationStore::dismissFloating,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 12.dp, bottom = 80.dp),
                    )
                }
            }
        }

        if (portraitState.showMethods) {
            // The retry callback is passed as onDismissRequest only in the Error state; otherwise
            // it is null.
            val retrySource = (imageCustomPersonRp::retrySource)
                .takeIf { imageCustomPersonEntryState is UiState.Error }
            ImageCustomPersonEntryOverlay(
                hazeState,
                UserManager.hasToken(),
                portraitState.checkingVideo ||
                    imageCustomPersonEntryState is UiState.Loading ||
                    imageCustomPersonEntryState is UiState.Success,
                portraitState.remainingCount,
                onClickVideo = {
                    imageCustomPersonRp.reset()
                    portraitRp.createVideoAvatar()
                },
                onImagePickedForAi = { source -> imageCustomPersonRp.prepare(source.toString()) },
                onClickText = {
                    imageCustomPersonRp.reset()
                    portraitRp.reset()
                    nav.navigate(TextImageCustomPerson)
                },
                onClickClose = {
                    imageCustomPersonRp.reset()
                    portraitRp.reset()
                },
                onDismissRequest = retrySource,
            )
        }

        if (portraitState.checkingVideo || feedState.opening) {
            LoadingDialog()
        }

        // Unlike shouldBindPlayer, this stays active without window focus while the disclaimer is
        // shown, and it ignores the disclaimer flag otherwise.
        HomeTemplateFeedEffects(
            feedRp,
            shouldAutoPlay && (isWindowActive || feedState.showDisclaimer) &&
                !portraitState.showMethods &&
                !generationState.sheetVisible,
        )
    }

    // These two hosts sit outside the outer Box, so they show whatever the scroll or overlay state
    // is.
    VideoEditProgressDialogHost(loadingEditVideoRp, activity)

    HomeGenerationSheet(generationState, model, loadingEditVideoRp, { openMembership(1) })
}

/**
 * Draws the sticky bar's background as a window-aligned slice of the same home image, so the
 * pinned bar appears to show the image behind the list.
 */
@Composable
private fun HomeStickyBackdrop(pinned: Boolean, content: @Composable () -> Unit) {
    // Window offset of the backdrop, used to keep the background image in place while scrolling
    val windowOffsetY = remember { mutableIntStateOf(0) }
    // Matches the height of the square home image, whose side equals the screen width.
    val backdropHeight = LocalConfiguration.current.screenWidthDp.dp
    // Rounded top corners while the bar scrolls with the list, square once pinned.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = if (pinned) 0.dp else 16.dp,
                    topEnd = if (pinned) 0.dp else 16.dp,
                )
            )
            .onGloballyPositioned { windowOffsetY.intValue = it.positionInWindow().y.roundToInt() }
            .background(Background_080C14),
    ) {
        // Unbounded wrapping lets the image keep the full screen-width height inside a much
        // shorter bar. The upward shift by the bar's window Y lines it up with the image drawn at
        // the top: a bar at y = 600 shows the part of the image 600px down.
        Image(
            painter = painterResource(id = R.drawable.bg_home_v1),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .wrapContentHeight(Alignment.Top, unbounded = true)
                .requiredHeight(backdropHeight)
                .offset { IntOffset(0, -windowOffsetY.intValue) },
            contentScale = ContentScale.FillBounds,
        )
        // The same 5% white tint as the footer, so the bar and the rows below share one background
        // tone.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.05f)),
        ) {
            content()
        }
    }
}
