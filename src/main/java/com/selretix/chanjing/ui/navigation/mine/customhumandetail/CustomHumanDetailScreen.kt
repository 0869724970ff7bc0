/*
 * Renders the detail sheet for one custom digital person and binds it to the state holder rp. The
 * screen collects rp.state and like state, turns every button into an intent passed to
 * rp.handleIntent, and forwards rp.effects to onEffect. CustomHumanDetailPage picks between
 * content, an error message and a spinner. DetailContent stacks the title, the preview, the
 * matting controls and the action buttons. The preview picks its video and cover URLs from the
 * matting toggle and sizes itself from video size events sent by the injected player, falling back
 * to the item's stored dimensions.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.components.buttonBackground
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionNewBadge
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * Two disclaimer modes exist. When onRequestDisclaimer is non-null, the host shows the disclaimer
 * itself. When it is null, this screen draws AiWarnDialog and treats back as a decline. Every
 * branch that checks showDisclaimer also checks whether the callback is null, so the two modes
 * never overlap.
 */
@Composable
fun CustomHumanDetailScreen(
    rp: CustomHumanDetailRp,
    onEffect: (CustomHumanDetailEffect) -> Unit,
    onRequestDisclaimer: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    likeVm: LikeUnLikeViewModel = koinViewModel(),
    renderer: LazyVideoModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so the
    // page can show a stale state until the screen resumes.
    val state by rp.state.collectAsStateWithLifecycle()
    val likeState by likeVm.uiLikeState.collectAsStateWithLifecycle()
    // The effects collector below is keyed only on rp. Reading the lambda through this holder lets
    // it call the newest onEffect without restarting the collection when the caller passes a new
    // lambda.
    val currentOnEffect = rememberUpdatedState(onEffect)
    // Stays null until the detail provides a displayItem. It keys the like-state lookup and also
    // feeds the like and dislike submissions, where null becomes an empty string.
    val itemId = state.displayItem?.id
    // Back is always intercepted. While the built-in disclaimer dialog is up, back counts as
    // declining the disclaimer instead of closing the sheet.
    BackHandler(enabled = true) {
        if (state.showDisclaimer && onRequestDisclaimer == null) {
            rp.handleIntent(CustomHumanDetailIntent.DeclineDisclaimer)
        } else {
            rp.handleIntent(CustomHumanDetailIntent.Close)
        }
    }
    // Restarts only when itemId changes. A null or blank id skips both steps, so each distinct
    // non-blank id triggers one like-state fetch and one exposure report while this effect stays
    // in composition.
    LaunchedEffect(itemId) {
        val id = itemId.orEmpty().takeIf { it.isNotBlank() }
        if (id != null) {
            likeVm.obtainLikeState(1, id)
            Report.instance.reportEvent(DBAttributes("数字人预览页", "曝光", ""))
        }
    }
    // A new rp instance cancels the old collection and starts collecting the new one's effects.
    LaunchedEffect(rp) {
        rp.effects.collect { currentOnEffect.value(it) }
    }

    // Keyed on both values. The host callback fires when showDisclaimer turns true, and fires
    // again if a new callback instance arrives while it is still true.
    LaunchedEffect(state.showDisclaimer, onRequestDisclaimer) {
        if (state.showDisclaimer) {
            onRequestDisclaimer?.invoke()
        }
    }
    LifecycleResumeEffect(
        key1 = rp,
        key2 = state.styleExtensionEntry,
        key3 = state.styleExtensionEntryClicked
    ) {
        onPauseOrDispose {

        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null opinionType becomes -1. It matches neither 1 nor 0, so both feedback icons stay
        // enabled and unhighlighted.
        CustomHumanDetailPage(
            state = state,
            likeState = likeState.opinionType ?: -1,
            onClose = { rp.handleIntent(CustomHumanDetailIntent.Close) },
            onRetry = { rp.handleIntent(CustomHumanDetailIntent.RetryDetail) },
            onSelectTransparentBackground = {
                rp.handleIntent(CustomHumanDetailIntent.ToggleMatting)
            },
            onRemoveBackground = { rp.handleIntent(CustomHumanDetailIntent.RemoveBackground) },
            onCreateVideo = { rp.handleIntent(CustomHumanDetailIntent.CreateVideo) },
            onStyleExtensionClick = {
                if (state.showDisclaimer && onRequestDisclaimer != null) {
                    // While the disclaimer is still pending and the host owns it, tapping the
                    // style button asks for the disclaimer again instead of opening the style
                    // extension.
                    onRequestDisclaimer()
                } else {
                    rp.handleIntent(CustomHumanDetailIntent.OpenStyleExtension)
                }
            },
            onShare = { rp.handleIntent(CustomHumanDetailIntent.Share) },
            onLikeClick = {
                likeVm.submitLikeState(itemId.orEmpty(), 1, 1, null, null)
            },
            onDislikeClick = {
                likeVm.submitLikeState(itemId.orEmpty(), 1, 0, null, null)
            },
            renderer = renderer
        )
        // Submit maps to AgreeDisclaimer, reset maps to DeclineDisclaimer, and the trailing lambda
        // closes the sheet.
        if (state.showDisclaimer && onRequestDisclaimer == null) {
            AiWarnDialog(
                object : AigcInputItf {
                    override fun onSubmit() {
                        rp.handleIntent(CustomHumanDetailIntent.AgreeDisclaimer)
                    }

                    override fun onReset() {
                        rp.handleIntent(CustomHumanDetailIntent.DeclineDisclaimer)
                    }
                },
                true
            ) { rp.handleIntent(CustomHumanDetailIntent.Close) }
        }
    }
}

/**
 * Stateless page that draws only from its arguments. A non-null displayItem always wins, even when
 * state.detail is an Error. Without an item, an Error shows the message and anything else shows a
 * spinner. The background image and the close button are drawn in every case.
 */
@Composable
fun CustomHumanDetailPage(
    state: CustomHumanDetailState,
    likeState: Int,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onSelectTransparentBackground: () -> Unit,
    onRemoveBackground: () -> Unit,
    onCreateVideo: () -> Unit,
    onStyleExtensionClick: () -> Unit,
    onShare: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    renderer: LazyVideoModel
) {
    val displayItem = state.displayItem
    // The 544dp minimum keeps the sheet from collapsing while the spinner or the short error text
    // is the only content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 544.dp)
            .background(Color(0xFF171B22))
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so that the content and the close button are layered over it.
        Image(
            painter = painterResource(R.drawable.bg_create_digital_human_feedback),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        val successItem = displayItem
        if (successItem != null) {
            DetailContent(
                item = successItem,
                state = state,
                likeState = likeState,
                onSelectTransparentBackground = onSelectTransparentBackground,
                onRemoveBackground = onRemoveBackground,
                onCreateVideo = onCreateVideo,
                onStyleExtensionClick = onStyleExtensionClick,
                onShare = onShare,
                onLikeClick = onLikeClick,
                onDislikeClick = onDislikeClick,
                renderer = renderer
            )
        } else if (state.detail is UiState.Error) {
            // The retry button is offered only for the PERSON scope. For any other scope, takeIf
            // yields null and DetailUnavailable hides the button. Passing this BoxScope lets the
            // child center itself.
            DetailUnavailable(
                scope = this,
                message = state.detail.message,
                retry = onRetry.takeIf { state.args.scope == CustomHumanAssetScope.PERSON }
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center),
                color = Color.White.copy(alpha = 0.72f),
                strokeWidth = 2.dp
            )
        }

        // Declared after the content, so it draws above it. The 44dp box gives a larger touch
        // target than the 20dp icon.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 4.dp)
                .size(44.dp)
                .throttleClickable(onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_in_custom_dialog),
                contentDescription = "关闭",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF4E5969)
            )
        }
        if (state.args.firstSuccess && displayItem != null) {
            AndroidView(
                factory = { context ->
                    View(context)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(422.dp)
                    .align(Alignment.TopCenter),
                update = {
                }
            )
        }
    }
}

/**
 * Scrollable column, so a tall preview plus the matting and action rows can exceed the sheet
 * height without being clipped.
 */
@Composable
private fun DetailContent(
    item: CustomDigitalPersonItem,
    state: CustomHumanDetailState,
    likeState: Int,
    onSelectTransparentBackground: () -> Unit,
    onRemoveBackground: () -> Unit,
    onCreateVideo: () -> Unit,
    onStyleExtensionClick: () -> Unit,
    onShare: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    renderer: LazyVideoModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(20.dp))
        // firstSuccess switches the title between the congratulation lines and the plain name.
        DetailTitle(item = item, firstSuccess = state.args.firstSuccess)
        Spacer(Modifier.height(24.dp))
        DetailPreview(
            item = item,
            transparentBackground = state.mattingEnabled,
            likeState = likeState,
            onShare = onShare,
            onLikeClick = onLikeClick,
            onDislikeClick = onDislikeClick,
            renderer = renderer
        )
        Spacer(Modifier.height(12.dp))
        MattingSection(
            item = item,
            transparentBackground = state.mattingEnabled,
            mattingState = state.removeBackground,
            onSelectTransparentBackground = onSelectTransparentBackground,
            retryMatting = onRemoveBackground
        )
        ActionRow(
            styleExtensionEntry = state.styleExtensionEntry,
            showStyleExtensionNew = state.showStyleExtensionNew,
            onStyleExtensionClick = onStyleExtensionClick,
            onCreateVideo = onCreateVideo
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Two title layouts. The first-success variant builds both lines from a name cut to 6 characters,
 * each on one line. Otherwise the full name is centered in 260dp and may wrap to two lines before
 * ellipsizing.
 */
@Composable
private fun DetailTitle(item: CustomDigitalPersonItem, firstSuccess: Boolean) {
    if (firstSuccess) {
        // take(6) keeps at most six characters. An eight-character name shows only its first six,
        // and a three-character name is unchanged.
        val name = item.name.take(6)
        Text(
            text = "恭喜！「$name」已成功诞生",
            color = Color(0xFFF7F8FA),
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 27.sp,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "输入文案，就能生成「$name」出镜视频啦！",
            color = Color(0xFFF7F8FA),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    } else {
        Text(
            text = item.name,
            modifier = Modifier.width(260.dp),
            color = Color(0xFFF7F8FA),
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 27.sp,
            maxLines = 2
        )
    }
}

/**
 * Chooses what to show and how big to show it. Video wins over the cover image. The matting toggle
 * swaps in the transparent variants when they exist. The box size follows the measured aspect
 * ratio, clamped to 16:9. Share, like and dislike icons plus the AI watermark overlay the media.
 */
@Composable
fun DetailPreview(
    item: CustomDigitalPersonItem,
    transparentBackground: Boolean,
    likeState: Int,
    onShare: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    renderer: LazyVideoModel
) {
    val figure = item.useFigures
    // Blank strings count as missing. The transparent preview URL is preferred over the
    // transparent video URL.
    val transparentVideo = figure?.transparentPreviewUrl?.takeIf { it.isNotBlank() }
        ?: figure?.transparentVideoUrl?.takeIf { it.isNotBlank() }
    // The fallback order is item.newVideo, then the figure's preview video, then its origin video.
    val originalVideo = item.newVideo?.takeIf { it.isNotBlank() }
        ?: figure?.previewVideoUrl?.takeIf { it.isNotBlank() }
        ?: figure?.originVideoUrl?.takeIf { it.isNotBlank() }
    // With the transparent toggle on but no transparent video available, the original video is
    // shown, so the toggle never blanks the preview.
    val videoUrl = if (transparentBackground) transparentVideo ?: originalVideo else originalVideo
    val transparentCover = figure?.transparentCoverUrl?.takeIf { it.isNotBlank() }
    // item.picUrl is read without a null check, unlike the figure fields after it. Only blankness
    // moves the choice on to the figure's url and then picPath.
    val cover = item.picUrl.takeIf { it.isNotBlank() }
        ?: figure?.url?.takeIf { it.isNotBlank() }
        ?: figure?.picPath?.takeIf { it.isNotBlank() }
    // The same fallback applies as for the video. A missing transparent cover falls back to the
    // normal cover.
    val coverUrl = if (transparentBackground) transparentCover ?: cover else cover
    // In this function the player is used only to listen for size changes. Rendering itself goes
    // through renderer and LazyVideo.
    val player: Player = KoinJavaComponent.get(ExoPlayer::class.java)
    val videoAspectRatio = rememberDetailPreviewAspectRatio(
        videoUrl,
        item.width,
        item.height,
        player
    )
    // 预览宽高比最大为 16:9
    val previewAspectRatio = videoAspectRatio.coerceAtMost(1.7777778f)
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        // 232dp / 0.5625 is about 412.4dp, so an unconstrained box is always about 412dp tall. A
        // 9:16 video gets 232dp × 412dp. A 16:9 video would need 733dp, so on a 320dp maxWidth it
        // becomes 320dp × 180dp.
        val targetWidth = minOf(
            maxWidth,
            232.dp / 0.5625f * previewAspectRatio
        )
        Box(
            modifier = Modifier
                .width(width = targetWidth)
                .aspectRatio(ratio = previewAspectRatio)
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color.White.copy(alpha = 0.06f)),
            contentAlignment = Alignment.TopStart
        ) {
            // When both the video and the cover are blank, only the tinted rounded box is shown
            // under the icons.
            when {
                !videoUrl.isNullOrBlank() -> {
                    // LazyVideo receives the unclamped videoAspectRatio while the surrounding box
                    // uses the clamped previewAspectRatio.
                    LazyVideo(
                        Modifier.fillMaxSize(),
                        renderer,
                        videoUrl,
                        coverUrl,
                        true,
                        1.7777778f,
                        videoAspectRatio
                    )
                }

                !coverUrl.isNullOrBlank() -> {
                    LazyImage(
                        coverUrl,
                        Modifier.fillMaxSize(),
                        scale = ContentScale.Fit
                    )
                }
            }
            // Overlaid on the top-end corner of the preview inside a fixed 28dp-wide column.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .width(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                FeedbackIcon(
                    icon = R.drawable.ic_feedback_fx_active,
                    description = "分享",
                    enabled = true,
                    onClick = onShare
                )
                Spacer(Modifier.height(8.dp))
                // The icon for the current opinion is highlighted and disabled. A value of 1
                // blocks a second like and 0 blocks a second dislike, while switching to the other
                // opinion stays possible.
                FeedbackIcon(
                    icon = if (likeState == 1) {
                        R.drawable.ic_feedback_zan_in_like
                    } else {
                        R.drawable.ic_feedback_zan
                    },
                    description = "点赞",
                    enabled = likeState != 1,
                    onClick = onLikeClick
                )
                Spacer(Modifier.height(8.dp))
                FeedbackIcon(
                    icon = if (likeState == 0) {
                        R.drawable.ic_feedback_cai_in_dislike
                    } else {
                        R.drawable.ic_feedback_cai
                    },
                    description = "点踩",
                    enabled = likeState != 0,
                    onClick = onDislikeClick
                )
            }
            // Declared last, so it draws above the video and the feedback icons across the whole
            // preview.
            ComplianceLabelComposeUI.AiWaterMaskItem(Modifier.matchParentSize())
        }
    }
}

/**
 * Returns the display aspect ratio, width divided by height. It is taken from the player's
 * reported video size when that is usable, otherwise from the item's stored width and height, and
 * otherwise defaults to 0.5625, which is 9:16.
 */
@Composable
fun rememberDetailPreviewAspectRatio(
    videoUrl: String?,
    width: Int,
    height: Int,
    player: Player
): Float {
    // Keyed on the URL and the player, so switching videos resets the size to UNKNOWN instead of
    // keeping the previous video's ratio.
    var videoSize by remember(videoUrl, player) {
        mutableStateOf(VideoSize.UNKNOWN)
    }
    // Without a video URL no listener is attached, and the ratio comes from the fallbacks below.
    if (!videoUrl.isNullOrBlank()) {
        // The listener exists only between resume and pause. Size changes reported while paused
        // are missed, but the last known size stays in state.
        LifecycleResumeEffect(videoUrl, player) {
            val listener = object : Player.Listener {
                override fun onVideoSizeChanged(newSize: VideoSize) {
                    videoSize = newSize
                }
            }
            player.addListener(listener)
            onPauseOrDispose {
                player.removeListener(listener)
            }
        }
    }
    // Multiplying by pixelWidthHeightRatio corrects for non-square pixels: 1080x1920 at 1.0 gives
    // 0.5625. For UNKNOWN the width and height are 0, so the result is 0/0 = NaN.
    val ratio = (videoSize.width.toFloat() * videoSize.pixelWidthHeightRatio) / videoSize.height
    // NaN, infinity, zero and negative results are rejected. A 720x1280 item then gives 0.5625,
    // and an item with a zero dimension also gets the 0.5625 default.
    return ratio.takeIf {
        it.isFinite() && it > 0
    } ?: if (width > 0 && height > 0) width.toFloat() / height.toFloat() else 0.5625f
}

/**
 * Takes the parent BoxScope as a parameter instead of as a receiver. That lets the column center
 * itself inside the page's Box.
 */
@Composable
private fun DetailUnavailable(
    scope: BoxScope,
    message: String,
    retry: (() -> Unit)?
) {
    Column(
        modifier = scope.run {
            Modifier.align(Alignment.Center)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = message,
            color = Color(0xFFC9CDD4),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // A null retry, which happens for non-PERSON scopes, shows only the message.
        if (retry != null) {
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = Color.White.copy(alpha = 0.1f))
                    .throttleClickable(onClick = retry)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                text = "重试",
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * A disabled icon is not clickable and is dimmed only to 0.9 alpha, so the highlighted current
 * opinion stays clearly visible.
 */
@Composable
private fun FeedbackIcon(
    icon: Int,
    description: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Image(
        modifier = Modifier
            .size(28.dp)
            .alpha(alpha = if (enabled) 1f else 0.9f)
            .clickable(enabled = enabled, onClick = onClick),
        painter = painterResource(icon),
        contentDescription = description,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Renders by item.transparentStatus. Status 2 shows the transparent-background toggle, 3 shows a
 * tappable failure image that retries, and 1 shows a progress line with a spinner. Status 0 or 11
 * gets the remove-background button from the separate check below. Any other value draws nothing.
 */
@Composable
private fun MattingSection(
    item: CustomDigitalPersonItem,
    transparentBackground: Boolean,
    mattingState: UiState<Unit>,
    onSelectTransparentBackground: () -> Unit,
    retryMatting: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        when (item.transparentStatus) {
            2 -> {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .throttleClickable(onClick = onSelectTransparentBackground),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        modifier = Modifier.size(
                            width = 28.dp,
                            height = 16.dp
                        ),
                        painter = painterResource(
                            id = if (transparentBackground) {
                                R.drawable.ic_custom_matting_checked
                            } else {
                                R.drawable.ic_custom_matting_unchecked
                            }
                        ),
                        contentDescription = null
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "透明背景",
                        color = Color(0xFF75787E),
                        fontSize = 12.sp
                    )
                }
                Spacer(Modifier.height(12.dp))
            }

            // The whole failure image is the retry target and calls the same handler as the
            // remove-background button.
            3 -> {
                Image(
                    modifier = Modifier
                        .size(
                            width = 138.dp,
                            height = 17.dp
                        )
                        .throttleClickable(onClick = retryMatting),
                    painter = painterResource(R.drawable.ic_custom_matting_failed),
                    contentDescription = "重试移除背景"
                )
                Spacer(Modifier.height(12.dp))
            }

            1 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "正在移除数字人背景",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    // Created inside the status-1 branch, so the infinite animation exists only
                    // while that branch is composed and stops when the status changes.
                    val rotationTransition = rememberInfiniteTransition(
                        label = "matting"
                    )
                    val rotation = rotationTransition.animateFloat(
                        initialValue = 0f,
                        targetValue = 360f,
                        animationSpec = infiniteRepeatable(
                            animation = keyframes {
                                durationMillis = 1000
                            },
                            repeatMode = RepeatMode.Restart
                        ),
                        label = "matting-rotation"
                    )
                    Spacer(Modifier.width(4.dp))
                    Image(
                        modifier = Modifier
                            .size(14.dp)
                            .rotate(degrees = rotation.value),
                        painter = painterResource(R.drawable.ic_custom_matting_loading),
                        contentDescription = null
                    )
                }
                Text(
                    text = "预计需要10分钟，完成时将会通知您",
                    color = Color(0xFF75787E),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(12.dp))
            }
        }
        // Kept outside the when, so it adds the button only for statuses 0 and 11.
        if (item.transparentStatus in arrayOf(0, 11)) {
            // While the removal request is Loading, the button is disabled and shows a spinner,
            // which blocks duplicate submissions.
            val isLoading = mattingState is UiState.Loading
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = btnBgSecondColor)
                    .throttleClickable(
                        enabled = !isLoading,
                        onClick = retryMatting
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = "移除数字人背景",
                        color = Color(0xFFC9CDD4),
                        fontSize = 15.sp
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * A null entry hides the style button, and create-video then fills the row. A non-null entry
 * always shows the button, but only Enabled makes it clickable, so Unknown and Disabled show a
 * dimmed, disabled button.
 */
@Composable
private fun ActionRow(
    styleExtensionEntry: CustomHumanStyleExtensionEntry?,
    showStyleExtensionNew: Boolean,
    onStyleExtensionClick: () -> Unit,
    onCreateVideo: () -> Unit
) {
    val enabled = styleExtensionEntry == CustomHumanStyleExtensionEntry.Enabled
    // The label feeds only the accessibility state description. Unknown uses a loading text,
    // Disabled uses its own reason, and Enabled or null set none.
    val topStatusLabel = when (styleExtensionEntry) {
        CustomHumanStyleExtensionEntry.Unknown -> "换造型能力加载中"
        is CustomHumanStyleExtensionEntry.Disabled -> styleExtensionEntry.reason
        CustomHumanStyleExtensionEntry.Enabled, null -> null
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (styleExtensionEntry != null) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = Color.White.copy(alpha = 0.06f))
                        .semantics {
                            // The state description is set only when a label exists. Disabled
                            // semantics are added for every state other than Enabled.
                            topStatusLabel?.let { stateDescription = it }
                            if (!enabled) disabled()
                        }
                        .throttleClickable(
                            enabled = enabled,
                            onClick = onStyleExtensionClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "换造型",
                        color = Color(0xFFC9CDD4).copy(alpha = if (enabled) 1f else 0.45f),
                        fontSize = 15.sp
                    )
                    if (showStyleExtensionNew) {
                        StyleExtensionNewBadge(Modifier.align(Alignment.TopEnd))
                    }
                }
            }
        }
        // Weight splits the row evenly with the style button when it is shown. Otherwise
        // fillMaxWidth takes the whole row.
        Box(
            modifier = Modifier
                .then(
                    if (styleExtensionEntry != null) {
                        Modifier.weight(1f)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
                .fillMaxHeight()
                .buttonBackground(true)
                .throttleClickable(onClick = onCreateVideo),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "创建视频",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 上报预览页点击事件
 */
fun reportPreviewClick(name: String) {
    // Uses the same page label as the exposure event sent when a detail item loads, with a click
    // action and the given name as the third value.
    val attributes = DBAttributes("数字人预览页", "点击", name)
    Report.instance.reportEvent(attributes)
}
