/*
 * Shows a centered dialog fragment whose Compose content plays a video from the "videoUrl"
 * argument, with a title above it and an action button below it. onCreateCompose passes that URL
 * to VideoPlayerDialog, which gets an ExoPlayer from Koin and loads the media once. It then sets
 * playWhenReady from the fragment's RESUMED state. A PlayerView bound to the same player appears
 * after a short delay. The close icon and the button both end in dismiss, and leaving composition
 * stops the player.
 */
package com.selretix.chanjing.ui.userinvite.dialog

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent

/**
 * 用于展示用户邀请引导视频的弹窗
 * 该弹窗支持视频播放，显示视频标题、内容和操作按钮
 */
class UserInviteVideoDialog : ComposeBaseDialogFragment() {

    /**
     * Read lazily, on first access during onCreateCompose. It falls back to an empty string when
     * there are no arguments or no "videoUrl" key.
     */
    val videoUrl: String by lazy { arguments?.getString("videoUrl") ?: "" }

    var closeCallback: ((Boolean) -> Unit)? = null

    /**
     * Sets the window size in pixels from dp values. The composable's outer Box is 324dp wide and
     * wraps its height, so it sits inside these 343 by 600 dp bounds.
     */
    override fun configure(config: Config) {
        config.width = dpToPx(343)
        config.height = dpToPx(600)
        config.gravity = Gravity.CENTER
    }

    /**
     * Both callbacks resolve to dismiss, so the confirm button and the close icon close the dialog
     * the same way.
     */
    override fun onCreateCompose(contentView: ComposeView) {
        contentView.setContent {
            VideoPlayerDialog(
                videoUrl = videoUrl,
                onConfirm = { dismiss() },
                onClose = ::dismiss
            )
        }
    }

    /**
     * 视频播放弹窗组件
     * @param videoUrl 视频播放URL
     * @param onConfirm 确认按钮点击回调
     * @param onClose 关闭按钮点击回调
     */
    @Composable
    fun VideoPlayerDialog(
        videoUrl: String = "",
        onConfirm: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // 注入ExoPlayer视频播放器
        val exoPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

        // 设置视频播放内容和播放参数
        LaunchedEffect(Unit) {
            // The media item is set and prepared once. Playback runs while the fragment is
            // RESUMED, pauses when it leaves RESUMED, and continues from the same position on return.
            val mediaItem = MediaItem.fromUri(videoUrl)
            // These three calls run before the lifecycle loop, so setting and preparing the media
            // happens once each time this effect starts, not on every resume.
            exoPlayer.setMediaItem(mediaItem)
            // With repeat off, playback ends at the last frame instead of looping.
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            exoPlayer.prepare()
            // repeatOnLifecycle suspends until the effect is cancelled. It starts the block each
            // time the fragment's lifecycle reaches RESUMED and cancels the block when the
            // lifecycle drops below RESUMED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                exoPlayer.playWhenReady = true
                try {
                    // awaitCancellation never returns normally, so the finally block runs only
                    // when repeatOnLifecycle cancels this block or the whole LaunchedEffect leaves
                    // composition.
                    awaitCancellation()
                } finally {
                    exoPlayer.playWhenReady = false
                }
            }
        }

        // 组件销毁时停止播放
        DisposableEffect(Unit) {
            // When the composable leaves composition, the LaunchedEffect above is also cancelled,
            // so playWhenReady is cleared as well as the player being stopped.
            onDispose {
                exoPlayer.stop()
            }
        }

        // 主弹窗容器
        Box(
            modifier = Modifier
                .width(324.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(24.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // 顶部装饰图片区域
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
                contentAlignment = Alignment.TopStart){
                // The drawable resource id is loaded through Coil's async painter, and the close
                // icon is layered over it in the same Box.
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.bg_dialog_user_invite_gift),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )

                // 关闭按钮
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.ic_dialog_user_invite_close),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = (-16).dp, y = 17.dp)
                        .throttleClickable(onClick = { onClose() })
                )
            }

            // 内容区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标题文本
                Text(
                    text = "看看你身边的人都在用数字人做什么",
                    color = Color(0xFF1D2129),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.height(20.dp))

                // 视频播放区域
                var playVisibility by remember { mutableStateOf(false) }
                // The video area has a fixed 240 by 427 dp size with 12dp rounded corners. The
                // PlayerView below fills it completely.
                Box(modifier = Modifier
                    .width(240.dp)
                    .height(427.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(12.dp))
                    ){
                    // 延迟200毫秒后再显示视频组件
                    LaunchedEffect(Unit) {
                        // The Unit key runs this once per entry into composition. Because
                        // playVisibility is remembered, it stays true through later recompositions
                        // once set.
                        delay(200)
                        playVisibility = true
                    }
                    // Until the flag turns true, no PlayerView exists, and the box shows only its
                    // clipped empty area.
                    if (playVisibility) {
                        AndroidView(
                            factory = { context ->
                                PlayerView(context).apply {
                                    // The factory binds the same ExoPlayer instance that the outer
                                    // LaunchedEffect prepared, so this view shows that playback.
                                    player = exoPlayer
                                }
                            },
                            update = {
                                it.apply {
                                    // update runs after the factory and again on recomposition, so
                                    // these settings are reapplied each time. There are no
                                    // on-screen controls, and zoom mode fills the box by cropping
                                    // the video to its aspect ratio.
                                    this.useController = false
                                    this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // 确认按钮
                val isButtonDrawBehindEnabled = remember { mutableStateOf(true) }
                // The click calls onConfirm, which dismisses the dialog from onCreateCompose.
                Button(
                    onClick = { onConfirm() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(44.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(8.dp))
                        .drawBehind {
                            if (isButtonDrawBehindEnabled.value) {
                                // The brush runs left to right between the two blues. It shows
                                // only because the container colors below are transparent in both
                                // enabled and disabled states.
                                drawRoundRect(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF48B2FF),
                                            Color(0xFF0F65E0)
                                        )
                                    ),
                                    cornerRadius = CornerRadius(16.dp.toPx())
                                )
                            }
                        },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = Color.White.copy(alpha = .8f)
                    ),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // The label uses the button's white content color; the disabled state would
                    // show it at 80% alpha.
                    Text(
                        text = "去使用AI创作",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }

    companion object
}
