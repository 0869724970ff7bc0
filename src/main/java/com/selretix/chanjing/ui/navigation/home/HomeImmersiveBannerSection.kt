/*
 * Shows a swipeable strip of home banners, each an image or, for URLs ending in ".mp4", an image
 * with a video view over it. All video pages use one ExoPlayer resolved from Koin. The section
 * maps pager pages onto banners and marks only the current page as playing, and only while the
 * inForeground flag is false; each BannerItem then connects or disconnects that player on its own
 * PlayerView. A separate coroutine, active only while the lifecycle is RESUMED, loads into the
 * player each non-null banner emitted by a snapshotFlow and pauses the player when collection
 * stops. Fragment lifecycle callbacks flip inForeground, and a bottom gradient plus a segmented
 * page indicator are drawn over the pager.
 */
package com.selretix.chanjing.ui.navigation.home

import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import android.view.LayoutInflater
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.utils.ComposeExposureTracker
import com.selretix.chanjing.ui.utils.exposureTracker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent
import unnamed.ComposeUnaryLambdaRouter
import unnamed.DeferredActionFunction
import unnamed.MiscUtils
import unnamed.PlayerViewFactory
import unnamed.SwitchTask

/**
 * The caller owns pagerState, and its currentPage decides both which page plays and which
 * indicator segment is lit; the pager may report more pages than there are banners, so every page
 * is reduced modulo the banner count.
 */
@Composable
fun ImmersiveBannerSection(
    bannerList: List<ItemBanner>,
    onBannerClick: (ItemBanner) -> Unit,
    pagerState: PagerState
) {
    // The host must be a FragmentActivity, because the cast below fails for any other activity
    // type.
    val context = LocalContext.current
    // 获取 Koin 注入的 ExoPlayer
    val fragmentActivity = LocalActivity.current as FragmentActivity
    // The same resolved instance is handed to every page, so at most one PlayerView should hold it
    // at a time; BannerItem enforces that through isPlaying.
    val sharedPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    val bannersCount = bannerList.size
    // Remembered so exposure state survives recomposition and is shared by all pages.
    val compExposureTracker = remember { ComposeExposureTracker() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // While true, no page is marked playing; it is also passed into the snapshotFlow producer
    // below, so its changes are observed there too.
    var inForeground = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(210.dp),

        ) {
        // Swiping is turned off for a single banner.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = bannersCount > 1,
        ) { page ->
            val realIndex = if (bannersCount == 0) {
                0
            } else {
                // With 3 banners, page 7 maps to 7 % 3 = 1, the second banner.
                page % bannersCount
            }
            // The key combines realIndex with the "banner_" text and is tracked together with a
            // SwitchTask built from the context, realIndex and 3.
            val extra = MiscUtils.concatIntString(realIndex,"banner_")
            val modifier = Modifier.exposureTracker(extra, compExposureTracker, SwitchTask(context, realIndex, 3))
            // Video detection is only a case-sensitive ".mp4" suffix check, and a null URL counts
            // as an image; isPlaying needs both the current page and inForeground false.
            BannerItem(
                modifier=modifier,
                banner = bannerList[realIndex],
                player = sharedPlayer,
                isVideo = bannerList[realIndex].imageUrl?.endsWith(".mp4") == true,
                isPlaying = (page == pagerState.currentPage) && !inForeground.value,
                onClick = onBannerClick
            )
        }

        // Keyed on Unit, so the callbacks are registered once when the section enters composition
        // and removed on dispose, leaving nothing attached to the activity's FragmentManager
        // afterwards.
        DisposableEffect(Unit ) {
            val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                // Clears the flag, which lets the current page play again.
                override fun b() {
                    inForeground.value = false
                }

                // Sets the flag, which stops every page from being marked playing.
                override fun c() {
                    inForeground.value = true
                }

            }
            // The false argument limits the callbacks to fragments that the activity's own
            // supportFragmentManager manages, not their child fragments.
            fragmentActivity.supportFragmentManager.run {
                registerFragmentLifecycleCallbacks(callbacks, false)
            }
            onDispose {
                fragmentActivity.supportFragmentManager.run {
                    unregisterFragmentLifecycleCallbacks(callbacks)
                }
            }
        }

        // 监听页面生命周期和状态变化
        LaunchedEffect(bannerList) {
            // 仅在 RESUMED (onResume) 到 PAUSED (onPause) 之间有效
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // 使用 snapshotFlow 追踪 Compose 状态的变化
                snapshotFlow(DeferredActionFunction(bannersCount, pagerState, bannerList, inForeground))
                    .filterNotNull()
                    .onEach { banner ->
                        // 当状态满足条件时，设置新的 MediaItem
                        sharedPlayer.apply {
                            // playWhenReady is set before prepare so playback starts as soon as
                            // media is ready, and REPEAT_MODE_ONE loops the single item.
                            playWhenReady = true
                            repeatMode = Player.REPEAT_MODE_ONE
                            // Each emission replaces the previous media item, so only one banner
                            // video is loaded at a time.
                            setMediaItem(MediaItem.fromUri(banner.imageUrl ?: ""))
                            // When the lifecycle drops below RESUMED, the collection is cancelled
                            // and onCompletion pauses the player; on resume it starts again, and a
                            // new bannerList restarts the whole effect.
                            prepare()
                        }
                    }
                    .onCompletion {
                        // 当流被取消或完成时，暂停播放器
                        sharedPlayer.pause()
                    }
                    .defCatch()
                    .launchIn(this)

            }
        }

        // Declared after the pager so it is drawn over the bottom of the banners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color(0xFF080C14))
                    )
                )
        )

        // The indicator appears only when there is more than one banner.
        if (bannerList.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 23.dp, bottom = 55.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each segment is 60dp divided by the count, so the bar stays 60dp wide (4 banners
                // give 15dp each); only the first segment rounds its left corners and only the
                // last its right, so together they form one pill.
                repeat(bannerList.size) { index ->
                    val isSelected = bannersCount != 0 && index == (pagerState.currentPage % bannersCount)
                    // The track is drawn at 30% white, and the selection uses the same modulo as
                    // the page mapping, so the lit segment matches the banner on screen.
                    Box(
                        modifier = Modifier
                            .width((60).dp / bannerList.size)
                            .height(3.dp)
                            .background(
                                Color.White.copy(alpha = 0.3f),
                                shape = RoundedCornerShape(
                                    topStart = if (index==0) 16.dp else 0.dp,
                                    topEnd = if (index==bannerList.size-1) 16.dp else 0.dp,
                                    bottomStart = if (index==0) 16.dp else 0.dp,
                                    bottomEnd = if (index==bannerList.size-1) 16.dp else 0.dp,
                                )
                            )
                    ) {
                        // The lit overlay fills the segment and is fully rounded.
                        if (isSelected) {
                            Box(
                                modifier = Modifier
                                    .width((60).dp / bannerList.size)
                                    .height(3.dp)
                                    .background(Color.White, RoundedCornerShape(16.dp))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one banner page; the media shown in its video view comes from the section's flow, and
 * this item only decides whether its view holds the player.
 */
@Composable
private fun BannerItem(modifier: Modifier, banner: ItemBanner, player: ExoPlayer, isVideo: Boolean, isPlaying: Boolean, onClick: (ItemBanner) -> Unit) {
    // Reports a show event whenever this item enters composition with a banner or the banner
    // changes; a banner without a title reports nothing.
    LaunchedEffect(banner) { banner.title?.let { reportEvent(SimpleReport.homeBannerShow(it)) } }
    // Clicks pass through throttleClickable and return this item's banner.
    val modifier = modifier
        .fillMaxSize()
        .throttleClickable(onClick = { onClick(banner) })

    Box(modifier = modifier) {
        // A URL containing "R.drawable." is treated as a local placeholder: it shows
        // banner_default and skips both the network load and the video view.
        if (banner.imageUrl?.contains("R.drawable.") == true) {
            Image(painter = painterResource(R.drawable.banner_default), contentDescription = null,
                modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        } else {
            Box(modifier = Modifier.matchParentSize()) {
                // The image loads for video banners too and stays underneath the PlayerView;
                // loading and error states both fall back to banner_default.
                SubcomposeAsyncImage(
                    model = banner.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    loading = {
                        Image(painter = painterResource(R.drawable.banner_default), contentDescription = null,
                            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    },
                    error = {
                        Image(painter = painterResource(R.drawable.banner_default), contentDescription = null,
                            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    },
                    contentScale = ContentScale.Crop)
                if (isVideo) {
                    val context = LocalContext.current
                    // Inflated once per item and remembered, so recomposition reuses the same
                    // view; it has no parent until AndroidView attaches it.
                    val playerView = remember {
                        LayoutInflater.from(context).inflate(R.layout.banner_video_player, null) as PlayerView
                    }
                    AndroidView(
                        factory = PlayerViewFactory(playerView, 0),
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent),
                        update = ComposeUnaryLambdaRouter(8)
                    )

                    // Keyed on isPlaying: the shared player is attached only while this page is
                    // current and not covered, and detached otherwise, so it renders into one view
                    // at a time.
                    LaunchedEffect(isPlaying) {
                        if (isPlaying) {
                            playerView.player = player
                        } else {
                            playerView.player = null
                        }
                    }
                }
            }
        }
    }
}
