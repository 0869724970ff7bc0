/*
 * Shows a template's media as a full-screen horizontal pager of images and videos. Each page has a
 * back button, the template title, a share button and a make-same button on top of it. The screen
 * reads media URLs and the template from AigcTplMediaRp, and reads the user's disclaimer state
 * from an AigcInputRp scoped to the activity. One AigcTplMediaItf object carries page taps, share,
 * template selection and back from the page composables up to the screen's state and navigator.
 * showControls belongs to the screen and is passed down, so page taps, the video idle timer and
 * page changes all act on the same overlay flag. downloadMedia streams a URL into a media output
 * stream and reports progress and completion on the main thread.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.同款跟创详情页曝光
import com.selretix.chanjing.ext.同款跟创详情页点击分享
import com.selretix.chanjing.ext.同款跟创详情页点击做同款
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.components.AigcShareDialog
import com.selretix.chanjing.ui.navigation.aigc.components.rememberAigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplMediaRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.io.IOException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.hjq.toast.Toaster
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@OptIn(FlowPreview::class)
@Composable
fun AigcTplMediaScreen(aigcTplMedia: AigcTplMedia) {
    val navigator = localNavController.current
    // The view model receives the navigation key as its Koin parameter. MediaPreviewContent
    // resolves AigcTplMediaRp again without parameters and reads only its tag.
    val rp = koinViewModel<AigcTplMediaRp> { parametersOf(aigcTplMedia) }
    val activity = LocalActivity.current as FragmentActivity
    // The store owner is the activity, not this screen, so the disclaimer agreement and user state
    // live as long as the activity.
    val aigcInputRp = koinViewModel<AigcInputRp>(viewModelStoreOwner = activity)
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED.
    val mediaUrls by rp.mediaUrlClt.collectAsStateWithLifecycle()
    val tpl by rp.tpl.collectAsStateWithLifecycle()
    // Key for the shared-bounds transition. It is the caller's sharedElementKey when given,
    // otherwise the template id, and must match the key used on the screen that opened this one.
    val tplId = aigcTplMedia.sharedElementKey ?: aigcTplMedia.tplId
    // One flag for all pages. It starts true, so the overlay is visible on entry.
    var showControls by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Agreeing to the disclaimer is routed to aigcInputRp.agreeDisclaimer. The visible flag read
    // next is the disclaimer's own visibility and gates AiWarnDialog at the bottom.
    val disclaimer = rememberAigcDisclaimerAction(aigcInputRp::agreeDisclaimer)
    val visible by disclaimer.visible.collectAsStateWithLifecycle()
    val userState by aigcInputRp.userState.collectAsStateWithLifecycle()

    // 详情页曝光埋点
    LaunchedEffect(tpl?.id) {
        // The effect is keyed on the id, so the exposure event fires once per loaded template and
        // again only if the id changes. A null or empty id while tpl is still loading reports
        // nothing.
        val tplId = tpl?.id
        if (!tplId.isNullOrEmpty()) {
            reportEvent(同款跟创详情页曝光.copy(optValue = tpl?.id ?: ""))
        }
    }
    val controller = remember { mutableStateOf(false) }
    val wheelV = remember { mutableFloatStateOf(0f) }
    // Scope for the share calls launched from itf. Its jobs are cancelled when this composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager follows mediaUrls whenever the flow delivers a new list.
    // An empty list gives zero pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { mediaUrls.size })
    // Each change of the current page shows the overlay again, so a user who hid the controls on
    // one page sees them on the next.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest { showControls = true }
    }
    // True while the share dialog is open. It is passed to the pages as visible and hides the page
    // indicator while set.
    val model = remember { mutableStateOf(false) }

    // The object is rebuilt only when these three keys change. tpl and showControls are
    // state-backed, so the methods read and write their current values without a rebuild. The
    // agreement flag is a key because onTemplateSelected passes its captured value.
    val itf = remember(aigcTplMedia.aiCreativeSource, aigcTplMedia.homeUseLegacyTemplate, userState.aigcAgreeDisclaimer) {
        object : AigcTplMediaItf {
            override fun onSwitchControlShow() {
                showControls = !showControls
            }

            /**
             * Sets model, which MediaPreviewOverlay uses to open or close the share dialog. Only
             * the opening call reports the 同款跟创详情页点击分享 event.
             */
            override fun showLoading(visible: Boolean) {
                model.value = visible
                if (visible) {
                    reportEvent(同款跟创详情页点击分享.copy(optValue = tpl?.id ?: ""))
                }
            }

            override fun onShareToWxClick(title: String, url: String) {
                // Launched in the screen's scope, so the share work is cancelled if the screen
                // leaves composition.
                coroutineScope.launch { shareToWxClick(title, url) }
            }

            override fun onShareToPyqClick(title: String, url: String) {
                coroutineScope.launch { shareToPyqClick(title, url) }
            }

            override fun onTemplateSelected(tag: AigcApp, tpl: AigcTpl) {
                // Navigation runs only after checkLoginAndDo and then disclaimer.show. The
                // 同款跟创详情页点击做同款 event below is reported on every tap, outside both.
                activity.checkLoginAndDo {
                    // The second argument is the agreement flag captured when itf was built.
                    // Because that flag is a remember key, itf is rebuilt whenever it changes.
                    disclaimer.show({
                        // Legacy (home) templates open AigcDialog1 with the app and the template; others
                        // open the AI Creative workspace on the template.
                        navigator.navigate(
                            if (aigcTplMedia.homeUseLegacyTemplate) {
                                AigcDialog1(appId = tag.id, tplId = tpl.id, source = AigcDialogSource.DETAIL)
                            } else {
                                AICreativeHome(AICreativeEntry.TEMPLATE, aigcTplMedia.aiCreativeSource, tpl.id)
                            }
                        )
                    }, userState.aigcAgreeDisclaimer)
                }
                reportEvent(同款跟创详情页点击做同款.copy(optValue = tpl.id))
            }

            override fun onBackClick() {
                navigator.goBack()
            }
        }
    }

    // System back goes through itf as well, so it and the overlay back button both end in
    // navigator.goBack.
    BackHandler { itf.onBackClick() }
    // Recreated on each recomposition and only forwards AiWarnDialog's buttons. Submit confirms
    // the pending disclaimer action. Reset dismisses it and leaves the screen.
    val aigcInputItf = object : AigcInputItf {
        override fun onSubmit() {
            disclaimer.confirm()
        }

        override fun onReset() {
            disclaimer.dismiss()
            navigator.goBack()
        }
    }
    // systemBarsPadding keeps the whole pager clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Pages are keyed by index, so a page's remembered state stays with its position in the
        // list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.Top,
            key = { page -> page }
        ) { page ->
            MediaPreviewContent(
                modifier = Modifier.fillMaxSize(),
                url = mediaUrls[page],
                tpl = tpl,
                showControls = showControls,
                visible = model.value,
                sharedElementKey = tplId,
                itf = itf
            )
        }

        // 底部指示器
        if (mediaUrls.size > 1) {
            // This local flag shadows the disclaimer visible inside this block and only drives the
            // dots.
            var visible by remember { mutableStateOf(true) }
            // Any start or end of a scroll shows the dots again.
            LaunchedEffect(pagerState.isScrollInProgress) {
                visible = true
            }
            // Hiding the controls hides the dots at once.
            LaunchedEffect(Unit) {
                snapshotFlow { showControls }
                    .distinctUntilChanged()
                    .filter { !it }
                    .collectLatest { visible = false }
            }
            // A page change shows the dots, and after 2000 ms without another change it hides
            // them. For example, after swiping to page 2 and waiting 2 s, visible becomes false,
            // but the dots stay while showControls is still true.
            LaunchedEffect(Unit) {
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    .onEach { visible = true }
                    .debounce(2000L)
                    .collectLatest { visible = false }
            }
            // The dots show while either flag is true, and never while the share dialog is open.
            if ((showControls || visible) && !model.value) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 82.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    for (index in 0 until mediaUrls.size) {
                        // The selected dot is 8 dp and white. The others are 6 dp and translucent
                        // gray.
                        val isSelected = pagerState.currentPage == index
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(if (isSelected) 8.dp else 6.dp)
                                .clip(CircleShape)
                                .background(if (isSelected) Color.White else Color.Gray.copy(alpha = 0.4f))
                                .dropShadow(
                                    shape = CircleShape,
                                    shadow = Shadow(
                                        radius = 4.5.dp,
                                        color = Color.White.copy(alpha = 0.25f),
                                    ),
                                )
                        )
                    }
                }
            }
        }
        // Outside the dots block, so this uses the disclaimer visible. The dialog appears only
        // while a disclaimer request is showing and the user has not agreed yet.
        AiWarnDialog(
            aigcInputItf,
            !userState.aigcAgreeDisclaimer && visible
        )
    }
}


/**
 * Loads one image with the ImageLoader from Koin, fitted to the width, with no crossfade. The
 * request is rebuilt only when url changes.
 */
@Composable
private fun ImagePreview(
    url: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val request = remember(url) {
        ImageRequest.Builder(context)
            .data(url)
            .crossfade(false)
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = "预览图片",
        imageLoader = KoinJavaComponent.get(ImageLoader::class.java),
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}


/**
 * Renders one pager page. It chooses image or video from the URL, wraps images in a shared-bounds
 * box for the transition from the previous screen, and shows the controls only while showControls
 * is set and no transition is running. It also adds the AI watermark label, and a tap anywhere on
 * the page toggles the controls through itf.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun MediaPreviewContent(
    modifier: Modifier = Modifier,
    url: String,
    tpl: AigcTpl?,
    showControls: Boolean,
    visible: Boolean,
    sharedElementKey: String,
    itf: AigcTplMediaItf,
) {
    // Resolved without parameters. Only its tag is used, in MediaPreviewOverlay.
    val rp = koinViewModel<AigcTplMediaRp>()
    val sharedTransitionScope = localSharedTransitionScope.current
    // sharedBounds below needs both scopes: the shared-transition scope from the composition local
    // and the navigation entry's animated content scope.
    val animatedVisibilityScope = LocalNavAnimatedContentScope.current
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberCoroutineScope()
    val shareVisible = remember { mutableStateOf(false) }
    val shareLoading = remember { mutableStateOf(false) }
    // A url whose path ends in ".mp4" is treated as video. Anything else is treated as an image.
    val type = if (url.substringBefore('?').endsWith(".mp4", ignoreCase = true)) "video" else "image"

    // indication = null removes the ripple, so a tap only toggles the controls.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = itf::onSwitchControlShow
        ),
        contentAlignment = Alignment.TopStart
    ) {
        if (type == "image") {
            with(sharedTransitionScope) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .sharedBounds(
                            rememberSharedContentState(sharedElementKey),
                            animatedVisibilityScope
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    ImagePreview(url = url, modifier = Modifier.fillMaxSize())
                    // Hidden while a shared transition is active, so only the image takes part in
                    // the animation.
                    AnimatedVisibility(
                        visible = showControls && !sharedTransitionScope.isTransitionActive,
                        modifier = Modifier.fillMaxSize(),
                        enter = fadeIn(animationSpec = tween(150)),
                        exit = fadeOut(animationSpec = tween(100)),
                    ) {
                        MediaPreviewOverlay(tpl = tpl, visible = visible, itf = itf, rp = rp, url = url, kind = type)
                    }
                }
            }
            if (tpl != null) {
                // createdAt is multiplied by 1000, so it is taken as seconds and passed as
                // milliseconds. The watermark is drawn only outside ComplianceLabelUtil's display
                // window, and always when tpl is null.
                if (!ComplianceLabelUtil.isWithinDisplayWindow(tpl.createdAt * 1000L)) {
                    ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                        modifier = modifier.fillMaxWidth(),
                        mediaUrl = url,
                        mediaType = type
                    )
                }
            } else {
                ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                    modifier = modifier.fillMaxWidth(),
                    mediaUrl = url,
                    mediaType = type
                )
            }
        } else if (type == "video") {
            // Video pages have no shared-bounds box, so only image pages animate from the previous
            // screen.
            VideoPreview(
                videoUrl = url, showControls = showControls, modifier = Modifier.fillMaxSize(), itf = itf
            )
            if (tpl != null) {
                if (!ComplianceLabelUtil.isWithinDisplayWindow(tpl.createdAt * 1000L)) {
                    ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                        modifier = modifier.fillMaxWidth(),
                        mediaUrl = url,
                        mediaType = type
                    )
                }
            } else {
                ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                    modifier = modifier.fillMaxWidth(),
                    mediaUrl = url,
                    mediaType = type
                )
            }
        }
        // Drawn after the watermark in the same Box, so the video controls sit above the label.
        if (type == "video") {
            AnimatedVisibility(
                visible = showControls && !sharedTransitionScope.isTransitionActive,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(animationSpec = tween(150)),
                exit = fadeOut(animationSpec = tween(100)),
            ) {
                MediaPreviewOverlay(tpl = tpl, visible = visible, itf = itf, rp = rp, url = url, kind = type)
            }
        }
    }
}

/**
 * Draws the controls over one page: a back button at the top, the title at the bottom left, and a
 * 68 dp bottom bar with the share button and the make-same button. While visible is true it also
 * opens the share dialog for this page's url and kind.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MediaPreviewOverlay(
    tpl: AigcTpl?,
    visible: Boolean,
    itf: AigcTplMediaItf,
    rp: AigcTplMediaRp,
    url: String,
    kind: String
) {
    // A missing tpl or title gives an empty string, so the text keeps its place in the layout.
    val title = tpl?.title.orEmpty()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bar is transparent so the media shows through. Only the navigation icon slot is
        // used, and the title slot stays empty.
        CenterAlignedTopAppBar(
            title = {},
            modifier = Modifier.align(Alignment.TopCenter),
            navigationIcon = {
                IconButton(
                    onClick = { itf.onBackClick() },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.3f),
                        contentColor = TextImportant_F7F8FA
                    ),
                    shape = CircleShape
                ) {
                    LazyImage(
                        model = R.mipmap.icon_back,
                        modifier = Modifier.size(28.dp),
                        contentDescription = "back btn",
                        colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
                    )
                }
            },
            expandedHeight = 44.dp,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .navigationBarsPadding()
                .padding(start = 14.dp, bottom = 68.dp + 12.dp)
                .width(128.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle.Default.copy(
                color = TextImportant_F7F8FA,
                fontSize = 14.sp,
                shadow = androidx.compose.ui.graphics.Shadow(
                    color = Color.Black.copy(alpha = 0.6f),
                    offset = Offset(1.5f, 1.5f),
                    blurRadius = 3f
                ),
                textAlign = TextAlign.Start
            )
        )
        // 视频页的底部栏背景由 VideoPreview 绘制
        if (kind == "image") {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(Background_080C14)
            )
        }
        // Same 68 dp height and bottom alignment as the image bar background, so the buttons sit
        // centered in it. On video pages, VideoPreview draws a 64 dp background instead.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth()
                .height(68.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(14.dp))
            // Opens the share dialog through itf.showLoading(true), which also reports the share
            // event.
            Button(
                onClick = { itf.showLoading(true) },
                modifier = Modifier.size(width = 100.dp, height = 44.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.06f),
                    contentColor = Color(0xFFF7F8FA)
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    LazyImage(
                        model = R.mipmap.ic_lazy_back,
                        modifier = Modifier.size(14.dp),
                        contentDescription = "lazy back",
                        colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.lazy_back),
                        color = TextImportant_F7F8FA,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.sp
                        )
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // Uses the tag's button text, or 做同款 when there is no tag.
            val makeBtnText = rp.tag.value?.makeBtnText ?: "做同款"
            GradientButton(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp),
                text = makeBtnText,
                onClick = {
                    val app = rp.tag.value
                    if (app != null && tpl != null) {
                        itf.onTemplateSelected(app, tpl)
                    }
                }
            )
            Spacer(Modifier.width(14.dp))
        }
        // Both the dialog's dismiss request and its close callback call showLoading(false), which
        // clears model and closes the dialog.
        if (visible) {
            Dialog(
                onDismissRequest = { itf.showLoading(false) },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false
                )
            ) {
                // The share dialog receives this page's url and kind, so it acts on the media
                // being viewed.
                AigcShareDialog(Modifier, { itf.showLoading(false) }, url, kind, itf, visible)
            }
        }
    }
}

/**
 * Drives one page's video controls: play/pause, a progress slider and, while dragging, time
 * labels. Each listener and the polling loop act only when the player's current media item id
 * equals videoUrl, so events for other media are ignored. All state is keyed on videoUrl and
 * resets when the URL changes.
 */
@OptIn(FlowPreview::class)
@Composable
private fun VideoPreview(
    videoUrl: String,
    showControls: Boolean,
    modifier: Modifier = Modifier,
    itf: AigcTplMediaItf,
) {
    val exoPlayer = koinInject<ExoPlayer>()
    var isPlayingState by remember(videoUrl) { mutableStateOf(false) }
    // Becomes true on the first STATE_READY for this URL. It gates the control bar and the play
    // button.
    var isVideoReady by remember(videoUrl) { mutableStateOf(false) }
    var currentPosition by remember(videoUrl) { mutableLongStateOf(0L) }
    var duration by remember(videoUrl) { mutableLongStateOf(0L) }
    // True while the slider thumb is held. It stops the polling loop from updating currentPosition
    // and switches the slider to dragPosition.
    var isDragging by remember(videoUrl) { mutableStateOf(false) }

    // 监听播放器状态
    DisposableEffect(videoUrl) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (exoPlayer.currentMediaItem?.mediaId == videoUrl) {
                    isPlayingState = isPlaying
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The duration is clamped to zero or more, so a negative unknown-duration value
                // from the player stays 0.
                if (exoPlayer.currentMediaItem?.mediaId == videoUrl && playbackState == Player.STATE_READY) {
                    isVideoReady = true
                    duration = exoPlayer.duration.coerceAtLeast(0L)
                }
            }
        }
        exoPlayer.addListener(listener)
        // Removing the listener on dispose keeps listeners from piling up on the player as pages
        // come and go.
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }

    // 视频播放进度同步
    LaunchedEffect(videoUrl) {
        // Polls every 50 ms while the effect is active. It stops when videoUrl changes or the page
        // leaves composition.
        while (isActive) {
            // Nothing is read before the video is ready or playing, so the slider stays at 0.
            if (exoPlayer.currentMediaItem?.mediaId == videoUrl && (isVideoReady || isPlayingState)) {
                // Keeps the last known duration when the player reports zero or less.
                duration = exoPlayer.duration.takeIf { it > 0L } ?: duration
                if (!isDragging) {
                    currentPosition = exoPlayer.currentPosition
                }
            }
            delay(50)
        }
    }

    // 控制栏闲置 3 秒后自动隐藏
    LaunchedEffect(videoUrl, showControls, isDragging) {
        // showControls is a parameter, so the flow emits one value and debounce delivers it after
        // 3000 ms. If the controls are still shown and no drag is in progress, they are toggled
        // off. The effect restarts on any change of its keys, so the end of a drag starts a fresh
        // 3 s.
        snapshotFlow { showControls && !isDragging }
            .debounce(3000L)
            .collectLatest { idle ->
                if (showControls && idle) {
                    itf.onSwitchControlShow()
                }
            }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyVideo(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            url = videoUrl
        )
        if (showControls) {
            // 底部控制栏背景
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding() /* 避免与导航栏重叠 */
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(Background_080C14)
            )
        }
        // 自定义控制界面
        AnimatedVisibility(
            visible = showControls && isVideoReady,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 62.dp),
            enter = fadeIn(animationSpec = tween(200)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // Holds the thumb position while dragging. When not dragging, it follows
            // currentPosition through the effect below.
            var dragPosition by remember(videoUrl) { mutableLongStateOf(0L) }
            // Keyed on both values, so when a drag ends, dragPosition moves back to the polled
            // position.
            LaunchedEffect(currentPosition, isDragging) {
                if (!isDragging) {
                    dragPosition = currentPosition
                }
            }
            // The formatter is created once per duration and reused for both time labels. It
            // formats in UTC so the device time zone does not shift the values.
            val timeFormat = remember(duration) {
                SimpleDateFormat(if (duration >= 3_600_000L) "HH:mm:ss" else "mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
            }
            // The remember key is the position actually shown: the drag position while dragging,
            // otherwise the playback position. Hours are shown once the video is an hour or
            // longer, so 75 000 ms shows "01:15" and 3 725 000 ms shows "01:02:05".
            val currentText = remember(timeFormat, if (isDragging) dragPosition else currentPosition) {
                timeFormat.format(Date(if (isDragging) dragPosition else currentPosition))
            }
            val durationText = remember(duration) {
                timeFormat.format(Date(duration))
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .sizeIn(minHeight = 62.dp)
                        .padding(bottom = 22.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 播放按钮
                    AnimatedVisibility(
                        visible = !isDragging && isVideoReady,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(40.dp)
                            .align(Alignment.CenterStart),
                        enter = fadeIn(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)),
                        exit = fadeOut(animationSpec = tween(300)),
                    ) {
                        // Toggles playWhenReady rather than calling play or pause. The icon
                        // follows isPlayingState from the listener, so it changes once the player
                        // reports the switch.
                        IconButton(
                            onClick = {
                                exoPlayer.playWhenReady = !exoPlayer.playWhenReady
                            },
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            LazyImage(
                                model = if (isPlayingState) R.mipmap.lazy_ic_stop else R.mipmap.lazy_ic_start,
                                modifier = Modifier.size(32.dp),
                                contentDescription = "player",
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                    // 时间进度
                    if (isDragging && isVideoReady) {
                        // The time labels appear only during a drag, as current / total.
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .height(32.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // 当前时间
                            Text(
                                text = "$currentText ",
                                modifier = Modifier.wrapContentSize(),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // 总时长
                            Text(
                                text = "/ $durationText",
                                modifier = Modifier.wrapContentSize(),
                                color = TextImportant_F7F8FA.copy(alpha = 0.5f),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                // 进度条
                CustomVideoSlider(
                    if (isDragging) dragPosition else currentPosition,
                    duration,
                    isDragging,
                    { position: Long ->
                        isDragging = true
                        // Each drag move only updates dragPosition. The player is not asked to
                        // seek until the drag ends.
                        dragPosition = position
                    },
                    {
                        // Seeks once on release, then clears isDragging so the polling loop takes
                        // over currentPosition again.
                        exoPlayer.seekTo(dragPosition)
                        isDragging = false
                    },
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(30.dp)
                        .offset(y = 7.dp),
                )
            }
        }
    }
}

// 下载媒体文件的辅助函数
suspend fun downloadMedia(
    mediaUrl: String,
    mediaType: String,
    onStart: () -> Unit,
    onProgress: (Float) -> Unit,
    onComplete: () -> Unit
) {
    // Any exception, including a missing output stream, lands in the catch block. That block still
    // calls onComplete and shows the failure toast, so callers get onComplete on failure as well
    // as on success.
    try {
        // 开始下载
        onStart()

        val url = URL(mediaUrl)
        val connection = url.openConnection()
        connection.connect()

        // 获取文件大小
        val fileSize = connection.contentLength
        // contentLength is -1 when the server sends no length, and in that case no progress is
        // ever reported.
        val buffer = ByteArray(4096)
        var totalBytesRead = 0

        val inputStream = connection.getInputStream()
        // The file name comes from MediaFileUtil for the media type. The same name is logged on
        // success.
        val finalFileName = MediaFileUtil.instance.buildComfyFileName(mediaType)
        val outputStream = MediaFileUtil.createMediaOutputStream(finalFileName, mediaType)

        try {
            if (outputStream != null) {
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // 更新进度
                    if (fileSize > 0) {
                        // Each chunk of up to 4096 bytes switches to the main thread for the
                        // callback. For example, 2 048 000 bytes read of a 4 096 000-byte file
                        // reports 0.5.
                        val progress = totalBytesRead.toFloat() / fileSize
                        withContext(Dispatchers.Main) {
                            onProgress(progress)
                        }
                    }
                }
            } else {
                // Thrown inside the inner try, so the finally block still closes the input stream
                // before the outer catch reports failure.
                throw IOException("Media output stream unavailable")
            }
        } finally {
            outputStream?.close()
            inputStream.close()
        }

        // 下载完成
        withContext(Dispatchers.Main) {
            onComplete()
            Toaster.show("已保存到系统相册")
        }

        Timber.d("Media downloaded successfully: $finalFileName")
    } catch (e: Exception) {
        Timber.e(e, "Failed to download media")
        // 失败时同样回调完成
        withContext(Dispatchers.Main) {
            onComplete()
            Toaster.show("下载失败")
        }
    }
}
