/*
 * Shows a bottom-sheet dialog with a digital human's name, a sized preview video, a membership
 * badge, a favourite toggle, a watermark and an action button that closes the sheet. The caller
 * must assign mEditorDPModel before the dialog builds its content; otherwise the dialog dismisses
 * itself at once. setComposeContent wires the dialog as lifecycle owner and the activity as
 * view-model owner, then MainUI lays out the sheet and drives the injected ExoPlayer through a
 * LifecycleResumeEffect. The fragment's onPause, onResume and onStop callbacks also pause, resume
 * and stop that same player.
 */
package com.selretix.chanjing.ui.navigation.material.human

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.buttonBackground
import com.selretix.chanjing.ui.components.customShimmer
import com.selretix.chanjing.ui.dialog.BaseBottomScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import com.selretix.chanjing.ui.common.ext.toPxInCompose
import com.selretix.lib_base.util.ext.getScreenWidth
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Full-screen bottom dialog whose content is built in Compose; the player it holds is driven both
 * from MainUI and from the fragment lifecycle overrides below.
 */
class PubHumanDetailBottomDialog : BaseBottomScreenComposeDialog() {
    /**
     * Obtained from Koin when the dialog is constructed; the effect in MainUI attaches it to the
     * inflated PlayerView and gives it a media item.
     */
    private val exoPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    /**
     * Must be set before the dialog builds its content; MainUI reads the name, sizes, URLs, grade,
     * fav flag and id from it.
     */
    lateinit var mEditorDPModel: EditorDPModel
    var from: String = ""
    override fun setComposeContent(view: ComposeView) {
        // Guards the lateinit read below, so showing the dialog without a model closes it instead
        // of throwing.
        if (!::mEditorDPModel.isInitialized) {
            dismiss()
            return
        }
        view.setContent {
            // The dialog itself is the lifecycle owner, so LifecycleResumeEffect follows this
            // dialog's resume and pause; the activity is the view-model owner, so koinViewModel in
            // MainUI resolves a view model scoped to the activity.
            CompositionLocalProvider(
                LocalLifecycleOwner provides this,
                LocalViewModelStoreOwner provides requireActivity(),
            ) {
                // The transparent full-screen layer dismisses on tap; MainUI's root consumes its
                // own clicks with an empty handler, so only taps outside the sheet reach this one.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .throttleClickable { dismiss() },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Bottom alignment pins the sheet to the screen's lower edge while the rest of
                    // the layer stays empty.
                    MainUI(humanItem = mEditorDPModel)
                }
            }
        }
    }

    override fun configureDialog(config: DialogConfig) {
        // Uses the full display height so the outer tap-to-dismiss layer covers the whole screen.
        config.height = requireContext().resources.displayMetrics.heightPixels
        config.cancellable = false
        config.canceledOnTouchOutside = true
    }

    /**
     * Builds the sheet for one model. It sizes the preview from the figure's dimensions and plays
     * a preview URL, switching to a second URL on a network error. A shimmer shows until the first
     * video frame renders. Then it reveals the gradient layer and the favourite button.
     */
    @Composable
    fun MainUI(
        humanItem: EditorDPModel,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(interactionSource = null, indication = null) { }
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(Color(0xFF171B22))
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Decorative header image drawn first, so the close icon and the column below paint
            // over it.
            Image(
                painter = painterResource(id = R.drawable.icon_pub_human_detail_top_bg),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillBounds
            )

            // Explicit close control; it dismisses the same way as tapping outside the sheet.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "关闭",
                modifier = Modifier
                    .padding(top = 20.dp, end = 16.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .throttleClickable { dismiss() },
                tint = Color(0xFF4E5969)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = humanItem.name,
                    modifier = Modifier.width(260.dp),
                    color = Color(0xFFF7F8FA),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 27.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Figure data is optional; when it is null the model's own width and height are
                // used, and both URLs below fall back to empty strings.
                val picSourceData = humanItem.getUseFigures()
                val fw = picSourceData?.width ?: humanItem.width
                val fh = picSourceData?.height ?: humanItem.height
                val maxSpecifiedDp = 232.dp
                val density = LocalDensity.current
                var personWidth: Dp = maxSpecifiedDp
                // Landscape figures get the screen width minus 40dp. For example, on a 360dp-wide
                // screen personWidth becomes 320dp.
                if (fw > fh) {
                    personWidth = with(density) { (requireActivity().getScreenWidth() - 40.dp.toPx()).toDp() }
                } else {
                    // Portrait or square figures start at 232dp wide and shrink only if that would
                    // be taller than 413dp. For 1080x1920, 232/1080*1920 is about 412.4dp, so the
                    // width stays 232dp. For 720x1600 it is about 515.6dp, so this branch runs.
                    if (maxSpecifiedDp / fw * fh > 413.dp) {
                        // Solves for the width that makes the height exactly 413dp. For 720x1600
                        // that is 413*720/1600, about 185.9dp.
                        personWidth = 413.dp * fw / fh
                    }
                }
                // Keeps the figure's aspect ratio. For example, 185.9dp wide at 720x1600 gives
                // 413dp, and 320dp wide at 1920x1080 gives 180dp.
                val personHeight: Dp = personWidth / fw * fh
                Box(
                    modifier = Modifier
                        // the first size() caps the width at 232dp
                        .size(width = maxSpecifiedDp, height = personHeight)
                        .size(width = personWidth, height = personHeight)
                        .clip(RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The preview play URL is tried first; the item preview video URL is the
                    // fallback used after a network error.
                    val picUrl = picSourceData?.previewPlayUrl ?: ""
                    val url = picSourceData?.itemPreviewVideoUrl ?: ""
                    // Keyed on the model id, so a different model starts again from its preview
                    // URL while the same model keeps any switch to the fallback.
                    val videoPlayUrl = remember(humanItem.id) { mutableStateOf(picUrl) }
                    // Serialises the whole model with a Moshi instance from Koin and logs it. This
                    // runs on every recomposition of this box, along with the size and URL lines
                    // below.
                    Timber.tag("@QQ").d(
                        "humanItem=" + KoinJavaComponent.get<Moshi>(Moshi::class.java)
                            .adapter(EditorDPModel::class.java).toJson(humanItem)
                    )
                    Timber.tag("@QQ").d("${fw}*${fh} videoPlayUrl=${videoPlayUrl.value}")
                    Timber.tag("@QQ").d("url=${humanItem.url}")
                    Timber.tag("@QQ").d("picUrl=${humanItem.picUrl}")
                    // True until the player renders its first frame; it decides between the
                    // shimmer and the gradient layer plus favourite button.
                    val loading = remember(humanItem.id) { mutableStateOf(true) }
                    // Inflated once per composition and not keyed, so the same PlayerView survives
                    // URL changes and is reattached to the player by each run of the effect.
                    val playerView = remember {
                        LayoutInflater.from(context).inflate(R.layout.player_view, null) as PlayerView
                    }
                    // Runs on resume and again whenever the URL state changes. Each run attaches
                    // the view, loads the URL from position 0 and plays. The cleanup removes this
                    // run's listener and detaches the view, so one run's listener never lingers
                    // into the next.
                    LifecycleResumeEffect(videoPlayUrl.value) {
                        val listener = object : Player.Listener {
                            // Only connection-failure and connection-timeout codes switch URLs;
                            // any other playback error leaves the state unchanged. If the fallback
                            // itself fails, it writes an equal string, the state does not change,
                            // and the effect is not restarted.
                            override fun onPlayerError(error: PlaybackException) {
                                // on a network failure switch to the fallback url
                                if (listOf(
                                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                                    ).contains(error.errorCode)
                                ) {
                                    // Changing this state restarts the effect above with the
                                    // fallback URL.
                                    videoPlayUrl.value = url
                                }
                            }

                            override fun onRenderedFirstFrame() {
                                super.onRenderedFirstFrame()
                                // The first rendered frame ends the loading state, swapping the
                                // shimmer for the gradient layer and favourite button.
                                loading.value = false
                            }
                        }
                        playerView.player = exoPlayer
                        exoPlayer.addListener(listener)
                        // An empty URL string, when the figure data is missing, is still passed to
                        // the player as a URI.
                        val playItem = MediaItem.Builder().setUri(videoPlayUrl.value.toUri())
                        exoPlayer.setMediaItem(playItem.build())
                        exoPlayer.prepare()
                        // Seeking to 0 makes every resume restart the preview from the beginning.
                        exoPlayer.seekTo(0)
                        exoPlayer.play()
                        // Runs on pause as well as on dispose, so a paused dialog holds no
                        // listener.
                        onPauseOrDispose {
                            exoPlayer.removeListener(listener)
                            playerView.player = null
                        }
                    }
                    // Shown only after the first frame. The gradient runs from top-left to
                    // bottom-right, with a half-transparent white band between two transparent
                    // ends.
                    if (!loading.value) {
                        AndroidView(factory = { context ->
                            View(context).apply {
                                background = GradientDrawable().apply {
                                    orientation = GradientDrawable.Orientation.TL_BR
                                    colors = intArrayOf(0x00FFFFFF, 0x80ffffff.toInt(), 0x00FFFFFF)
                                }
                                // A top-left pivot makes the 6.2x scale in update grow the view
                                // rightward and downward from the box corner. The box clips the
                                // overflow because of its rounded-corner clip.
                                pivotX = 0f
                                pivotY = 0f
                            }
                        }, modifier = Modifier.matchParentSize(), update = {
                            it.scaleX = 6.2f
                            it.scaleY = 6.2f
                        })
                    }
                    // Composed after the gradient view, so within this box it draws above it.
                    AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 8.dp, top = 8.dp),
                    ) {
                        // Membership badge shown only when grade equals 1.
                        if (humanItem.grade == 1) {
                            Box(
                                modifier = Modifier
                                    .width(28.dp)
                                    .height(16.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Color(0x80434343)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "会员",
                                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.5.dp),
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 15.sp,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                    // The favourite button appears only after the first frame has rendered.
                    if (!loading.value) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 8.dp, end = 8.dp), contentAlignment = Alignment.TopStart
                        ) {
                            Box(modifier = Modifier.size(28.dp)) {
                                val scope = rememberCoroutineScope()
                                // Resolved against the activity provided as view-model owner in
                                // setComposeContent.
                                val viewModel: PubHumanViewModel = koinViewModel()
                                // Seeded once from the model's fav field, where 1 means
                                // favourited, and not keyed. After that, only a successful request
                                // changes it.
                                val favFlag = remember { mutableStateOf(humanItem.fav == 1) }
                                Box(modifier = Modifier
                                    .width(28.dp)
                                    .height(28.dp)
                                    .clickable(interactionSource = null, indication = null) {
                                        scope.launch {
                                            // Sends the current flag as 1 or 0 together with the
                                            // model id, and suspends until the view model reports
                                            // success or failure.
                                            val succ = viewModel.changePublicDigitalPersonFav(id = humanItem.id, fav = if (favFlag.value) 1 else 0)
                                            if (!succ) {
                                                toast("收藏失败")
                                            } else {
                                                // The icon flips only after a successful call; a
                                                // failure shows a toast and leaves the state as it
                                                // was.
                                                favFlag.value = !favFlag.value
                                            }
                                        }
                                    }, contentAlignment = Alignment.Center) {
                                    // Translucent dark backdrop behind the icon; its blur applies
                                    // to this box's own drawing.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(6.dp))
                                            .background(Color(0x4D000000))
                                            .blur(4.dp)
                                    ) {}
                                    Image(
                                        painter = painterResource(id = if (favFlag.value) R.drawable.icon_pub_human_fav_s else R.drawable.icon_pub_human_fav),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width(16.dp)
                                            .height(16.dp),
                                        contentScale = ContentScale.FillBounds
                                    )
                                }
                            }
                        }
                    }

                    // Placeholder shimmer covering the preview area while loading is true.
                    if (loading.value) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .customShimmer()
                        ) {
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(Color.White.copy(alpha = 0.06f))
                            )
                        }
                    }
                    // Given 232dp as width and personHeight as height in pixels, matching the
                    // preview box's width cap from its first size modifier.
                    ComplianceLabelComposeUI.AiWaterMaskItem(
                        modifier = Modifier.align(Alignment.TopStart),
                        boxWidth = 232.dp.toPxInCompose(),
                        boxHeight = personHeight.toPxInCompose()
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The primary action button closes the dialog when tapped.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 20.dp)
                        .buttonBackground(true)
                        .throttleClickable { dismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "创建视频",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    /**
     * Returns the same player instance this dialog drives.
     */
    fun getExoPlayer(): ExoPlayer {
        return exoPlayer
    }

    /**
     * Pauses playback; on pause the effect's cleanup also removes its listener and detaches the
     * view.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    /**
     * Resumes playback; on resume the effect also reruns and restarts the media from position 0.
     */
    override fun onResume() {
        super.onResume()
        exoPlayer.play()
    }

    /**
     * Stopping releases the loaded media, which is why the effect calls prepare again before
     * playing on the next resume.
     */
    override fun onStop() {
        super.onStop()
        exoPlayer.stop()
    }
}
