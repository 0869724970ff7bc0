/*
 * Builds an entry screen where the user picks a reference video (local upload, a link-parse page
 * or a tapped example in a carousel), types text, optionally opens a requirements sheet, and
 * submits to start script generation. HotFollowEntryScreen collects state from three view models
 * and routes every user action through one HotFollowEntryItf object that it passes down to the
 * input card and the carousel. The input card turns that state into an optional
 * SourceEntryUiState, which decides which of the two source buttons is shown and what preview it
 * draws. A LookaheadScope with animateBounds animates the layout between the keyboard-hidden and
 * keyboard-visible arrangements.
 */
@file:OptIn(
    ExperimentalSharedTransitionApi::class,
    ExperimentalLayoutApi::class,
    ExperimentalHazeMaterialsApi::class,
)

package com.selretix.chanjing.ui.navigation.hotfollow.screen

import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import coil3.request.crossfade
import coil3.video.videoFrameMillis
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.爆款跟创页上传视频入口点击
import com.selretix.chanjing.ext.爆款跟创页发送按钮点击
import com.selretix.chanjing.ext.爆款跟创页更多热门视频点击
import com.selretix.chanjing.ext.爆款跟创页解析链接入口点击
import com.selretix.chanjing.ext.爆款跟创页页面曝光
import com.selretix.chanjing.ext.解析链接弹窗本地上传按钮点击
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.nav.HotFollowLinkParseCheck
import com.selretix.chanjing.nav.HotFollowRank
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowCreateReqSheet
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptLoadingOverlay
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf
import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowInputSource
import com.selretix.chanjing.ui.navigation.hotfollow.proto.MoreConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ParseUiState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceSource
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowSourcePreview
import com.selretix.chanjing.ui.navigation.hotfollow.vm.SourceIntent
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState
import kotlin.math.abs
import kotlin.math.exp
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Every animateBounds call in this file uses this transform, so each bounds change animates with a
 * default spring regardless of its start and end rectangles.
 */
val boundsAnimationSpec = BoundsTransform { _, _ -> spring() }

val tempAlpha = 0.6f

/**
 * The entry view model comes from Koin with `follow` as its parameter; createReqVm and videoModel
 * come from Koin with no parameters. All three are resolved against the composition's default view
 * model owner unless the caller passes its own.
 */
@Composable
fun HotFollowEntryScreen(
    follow: HotFollow,
    vm: HotFollowEntryRp = koinViewModel { parametersOf(follow) },
    createReqVm: HotFollowCreateReqRp = koinViewModel(),
    videoModel: LazyVideoModel = koinViewModel(),
) {
    // The `as` cast throws at runtime if the hosting activity is not a FragmentActivity. The
    // activity is also the receiver for checkLoginAndDo in every action that needs a login.
    val activity = LocalActivity.current as FragmentActivity
    val navigator = localNavController.current
    val focusManager = LocalFocusManager.current
    // Shared with the script page, so it is scoped to the activity.
    val scriptVm: HotFollowScriptRp = koinViewModel(viewModelStoreOwner = activity)

    // collectAsStateWithLifecycle stops collecting below the STARTED state, so these values stop
    // updating while the screen is in the background and pick up the latest emission on return.
    val exampleVideos by vm.exampleVideos.collectAsStateWithLifecycle()
    val inputText by vm.inputText.collectAsStateWithLifecycle()
    val inputTextState by vm.inputTextState.collectAsStateWithLifecycle()
    val inputSource by vm.inputSource.collectAsStateWithLifecycle()
    val reference by vm.referenceVideo.collectAsStateWithLifecycle()
    val sourcePreview by vm.sourcePreview.collectAsStateWithLifecycle()
    val scriptForm by vm.scriptForm.collectAsStateWithLifecycle()
    val parseState by vm.parseState.collectAsStateWithLifecycle()
    val uploading by vm.uploading.collectAsStateWithLifecycle()
    // A scroll request from the view model for the carousel. It is consumed and cleared by the
    // LaunchedEffect that drives the pager.
    val carouselScrollTarget by vm.carouselScrollTarget.collectAsStateWithLifecycle()
    val submitting by createReqVm.submitting.collectAsStateWithLifecycle()
    val scriptLoading by scriptVm.loading.collectAsStateWithLifecycle()
    val scriptProgress by scriptVm.progress.collectAsStateWithLifecycle()
    val loadingTip by scriptVm.loadingTip.collectAsStateWithLifecycle()

    // A plain remember, not rememberSaveable, so the sheet is closed again after the activity is
    // recreated.
    var showCreateReqSheet by remember { mutableStateOf(false) }
    // Saved across recreation and keyed on the incoming value, so a new `follow` with a different
    // commercializationFrom resets it. It is passed unchanged to every navigation target and to
    // generate.
    val commercializationFrom by rememberSaveable(follow.commercializationFrom) {
        mutableStateOf(follow.commercializationFrom)
    }

    // The picked result goes straight to the view model; upload progress then comes back through
    // `uploading` and `inputSource`.
    val pickVideo = rememberMediaPickAction(MediaPickKind.Video) { result ->
        vm.onVideoPicked(result)
    }

    // Runs once when the screen enters composition, so the exposure event and the example load
    // do not repeat on recomposition.
    LaunchedEffect(Unit) {
        reportEvent(爆款跟创页页面曝光)
        vm.loadEntryExampleVideos()
    }

    // Runs on every ON_RESUME, including the return from the link-parse and rank pages this screen
    // navigates to. The view model receives the navigator there. onPauseOrDispose must be
    // supplied, and here it does nothing.
    LifecycleResumeEffect(Unit) {
        vm.onResume(navigator)
        onPauseOrDispose { }
    }

    // True while either the create request is submitting or the script is loading. It disables
    // submit, drives the loading overlay and is passed to the sheet.
    val isGenerating = submitting || scriptLoading
    // Submitting needs a parsed reference that still matches the current input.
    val canSubmit = !reference?.awemeId.isNullOrBlank() &&
        (inputTextState as? UiState.Success<String>)?.data == inputText.trim() &&
        parseState != ParseUiState.Loading &&
        !uploading &&
        !isGenerating

    // While the sheet is open, this keeps createReqVm's reference in step with a newly parsed
    // reference. It is keyed on awemeId rather than the whole object, so changes to other fields
    // do not retrigger it. If the reference becomes null, the last value stays in createReqVm.
    LaunchedEffect(showCreateReqSheet, reference?.awemeId) {
        if (showCreateReqSheet) {
            reference?.let { createReqVm.referenceState.value = it }
        }
    }

    // Re-clamps the theme each time the view model emits a new scriptForm while the sheet is open.
    // This includes forms pushed back by the sheet's own apply methods.
    LaunchedEffect(showCreateReqSheet, scriptForm) {
        if (showCreateReqSheet) {
            createReqVm.clampTheme(scriptForm)
        }
    }

    // Not remembered, so a new object is built on every recomposition and its methods read the
    // current canSubmit, reference and inputText. It is also a key of the input card's remember,
    // so the source-entry state is rebuilt whenever this screen recomposes.
    val itf = object : HotFollowEntryItf {
        // trySend does not suspend. If the channel cannot accept the intent, the call returns a
        // failed result and the intent is dropped without an error.
        override fun onClearInputSource() {
            vm.intentChannel.trySend(SourceIntent.ClearInputSource)
        }

        // The event is reported before the login check, so taps from logged-out users are counted
        // too. The current input text is handed over as the initial link.
        override fun onOpenLinkParse() {
            reportEvent(爆款跟创页解析链接入口点击)
            activity.checkLoginAndDo {
                navigator.navigate(HotFollowLinkParseCheck(initialLink = inputText, commercializationFrom = commercializationFrom))
            }
        }

        override fun onInputChange(text: String) {
            vm.onInputTextChanged(text)
        }

        // Example selection goes through the intent channel only after login succeeds. It does not
        // navigate; the view model handles SourceIntent.Example.
        override fun onExampleVideoClick(item: HotFollowExampleVideoItem) {
            activity.checkLoginAndDo {
                vm.intentChannel.trySend(SourceIntent.Example(item))
            }
        }

        override fun onClearReference() {
            vm.intentChannel.trySend(SourceIntent.ClearReference)
        }

        // The event and the generate call are both gated on canSubmit, so a tap on a disabled
        // state does nothing. The label is "链接" only for a Link reference; uploads and carousel
        // examples are both reported as "视频".
        override fun onSubmit() {
            if (canSubmit) {
                reportEvent(
                    爆款跟创页发送按钮点击.copy(
                        optValue = "input_type：" +
                            (if (reference?.source == ReferenceSource.Link) "链接" else "视频")
                    )
                )
            }
            // Both values are read into locals at tap time, so the generate call in the login
            // callback uses the form and reference that were current when the button was pressed.
            val form = scriptForm
            if (canSubmit) {
                // canSubmit already requires a non-blank awemeId, so reference is non-null here.
                // The elvis return only narrows the type.
                val currentReference = reference ?: return
                activity.checkLoginAndDo {
                    scriptVm.generate(createReqVm, currentReference, form, navigator, commercializationFrom)
                }
            }
        }

        override fun onMoreVideos() {
            reportEvent(爆款跟创页更多热门视频点击)
            activity.checkLoginAndDo {
                navigator.navigate(HotFollowRank(commercializationFrom))
            }
        }

        // Seeds createReqVm with the current reference and a clamped form before the sheet is
        // shown, so its first frame is already consistent. After that, the two keyed effects above
        // keep it in sync.
        override fun onOpenCreateReq() {
            activity.checkLoginAndDo {
                reference?.let { createReqVm.referenceState.value = it }
                createReqVm.clampTheme(scriptForm)
                showCreateReqSheet = true
            }
        }

        // Both events are reported on every tap, before the login check; the picker opens only
        // after login.
        override fun onOpenUpload() {
            reportEvent(爆款跟创页上传视频入口点击)
            reportEvent(解析链接弹窗本地上传按钮点击)
            activity.checkLoginAndDo {
                pickVideo()
            }
        }

        override fun onBack() {
            navigator.pop()
        }
    }

    // Remembered by view model identity, so it keeps one identity across recompositions. It still
    // writes showCreateReqSheet correctly, because it captures the remembered MutableState and not
    // a snapshot of its value.
    val createReqItf = remember(vm, createReqVm) {
        object : HotFollowCreateReqItf {
            /**
             * Builds a new form from createReqVm's current form with only `more` replaced, clamps
             * the theme against it, then stores it in the entry view model. The form returns
             * through scriptForm and triggers the clamp effect again while the sheet is open.
             */
            override fun applyMoreConfig(config: MoreConfig) {
                val form = createReqVm.form.value.copy(more = config)
                createReqVm.clampTheme(form)
                vm.updateScriptForm(form)
            }

            /**
             * Same path as applyMoreConfig, with only the duration replaced.
             */
            override fun applyDurationOption(option: DurationOption) {
                val form = createReqVm.form.value.copy(duration = option)
                createReqVm.clampTheme(form)
                vm.updateScriptForm(form)
            }

            /**
             * Not part of HotFollowCreateReqItf. Because createReqItf is a local val of the
             * anonymous object's type, this extra member stays callable below.
             */
            fun onDismiss() {
                showCreateReqSheet = false
            }
        }
    }

    // Reading this in composition recomposes the screen when the keyboard shows or hides. That
    // switches the layout and restarts the tap-to-dismiss handler.
    val imeVisible = WindowInsets.isImeVisible

    // Examples with a blank resolvedVideoUrl are dropped, so every carousel card has something to
    // play. It is recomputed only when the list instance changes.
    val carouselItems = remember(exampleVideos) {
        exampleVideos.filter { it.resolvedVideoUrl.isNotBlank() }
    }
    // One extra page at the end for the "more videos" card.
    val carouselPageCount = carouselItems.size + 1
    // The pager state is hoisted here instead of inside the carousel, so the current page survives
    // the carousel leaving composition while the keyboard is up.
    val carouselPagerState = rememberPagerState { carouselPageCount }

    // Pulls the pager back into range when the page count shrinks. For example, with 6 examples
    // there are 7 pages and the last index is 6; if the list drops to 3 items there are 4 pages,
    // so a pager on page 6 scrolls to page 3, the "more" card.
    LaunchedEffect(carouselPageCount) {
        if (carouselPageCount > 0 && carouselPagerState.currentPage >= carouselPageCount) {
            carouselPagerState.scrollToPage(carouselPageCount - 1)
        }
    }

    // Out-of-range targets are ignored without clearing them. Because the count is a key, a target
    // that arrives before the examples load is retried later: index 2 is skipped while only the
    // "more" page exists (count 1), then scrolled to once the count becomes 5. The target is
    // cleared only if it still equals the one handled, so a newer request set during the animation
    // is kept.
    LaunchedEffect(carouselScrollTarget, carouselPageCount) {
        val target = carouselScrollTarget ?: return@LaunchedEffect
        if (target.index < 0 || target.index >= carouselPageCount) return@LaunchedEffect
        if (carouselPagerState.currentPage != target.index) {
            carouselPagerState.animateScrollToPage(target.index)
        }
        vm.mutableCarouselScrollTarget.update { if (it == target) null else it }
    }

    // Keyed on imeVisible, so the handler restarts when the keyboard toggles. While the keyboard
    // is hidden the block returns at once and installs nothing. requireUnconsumed = false lets the
    // down be seen even after a child such as a button has consumed it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(imeVisible) {
                if (!imeVisible) return@pointerInput
                // Tapping anywhere while the keyboard is up dismisses it.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    focusManager.clearFocus()
                }
            }
    ) {
        // Composed first, so it is drawn beneath everything else in the box.
        LazyImage(
            R.drawable.bg_hot_follow_entry,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Crop
        )

        // animateBounds needs a lookahead pass to know each element's target bounds. When the
        // title block disappears and the input card moves with the keyboard, the elements still on
        // screen animate to their new places instead of jumping.
        LookaheadScope {
            Box(modifier = Modifier.fillMaxSize()) {
                // The title and carousel exist only while the keyboard is hidden. Removing them
                // disposes the carousel, whose dispose callback pauses the shared player.
                if (!imeVisible) {
                    // The bottom padding of 224.dp reserves the space occupied by the input card
                    // anchored at the bottom of the screen, so the carousel sits above it.
                    Box(
                        modifier = Modifier
                            .statusBarsPadding()
                            .navigationBarsPadding()
                            .padding(top = 44.dp, bottom = 224.dp)
                            .fillMaxSize()
                            .animateBounds(
                                lookaheadScope = this@LookaheadScope,
                                boundsTransform = boundsAnimationSpec
                            )
                    ) {
                        LazyImage(
                            R.drawable.img_hot_follow_entry_title,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 11.dp)
                                .size(width = 326.dp, height = 105.dp)
                                .animateBounds(
                                    lookaheadScope = this@LookaheadScope,
                                    boundsTransform = boundsAnimationSpec
                                )
                        )
                        HotFollowEntryVideoCarousel(
                            items = carouselItems,
                            pagerState = carouselPagerState,
                            videoModel = videoModel,
                            itf = itf,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                                .composed {
                                    // Swallow taps so they don't reach the background.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {}
                                    )
                                }
                                .animateBounds(
                                    lookaheadScope = this@LookaheadScope,
                                    boundsTransform = boundsAnimationSpec
                                )
                        )
                    }
                }

                // navigationBarsPadding is applied before imePadding, so the IME padding adds only
                // the part of the keyboard taller than the navigation bar and the card sits just
                // above the keyboard. The outer minimum of 192.dp is 32.dp taller than the card's
                // 160.dp, which leaves room at the top for the source buttons.
                HotFollowEntryInputCard(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp)
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(bottom = 12.dp)
                        .fillMaxWidth()
                        .heightIn(min = 192.dp, max = 232.dp)
                        .wrapContentHeight()
                        .animateBounds(
                            lookaheadScope = this@LookaheadScope,
                            boundsTransform = boundsAnimationSpec
                        ),
                    inputText = inputText,
                    inputSource = inputSource,
                    referenceVideo = reference,
                    sourcePreview = sourcePreview,
                    inputTextState = inputTextState,
                    parseState = parseState,
                    uploading = uploading,
                    submitEnabled = canSubmit,
                    imeVisible = imeVisible,
                    itf = itf,
                    scope = this@LookaheadScope
                )
            }
        }

        // Declared after the LookaheadScope block, so it is drawn above the title and carousel. It
        // stays outside the animated layout.
        IconButton(
            onClick = itf::onBack,
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopStart)
                .padding(start = 14.dp)
                .size(44.dp)
        ) {
            LazyImage(R.drawable.ic_back, modifier = Modifier.size(24.dp))
        }

        // The cancel callback stops both sides of generation: the pending create request and the
        // script polling.
        HotFollowScriptLoadingOverlay(
            isGenerating,
            scriptProgress,
            loadingTip,
            {
                createReqVm.cancel()
                scriptVm.cancelPolling()
            }
        )

        // Composed only while the flag is set. Both of its first two arguments dismiss through
        // createReqItf.onDismiss, which clears the flag and removes the sheet.
        if (showCreateReqSheet) {
            HotFollowCreateReqSheet(
                createReqItf::onDismiss,
                { createReqItf.onDismiss() },
                isGenerating,
                createReqVm,
                createReqItf
            )
        }
    }
}

/**
 * Stateless: it draws the text card, an optional error line and the source buttons from the values
 * it is given. Every action goes back through itf.
 */
@Composable
internal fun HotFollowEntryInputCard(
    modifier: Modifier = Modifier,
    inputText: String,
    inputSource: HotFollowInputSource,
    referenceVideo: ReferenceVideo?,
    sourcePreview: HotFollowSourcePreview?,
    inputTextState: UiState<String>,
    parseState: ParseUiState,
    uploading: Boolean,
    submitEnabled: Boolean,
    imeVisible: Boolean,
    itf: HotFollowEntryItf,
    scope: LookaheadScope,
) {
    val isParsing = parseState == ParseUiState.Loading
    // Remembered so the same requester stays attached to the error text across recompositions.
    val errorBringIntoViewRequester = remember { BringIntoViewRequester() }
    // Rebuilt when any input changes, including itf, which is a new object on each recomposition
    // of the screen.
    val sourceEntryState = remember(referenceVideo, inputSource, sourcePreview, isParsing, uploading, itf) {
        buildSourceEntryUiState(referenceVideo, inputSource, sourcePreview, isParsing, uploading, itf)
    }

    Box(modifier = modifier) {
        val cardModifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .heightIn(min = 160.dp, max = 200.dp)
        // With the keyboard up, the card wraps its content and can grow with the text up to
        // 200.dp; otherwise it is fixed at 160.dp. animateBounds smooths the switch. Two 1.dp
        // borders are drawn on top of each other: a coloured gradient, then a white highlight that
        // fades out toward the bottom.
        Box(
            modifier = (if (imeVisible) cardModifier.wrapContentHeight() else cardModifier.height(160.dp))
                .animateBounds(lookaheadScope = scope, boundsTransform = boundsAnimationSpec)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White.copy(alpha = 0.01f))
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        0f to Color(0xFFB5A2FF),
                        1f to Color(0xFF77B7FF)
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        0f to Color.White.copy(alpha = 0.36f),
                        0.22f to Color.White.copy(alpha = 0.54f),
                        1f to Color.White.copy(alpha = 0f)
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
        ) {
            // A controlled field: the shown value is always the view model's inputText, and edits
            // reach it only through itf.onInputChange. The 56.dp bottom padding keeps the text
            // clear of the pill and the submit button along the card's bottom edge.
            BasicTextField(
                value = inputText,
                onValueChange = itf::onInputChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 56.dp)
                    .heightIn(min = 90.dp, max = 120.dp),
                textStyle = TextStyle(
                    color = TextImportant_F7F8FA,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                ),
                minLines = 2,
                cursorBrush = SolidColor(TextImportant_F7F8FA),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier) {
                        // The placeholder also shows when the text is only whitespace, because
                        // isBlank is true for it.
                        if (inputText.isBlank()) {
                            Text(
                                text = "上传视频或粘贴链接，AI解析爆点、脚本和分镜，支持添加想法二创。",
                                style = TextStyle(
                                    color = TextImportant_F7F8FA.copy(alpha = 0.25f),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        // Drawn after the placeholder, so the cursor and the typed text are
                        // layered above it.
                        innerTextField()
                    }
                }
            )

            CreateReqPill(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 18.dp),
                onClick = itf::onOpenCreateReq
            )

            SubmitCircleButton(
                enabled = submitEnabled,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp),
                onClick = itf::onSubmit
            )
        }

        // A new LaunchedEffect starts each time inputTextState changes to a different Error value.
        // Any exception from bringIntoView is caught and dropped, so a failed scroll does not
        // crash the effect.
        if (inputTextState is UiState.Error) {
            LaunchedEffect(inputTextState) {
                // Wait for the error text to be laid out before scrolling it into view.
                withFrameNanos { }
                runCatching {
                    errorBringIntoViewRequester.bringIntoView()
                }
            }
            // Smart-cast to UiState.Error inside this branch, which is what gives access to
            // message. The 17.dp offset moves the line below the card's bottom edge without
            // changing layout.
            Text(
                text = inputTextState.message,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .bringIntoViewRequester(errorBringIntoViewRequester)
                    .padding(start = 16.dp, end = 16.dp)
                    .offset(y = 17.dp),
                maxLines = 1,
                style = TextStyle(
                    color = Color(0xFFD3433E),
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            )
        }

        // The upward offset places the buttons over the card's top edge. Offsets do not change
        // layout, so the outer box does not grow to fit them.
        HotFollowSourceEntryButtons(
            state = sourceEntryState,
            onUploadClick = itf::onOpenUpload,
            onLinkClick = itf::onOpenLinkParse,
            scope = scope,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 14.dp)
                .offset(y = (-40).dp)
        )
    }
}

/**
 * Returns null when no source can be found; in that case both buttons are shown and clickable. The
 * type comes from the parsed reference first, then from the input source variant, then from the
 * preview. For example, an UploadedVideo input with no reference gives Upload, which shows as the
 * Video button.
 */
private fun buildSourceEntryUiState(
    referenceVideo: ReferenceVideo?,
    inputSource: HotFollowInputSource,
    sourcePreview: HotFollowSourcePreview?,
    isParsing: Boolean,
    uploading: Boolean,
    itf: HotFollowEntryItf,
): SourceEntryUiState? {
    val sourceType = referenceVideo?.source
        ?: when (inputSource) {
            is HotFollowInputSource.UploadedVideo -> ReferenceSource.Upload
            is HotFollowInputSource.InputLink -> ReferenceSource.Link
            is HotFollowInputSource.ExampleVideo -> ReferenceSource.Carousel
            else -> sourcePreview?.source
        }
        ?: return null
    // Clearing a parsed reference and clearing a pending input source are separate intents; the
    // reference takes precedence when both exist.
    val clearAction: (() -> Unit)? = if (referenceVideo != null) {
        itf::onClearReference
    } else if (inputSource == HotFollowInputSource.None && sourcePreview == null) {
        null
    } else {
        itf::onClearInputSource
    }
    // Upload progress always shows as loading; parsing shows as loading only until a reference
    // exists. Cover and video URL each take the first non-blank candidate, in order reference,
    // then preview, then the input source URL, or "" if none. For example, a Link reference with a
    // blank cover and a play URL yields type Link, cover "" and that play URL. The local Uri is
    // kept only for Upload sources.
    return SourceEntryUiState(
        type = if (sourceType == ReferenceSource.Link) SourceEntryType.Link else SourceEntryType.Video,
        loading = uploading || (referenceVideo == null && isParsing),
        cover = referenceVideo?.cover?.ifBlank { null } ?: sourcePreview?.cover?.ifBlank { null } ?: "",
        videoUrl = referenceVideo?.playUrl?.ifBlank { null }
            ?: sourcePreview?.videoUrl?.ifBlank { null }
            ?: when (inputSource) {
                is HotFollowInputSource.UploadedVideo -> inputSource.url
                is HotFollowInputSource.ExampleVideo -> inputSource.url
                else -> null
            }
            ?: "",
        localUri = if (sourceType == ReferenceSource.Upload) sourcePreview?.localUri else null,
        onClear = clearAction
    )
}

/**
 * A capsule-shaped button that opens the requirements sheet. The clip comes before clickable, so
 * the ripple stays inside the capsule.
 */
@Composable
private fun CreateReqPill(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(28.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        LazyImage(
            R.drawable.ic_creation_option,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
        )
        Text(
            text = "设置创作需求",
            maxLines = 1,
            style = TextStyle(
                color = TextImportant_F7F8FA,
                fontSize = 12.sp
            )
        )
    }
}

internal enum class SourceEntryType {
    Video,
    Link,
}

/**
 * The source shown on one button, or null when none is chosen. onClear is null when there is
 * nothing to clear, which hides the clear badge.
 */
private data class SourceEntryUiState(
    val type: SourceEntryType,
    val loading: Boolean,
    val cover: String,
    val videoUrl: String,
    val localUri: Uri?,
    val onClear: (() -> Unit)?,
)

/**
 * With no source, both buttons show and are clickable: Link sits 47.dp to the right, tilted 5.68°
 * and behind, and Video sits on top at -4.1°. Once a source exists, only the matching button
 * remains, moved to the origin at -4.1° on top, and it is not clickable. Each button sits in an
 * animated slot, so the Link button slides into place.
 */
@Composable
private fun HotFollowSourceEntryButtons(
    state: SourceEntryUiState?,
    onUploadClick: () -> Unit,
    onLinkClick: () -> Unit,
    scope: LookaheadScope,
    modifier: Modifier = Modifier,
) {
    val type = state?.type
    val showVideo = type != SourceEntryType.Link
    val showLink = type != SourceEntryType.Video

    Box(
        modifier = modifier.size(width = 112.dp, height = 64.dp)
    ) {
        if (showLink) {
            SourceEntrySlot(
                scope = scope,
                modifier = Modifier
                    .then(if (type == SourceEntryType.Link) Modifier else Modifier.offset(x = 47.dp))
                    .zIndex(if (type == SourceEntryType.Link) 1f else 0f)
            ) {
                SourceEntryButton(
                    text = "链接",
                    rotation = if (type == SourceEntryType.Link) -4.1f else 5.68f,
                    enabled = state == null,
                    state = if (state?.type == SourceEntryType.Link) state else null,
                    type = SourceEntryType.Link,
                    onClick = onLinkClick,
                )
            }
        }
        if (showVideo) {
            SourceEntrySlot(scope = scope, modifier = Modifier.zIndex(1f)) {
                SourceEntryButton(
                    text = "视频",
                    rotation = -4.1f,
                    enabled = state == null,
                    state = if (state?.type == SourceEntryType.Video) state else null,
                    type = SourceEntryType.Video,
                    onClick = onUploadClick,
                )
            }
        }
    }
}

/**
 * Wraps its content in a box that animates its bounds within the given lookahead scope, so changes
 * to the slot's offset or presence animate instead of jumping.
 */
@Composable
internal fun SourceEntrySlot(
    scope: LookaheadScope,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.animateBounds(lookaheadScope = scope, boundsTransform = boundsAnimationSpec)
    ) {
        content()
    }
}

/**
 * Draws one tilted 48.dp tile: either an icon and label, or a preview image with an optional
 * loading blur and spinner. A small clear badge can be drawn beside it. The tile itself is
 * clickable only while the caller passes enabled, so after a source is chosen only the badge
 * reacts.
 */
@Composable
private fun SourceEntryButton(
    text: String,
    rotation: Float,
    enabled: Boolean,
    state: SourceEntryUiState?,
    type: SourceEntryType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hasSource = state != null
    val loading = state?.loading == true
    val cover = state?.cover ?: ""
    val videoUrl = state?.videoUrl ?: ""
    // Prefer the cover, then the local upload, then the video itself.
    val coverModel: Any? = when {
        cover.isNotBlank() -> cover
        state?.localUri != null -> state.localUri
        videoUrl.isBlank() -> null
        else -> videoUrl
    }
    // True when there is no cover but there is a local Uri or a video URL. In that case the image
    // request asks for the frame at 0 ms, so an uploaded file shows its first frame as a
    // thumbnail.
    val isVideoFrame = cover.isBlank() && coverModel != null
    val buttonShape = RoundedCornerShape(8.dp)
    // Two haze states: one blurs the tile's own background, and the other captures the tile
    // content so the clear badge can blur what lies behind it.
    val buttonHazeState = rememberHazeState(blurEnabled = true)
    val contentHazeState = rememberHazeState(blurEnabled = true)

    Box(
        modifier = modifier
            .offset(y = 8.dp)
            .size(48.dp)
            .rotate(rotation)
            .clip(buttonShape)
            .background(Color(0xFF131932))
            .hazeSource(state = buttonHazeState)
            .hazeEffect(state = buttonHazeState, style = HazeMaterials.ultraThin()) {
                noiseFactor = 0f
            }
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(
                    0f to Color.White.copy(alpha = 0.36f),
                    0.22f to Color.White.copy(alpha = 0.54f),
                    1f to Color.White.copy(alpha = 0f)
                ),
                shape = buttonShape
            )
            .hazeSource(state = contentHazeState)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the preview is blurred by 30.dp and shimmer is turned off, so the spinner
        // drawn over it stays readable.
        if (hasSource && coverModel != null) {
            LazyImage(
                coverModel,
                modifier = Modifier
                    .matchParentSize()
                    .then(if (loading) Modifier.blur(30.dp) else Modifier)
                    .hazeSource(state = contentHazeState),
                contentDescription = text,
                scale = ContentScale.Crop,
                shimmer = !loading,
                requestBuilder = {
                    crossfade(600)
                    if (isVideoFrame) videoFrameMillis(0L) else this
                }
            )
        }

        if (loading) {
            LoadingIndicator(Modifier.size(27.4.dp))
        } else if (coverModel == null) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                SourceEntryIconContent(type = type, enabled = hasSource)
                Text(
                    text = text,
                    maxLines = 1,
                    style = TextStyle(
                        color = if (hasSource) TextSecondary_75787E else TextImportant_F7F8FA.copy(alpha = 0.86f),
                        fontSize = 10.sp
                    )
                )
            }
        }
    }

    val onClear = state?.onClear
    // The badge is a sibling drawn after the tile, not inside it. With x 36.dp and a size of 20.dp
    // it reaches 56.dp, so it sticks 8.dp past the 48.dp tile's right edge. It stays hidden while
    // loading.
    if (hasSource && !loading && onClear != null) {
        Box(
            modifier = Modifier
                .offset(x = 36.dp, y = (-3).dp)
                .size(20.dp)
                .clip(CircleShape)
                .hazeEffect(state = contentHazeState, style = HazeMaterials.ultraThin()) {
                    noiseFactor = 0f
                }
                .border(
                    width = 1.dp,
                    color = Color.White.copy(alpha = 0.2f),
                    shape = CircleShape
                )
                .clickable(onClick = onClear),
            contentAlignment = Alignment.Center
        ) {
            LazyImage(
                R.drawable.ic_cancel_withe,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                colorFilter = ColorFilter.tint(Color.White),
                shimmer = false
            )
        }
    }
}

@Composable
private fun SourceEntryIconContent(type: SourceEntryType, enabled: Boolean) {
    when (type) {
        SourceEntryType.Video -> {
            LazyImage(
                R.drawable.ic_video,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(
                    if (enabled) TextSecondary_75787E
                    else TextImportant_F7F8FA.copy(alpha = 0.92f)
                )
            )
        }

        SourceEntryType.Link -> {
            LazyImage(
                R.drawable.ic_source_url,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(
                    if (enabled) TextSecondary_75787E
                    else TextImportant_F7F8FA.copy(alpha = 0.92f)
                )
            )
        }
    }
}

/**
 * When disabled, both the background and the arrow drop to half alpha, and the click is ignored.
 */
@Composable
internal fun SubmitCircleButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(color = TextImportant_F7F8FA.copy(alpha = if (enabled) 1f else 0.5f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "↑",
            style = TextStyle(
                color = Background_080C14.copy(alpha = if (enabled) 1f else 0.5f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun HotFollowEntryVideoCarousel(
    items: List<HotFollowExampleVideoItem>,
    pagerState: PagerState,
    videoModel: LazyVideoModel,
    itf: HotFollowEntryItf,
    modifier: Modifier = Modifier,
) {
    // The player is looked up from Koin's global context on every composition. The resume effect
    // does nothing on resume; it only pauses the player when the lifecycle pauses or the carousel
    // leaves composition.
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose { player.pause() }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(232.dp)
    ) {
        // With 106.dp of padding on each side and 164.dp pages, the snapped centre card is flanked
        // by its neighbours peeking in. Two extra pages on each side stay composed beyond the
        // viewport. A fling can move at most 6 pages, and a friction multiplier of 0.7 lets flings
        // run further. Keys include the page index, so two examples sharing a URL still get
        // distinct keys; the trailing card is keyed "more".
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 106.dp),
            pageSize = PageSize.Fixed(164.dp),
            beyondViewportPageCount = 2,
            pageSpacing = 28.dp,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(6),
                decayAnimationSpec = exponentialDecay(frictionMultiplier = 0.7f)
            ),
            key = { page -> items.getOrNull(page)?.resolvedVideoUrl?.let { "$page-$it" } ?: "more" },
            snapPosition = SnapPosition.Center
        ) { page ->
            // Cards tilt and sink the further they are from the centered page.
            val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
            // At rest, the centred page has offset 0: no tilt, no drop, and a lift of 20, so it
            // rises by 20.dp. A neighbour has distance 1: tilt 8.6°, drop 13 and lift about 7.6,
            // so it sits about 5.4.dp lower. Two pages away, distance 2 gives a drop of 13 and a
            // lift of about 0.4, so about 12.6.dp. Pages to the right tilt clockwise and pages to
            // the left tilt the other way.
            val distance = abs(pageOffset).coerceIn(0f, 2f)
            val progress = distance.coerceIn(0f, 1f)
            val rotation = (8.6f * progress + 0f) * -pageOffset.coerceIn(-1f, 1f)
            val dropOffset = 13f * progress * progress
            val liftOffset = exp(-(distance * distance) / 1.0368f) * 20f
            // zIndex 10 minus distance draws the centre card above its neighbours while they
            // overlap. The graphicsLayer transforms do not change layout, so page spacing is
            // unaffected.
            val cardModifier = Modifier
                .zIndex(10f - distance)
                .size(width = 164.dp, height = 219.dp)
                .graphicsLayer {
                    rotationZ = rotation
                    translationY = (dropOffset - liftOffset).dp.toPx()
                }
            // Any page index past the examples, which in practice is the last one, renders the
            // "more" card.
            val item = items.getOrNull(page)
            if (item != null) {
                HotFollowVideoCarouselCard(item, videoModel, itf, cardModifier)
            } else {
                HotFollowMoreVideoCard(itf::onMoreVideos, cardModifier)
            }
        }
    }
}

/**
 * Tapping anywhere on the card and tapping its glass button both call onExampleVideoClick with the
 * same item.
 */
@Composable
private fun HotFollowVideoCarouselCard(
    item: HotFollowExampleVideoItem,
    videoModel: LazyVideoModel,
    itf: HotFollowEntryItf,
    modifier: Modifier = Modifier,
) {
    val hazeState = rememberHazeState(blurEnabled = true)
    val shape = RoundedCornerShape(8.2.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .border(1.37.dp, Color.White.copy(alpha = 0.1f), shape)
            .clickable { itf.onExampleVideoClick(item) }
    ) {
        // Marked as a haze source, so the glass button placed over it blurs the playing video
        // behind it.
        LazyVideo(
            Modifier
                .fillMaxSize()
                .hazeSource(state = hazeState),
            videoModel,
            item.resolvedVideoUrl,
            ratio = 0.75f
        )
        HotFollowCarouselGlassButton(
            text = "做同款",
            hazeState = hazeState,
            onClick = { itf.onExampleVideoClick(item) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 11.dp)
        )
    }
}

/**
 * Only the glass button is clickable here; taps on the rest of the card do nothing.
 */
@Composable
private fun HotFollowMoreVideoCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hazeState = rememberHazeState(blurEnabled = true)
    Box(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
    ) {
        LazyImage(
            R.drawable.img_hot_follow_more_videos,
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(state = hazeState),
            contentDescription = "更多热门视频",
            scale = ContentScale.Crop
        )
        HotFollowCarouselGlassButton(
            text = "更多热门视频 ›",
            hazeState = hazeState,
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp)
        )
    }
}

/**
 * Blurs whatever its hazeState source draws behind it, clipped to the rounded shape. noiseFactor =
 * 0 removes the grain texture that the material would otherwise add.
 */
@Composable
private fun HotFollowCarouselGlassButton(
    text: String,
    hazeState: HazeState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(142.dp)
            .height(34.dp)
            .clip(RoundedCornerShape(11.dp))
            .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin()) {
                noiseFactor = 0f
            }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = TextImportant_F7F8FA,
                fontSize = 14.sp,
                fontWeight = FontWeight(500)
            )
        )
    }
}
