/*
 * Shows one template's detail page: its video (or cover image when there is no video), a card with
 * creator, model and prompt, and a bottom button that makes a same-style work. The page state
 * comes from AigcTplVideoRp flows, collected with lifecycle awareness. For non-team templates
 * (teamTemplateId is null), an activity-scoped AigcInputRp supplies user state and disclaimer
 * agreement. Team templates instead route rp.events through handleTplVideoEvent and confirm their
 * disclaimer through a ResultEffect keyed by a saved random key. The injected ExoPlayer's position
 * and duration are polled into remembered state, which a slider reads, and writes while the user
 * drags.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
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
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation3.runtime.result.ResultEffect
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.同款跟创详情页曝光
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcDisclaimerConfirmed
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.CustomVideoSlider
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.components.output.parseAspectRatio
import com.selretix.chanjing.ui.navigation.aigc.components.rememberAigcDisclaimerAction
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoEvent
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import unnamed.SameStyleClickAction

/**
 * Builds the whole screen for one AigcTplVideo route; video.teamTemplateId fixes team or non-team
 * behaviour for the life of the composable.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun AigcTplVideoScreen(video: AigcTplVideo) {
    val navigator = localNavController.current
    // The cast throws unless the host activity is a FragmentActivity. That activity is also the
    // view-model store owner for AigcInputRp and is passed to the make-same click action.
    val activity = LocalActivity.current as FragmentActivity
    // The route object is handed to Koin as a parameter, so the view model is built for this
    // specific template.
    val rp = koinViewModel<AigcTplVideoRp> { parametersOf(video) }
    val isTeam = video.teamTemplateId != null
    // Scoping AigcInputRp to the activity lets screens in the same activity share it. It is null
    // for team templates, and userState, the disclaimer agreement lambda, aigcInputItf and the
    // warning dialog all branch on that null.
    val inputRp = if (isTeam) null else koinViewModel<AigcInputRp>(viewModelStoreOwner = activity)
    val sharedTransitionScope = localSharedTransitionScope.current
    val animatedContentScope = LocalNavAnimatedContentScope.current
    // This screen never releases the player. It only pauses it on dispose, and only when the
    // player still holds this screen's media.
    val player = koinInject<ExoPlayer>()
    val mediaUrl by rp.mediaUrl.collectAsStateWithLifecycle()
    val mediaCoverUrl by rp.mediaCoverUrl.collectAsStateWithLifecycle()
    // The State object is kept alongside the delegated value because SameStyleClickAction receives
    // the State itself and can read the current template at click time.
    val tplState = rp.tpl.collectAsStateWithLifecycle()
    val tpl by tplState
    val shareState by rp.shareState.collectAsStateWithLifecycle()
    // Kept as a State for the same reason as tplState: it is passed whole to SameStyleClickAction.
    val appState = rp.tag.collectAsStateWithLifecycle()
    val app by appState
    val teamState by rp.teamState.collectAsStateWithLifecycle()
    val userState = if (inputRp != null) {
        inputRp.userState.collectAsStateWithLifecycle().value
    } else {
        null
    }
    // Falls back to tplId so the shared-bounds transition always has a key, even when the route
    // carries no sharedElementKey.
    val sharedKey = video.sharedElementKey ?: video.tplId
    // Saved across recreation. The holder itself is given to handleTplVideoEvent so that function
    // can set the key; while the key is non-null, a ResultEffect listens for a submit result under
    // it.
    val dialogResultKeyState = rememberSaveable { mutableStateOf<String?>(null) }
    var dialogResultKey by dialogResultKeyState
    // The agreement lambda always yields false for team templates, because there is no inputRp;
    // otherwise it returns inputRp.agreeDisclaimer().
    val disclaimerAction = rememberAigcDisclaimerAction {
        inputRp != null && inputRp.agreeDisclaimer()
    }
    val disclaimerVisible by disclaimerAction.visible.collectAsStateWithLifecycle()
    // A random key saved with rememberSaveable stays the same after recreation, so a disclaimer
    // result delivered under it still reaches this screen's ResultEffect.
    val teamDisclaimerResultKey = rememberSaveable { UUID.randomUUID().toString() }

    // Keyed on rp, so the collector restarts only if the view model instance changes; each share
    // message becomes a long toast.
    LaunchedEffect(rp) {
        rp.shareMessages.collectLatest { message ->
            longToast(message)
        }
    }

    // isTeam comes from the route and cannot change, so the effects inside this branch never enter
    // or leave composition mid-life.
    if (isTeam) {
        LaunchedEffect(rp, teamDisclaimerResultKey) {
            rp.events.collectLatest { event ->
                handleTplVideoEvent(event, navigator, teamDisclaimerResultKey, video, dialogResultKeyState)
            }
        }
        // When an AigcDisclaimerConfirmed result arrives under this screen's key, the view model
        // is told the team disclaimer was accepted.
        ResultEffect<AigcDisclaimerConfirmed>(teamDisclaimerResultKey) {
            rp.confirmTeamDisclaimer()
        }
    }

    // The ResultEffect exists only while a key is set. Clearing the key in the handler removes the
    // effect, so one submit result produces one toast.
    dialogResultKey?.let {
        // 创作确认弹框 返回结果
        ResultEffect<AigcDialogSubmitSuccess>(it) {
            dialogResultKey = null
            longToast("作品生成中，可前往 历史记录 查看")
        }
    }

    // A new object is created on every recomposition. It forwards submit to
    // disclaimerAction.confirm and reset to disclaimerAction.dismiss, and serves as the callback
    // target of the warning dialog below.
    val aigcInputItf: AigcInputItf? = if (inputRp != null) {
        object : AigcInputItf {
            override fun onSubmit() {
                disclaimerAction.confirm()
            }

            override fun onReset() {
                disclaimerAction.dismiss()
            }
        }
    } else {
        null
    }

    // Keyed on the template id, so the exposure event 同款跟创详情页曝光 is reported once per distinct
    // non-empty id, with optValue set to that id; a null or empty id reports nothing.
    LaunchedEffect(tpl?.id) {
        if (!tpl?.id.isNullOrEmpty()) {
            同款跟创详情页曝光.copy(optValue = tpl?.id ?: "").reportEvent()
        }
    }

    // System back takes the same path as the top-left back button.
    BackHandler {
        navigator.goBack()
    }

    // A blank aspectRatio counts as missing. The team's cached direction is then used instead: for
    // example "vertical" becomes 9/16 = 0.5625. If neither exists the ratio is null, so LazyVideo
    // gets no ratio and the cover falls back to 0.75.
    val aspectRatioText = tpl?.aspectRatio?.takeIf { it.isNotBlank() }
    val tplAspectRatio: Float? = if (aspectRatioText != null) {
        aspectRatioText.parseAspectRatio()
    } else {
        teamState.cachedItem?.ref?.direction?.toAspectRatio()
    }

    // Playback progress, reset whenever the media changes
    val positionMs = remember(mediaUrl) { mutableLongStateOf(0L) }
    val durationMs = remember(mediaUrl) { mutableLongStateOf(0L) }
    // While true, the polling loop stops overwriting positionMs, and the slider shows
    // seekPositionMs instead.
    var isSeeking by remember(mediaUrl) { mutableStateOf(false) }
    val seekPositionMs = remember(mediaUrl) { mutableLongStateOf(0L) }

    // Compares the player's current item URI string with this screen's URL. This keeps polling
    // from feeding this slider once the player has moved on to other media.
    val isCurrentMedia = {
        player.currentMediaItem?.localConfiguration?.uri?.toString() == mediaUrl
    }

    // onDispose captures the mediaUrl of its own effect. So when the URL changes or the screen
    // leaves, the player is paused only if it still plays that URL.
    DisposableEffect(mediaUrl) {
        onDispose {
            if (player.currentMediaItem?.localConfiguration?.uri?.toString() == mediaUrl) {
                player.pause()
            }
        }
    }

    // The UTC zone makes a Date built from an elapsed millisecond count print as elapsed minutes
    // and seconds, not local clock time; for example 75_000 ms prints "01:15".
    val secTimeFmt = remember {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    // Shared bounds go on whichever of the video or the cover is shown, so the transition always
    // lands on the media area.
    val sharedModifier = with(sharedTransitionScope) {
        Modifier
            .fillMaxWidth()
            .sharedBounds(rememberSharedContentState(sharedKey), animatedContentScope)
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Background_080C14)
    ) {
        // The 68dp bottom padding equals the make button's 44dp height plus its 12dp top and
        // bottom padding, so the scrolled content never ends underneath the button.
        Column(
            Modifier
                .navigationBarsPadding()
                .padding(bottom = 68.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Video wins when a URL exists; otherwise the cover image is shown if non-empty; with
            // neither, no media area is drawn.
            if (mediaUrl.isNotEmpty()) {
                // Tapping anywhere on the video toggles playWhenReady with no ripple, matching the
                // play/pause button.
                LazyVideo(
                    modifier = sharedModifier
                        .clipToBounds()
                        .background(Background_080C14)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { player.playWhenReady = !player.playWhenReady },
                    url = mediaUrl,
                    cover = mediaCoverUrl.takeIf { it.isNotBlank() },
                    keepAspectRatio = true,
                    ratio = tplAspectRatio,
                ) { decorations ->
                    // The controls show once the video's first frame is on screen.
                    val controlsVisible = decorations.isReady
                    // Restarts whenever the URL, readiness or playing flag changes. Duration is
                    // clamped at 0 because ExoPlayer reports a negative value while duration is
                    // unknown. When paused, the loop does one refresh and breaks; while playing it
                    // refreshes every 500 ms until the player no longer holds this media.
                    LaunchedEffect(mediaUrl, controlsVisible, decorations.isPlaying) {
                        while (isActive && isCurrentMedia()) {
                            durationMs.longValue = player.duration.coerceAtLeast(0L)
                            if (!isSeeking) {
                                positionMs.longValue = player.currentPosition
                            }
                            if (!decorations.isPlaying) break
                            delay(500L)
                        }
                    }
                    // A 90dp scrim fades from transparent to 80% black under the controls.
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(90.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Black.copy(alpha = 0f),
                                        Color.Black.copy(alpha = 0.8f),
                                    )
                                )
                            )
                    )
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .sizeIn(minHeight = 62.dp)
                            .padding(bottom = 22.dp)
                    ) {
                        // The play/pause button and the time readout below are mutually exclusive:
                        // dragging the slider swaps the button for the time text.
                        if (controlsVisible && !isSeeking) {
                            IconButton(
                                onClick = { player.playWhenReady = !player.playWhenReady },
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .size(40.dp)
                                    .align(Alignment.CenterStart),
                            ) {
                                LazyImage(
                                    if (decorations.isPlaying) R.mipmap.ic_pause else R.mipmap.ic_play,
                                    modifier = Modifier.size(32.dp),
                                    contentDescription = "player",
                                    colorFilter = ColorFilter.tint(Color.White),
                                )
                            }
                        }
                        if (isSeeking && controlsVisible) {
                            val currentMs = if (isSeeking) {
                                seekPositionMs.longValue
                            } else {
                                positionMs.longValue
                            }
                            // Formatting is remembered per millisecond value, so it reruns only
                            // when the shown position or duration changes.
                            val currentText = remember(currentMs) { secTimeFmt.formatElapsed(currentMs) }
                            val totalText = remember(durationMs.longValue) {
                                secTimeFmt.formatElapsed(durationMs.longValue)
                            }
                            Row(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .height(32.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = "$currentText ",
                                    modifier = Modifier.wrapContentSize(),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(
                                    text = "/ $totalText",
                                    modifier = Modifier.wrapContentSize(),
                                    color = TextImportant_F7F8FA.copy(alpha = 0.5f),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                    // The first lambda enters seeking mode with the dragged position. The second
                    // seeks the player there and copies that position into positionMs, so the
                    // slider does not jump back before the next poll.
                    CustomVideoSlider(
                        if (isSeeking) seekPositionMs.longValue else positionMs.longValue,
                        durationMs.longValue,
                        isSeeking,
                        {
                            isSeeking = true
                            seekPositionMs.longValue = it
                        },
                        {
                            player.seekTo(seekPositionMs.longValue)
                            positionMs.longValue = seekPositionMs.longValue
                            isSeeking = false
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(30.dp)
                            .offset(y = 14.dp),
                    )
                    // The local copy allows a smart cast of the delegated tpl. createdAt is
                    // multiplied by 1000, turning seconds into milliseconds, and the AI watermark
                    // overlays the video when there is no template yet or that time falls outside
                    // the display window.
                    val currentTpl = tpl
                    if (currentTpl == null || !ComplianceLabelUtil.isWithinDisplayWindow(currentTpl.createdAt * 1000L)) {
                        ComplianceLabelComposeUI.AiWaterMaskMediaItem(
                            Modifier.matchParentSize(),
                            mediaUrl,
                            "video",
                        )
                    }
                }
            } else if (mediaCoverUrl.isNotEmpty()) {
                // Without a known ratio the cover uses 0.75, a 3:4 portrait box.
                LazyImage(
                    mediaCoverUrl,
                    modifier = sharedModifier
                        .aspectRatio(tplAspectRatio ?: 0.75f)
                        .background(Background_080C14),
                    contentDescription = "模板封面",
                )
            }

            // Non-team pages always show the card; team pages show it only once teamState is
            // ready.
            val showInfoCard = !isTeam || teamState.ready
            if (showInfoCard) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .padding(12.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "创作信息",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = TextImportant_F7F8FA,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        // An empty string stands for a missing avatar, so no placeholder image is
                        // drawn.
                        val creatorAvatar = tpl?.creatorAvatar ?: ""
                        if (creatorAvatar.isNotEmpty()) {
                            LazyImage(
                                creatorAvatar,
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(3.4.dp)),
                                contentDescription = "创作者头像",
                            )
                        }
                        // The model pill, and the spacer before it, appear only when a model name
                        // exists.
                        val modelName = tpl?.modelName ?: ""
                        if (modelName.isNotEmpty()) {
                            Spacer(Modifier.width(8.dp))
                            Row(
                                modifier = Modifier
                                    .height(28.dp)
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(Color.White.copy(alpha = 0.06f))
                                    .padding(horizontal = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Only the model name is required; a missing model cover just
                                // drops the icon and its 4dp gap.
                                val modelCover = tpl?.modelCover ?: ""
                                if (modelCover.isNotEmpty()) {
                                    LazyImage(
                                        modelCover,
                                        modifier = Modifier
                                            .size(16.dp)
                                            .clip(CircleShape),
                                        contentDescription = "大模型",
                                    )
                                    Spacer(Modifier.width(4.dp))
                                }
                                Text(
                                    text = modelName,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = TextStyle(
                                        color = TextImportant_F7F8FA,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(Color.White.copy(alpha = 0.06f))
                    )
                    Spacer(Modifier.height(12.dp))
                    // A null prompt renders as empty text, so the card keeps its layout.
                    Text(
                        text = tpl?.refPrompt ?: "",
                        style = TextStyle(
                            color = Color(0xFF75787E),
                            fontSize = 14.sp,
                            lineHeight = 21.sp,
                        ),
                    )
                }
            }
        }

        // Covers the scroll content only for team pages with nothing cached that are loading or
        // have failed: a spinner while loading, otherwise the error and an optional retry. It is
        // drawn before the back button, so back stays reachable on top.
        if (isTeam && teamState.cachedItem == null && (teamState.loading || teamState.error != null)) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Background_080C14),
                contentAlignment = Alignment.Center,
            ) {
                if (teamState.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = teamState.error ?: "",
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = Color(0xFFC9CDD4),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        // Retry is offered only when the view model marks the error as retryable;
                        // tapping it calls retryTeamDetail.
                        if (teamState.retryable) {
                            Spacer(Modifier.height(12.dp))
                            Text(
                                text = "重试",
                                modifier = Modifier.clickable(onClick = rp::retryTeamDetail),
                                color = Color.White,
                                fontSize = 14.sp,
                            )
                        }
                    }
                }
            }
        }

        // Declared after the overlay and content, so it draws above them both.
        IconButton(
            onClick = { navigator.goBack() },
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 14.dp, top = 8.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.Black.copy(alpha = 0.3f),
                contentColor = TextImportant_F7F8FA,
            ),
            shape = CircleShape,
        ) {
            Icon(painterResource(R.mipmap.ic_back), contentDescription = null)
        }

        // The share button exists only when shareContent is available. Clicks are throttled to one
        // per 3000 ms and disabled while a share is in progress.
        if (shareState.content != null) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 8.dp, end = 14.dp)
                    .size(48.dp)
                    .throttleClickable(
                        enabled = !shareState.sharing,
                        indication = null,
                        interval = 3000,
                        onClick = rp::shareToWechat,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    Modifier
                        .size(40.dp)
                        .background(Color.Black.copy(alpha = 0.3f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    LazyImage(
                        R.mipmap.ic_share_wechat,
                        modifier = Modifier.size(24.dp),
                        contentDescription = "分享到微信",
                    )
                }
            }
        }

        // Uses the fixed default label when either the tag or its makeBtnText is null.
        val makeBtnText = app?.makeBtnText ?: "做同款"
        // && binds tighter than ||, so a non-team page is always enabled; a team page needs ready
        // and no action loading.
        val makeEnabled = !isTeam || teamState.ready && !teamState.actionLoading
        // The click action is rebuilt each recomposition from the current states, the disclaimer
        // action and the user state.
        GradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .fillMaxWidth()
                .height(44.dp),
            text = makeBtnText,
            onClick = SameStyleClickAction(isTeam, rp, activity, tplState, appState, navigator, video, disclaimerAction, userState),
            enabled = makeEnabled,
        )

        // Only non-team users who have not agreed to the disclaimer see this dialog, and only
        // while disclaimerAction reports it visible. Dismissing it calls onReset, which dismisses
        // the action.
        if (!isTeam && userState != null && !userState.aigcAgreeDisclaimer && disclaimerVisible && aigcInputItf != null) {
            Dialog(
                onDismissRequest = aigcInputItf::onReset,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false,
                ),
            ) {
                // The trailing callback confirms through onSubmit, which confirms the disclaimer
                // action.
                AiWarnDialog(aigcInputItf, true) {
                    aigcInputItf.onSubmit()
                }
            }
        }
    }
}

/**
 * mm:ss wraps after an hour, so whole hours are prepended; for example 3_725_000 ms gives hours 1
 * and "02:05", printed as "1:02:05".
 */
private fun SimpleDateFormat.formatElapsed(ms: Long): String {
    val hours = ms / 3_600_000L
    return (if (hours > 0) "$hours:" else "") + format(Date(ms))
}

/**
 * Matches case-insensitively: "horizontal" gives 16/9 ≈ 1.778, "vertical" gives 9/16 = 0.5625, and
 * any other text goes to parseAspectRatio.
 */
fun String.toAspectRatio(): Float {
    return when {
        equals("horizontal", ignoreCase = true) -> 16f / 9f
        equals("vertical", ignoreCase = true) -> 9f / 16f
        else -> this.parseAspectRatio()
    }
}
