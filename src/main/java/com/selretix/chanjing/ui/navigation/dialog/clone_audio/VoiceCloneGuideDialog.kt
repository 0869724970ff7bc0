/*
 * Shows a bottom sheet that walks the user through a fixed list of guide pages, each with a
 * bundled video above a title and description. The pager's current page drives two things. It sets
 * the shared LazyVideoModel's activeUrl, and it decides whether the bottom button scrolls forward
 * or calls itf.onConfirm. The close icon calls itf.onClose. While the sheet is shown, the injected
 * ExoPlayer has repeat turned off. On dispose, the old repeat mode is restored and activeUrl is
 * cleared.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.selretix.chanjing.R
import com.selretix.chanjing.nav.VoiceCloneGuideCheck
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

/**
 * Page order here is the order shown and the order of the indicator dots. The list must not be
 * empty, because later code indexes it by pager page and clamps to its lastIndex.
 */
private val guidePages = listOf(
    VoiceCloneGuidePage(
        "voice_clone_guide_0.mp4",
        "保证声音清晰可读",
        "先确定想要的情感状态，录制时按这种感觉自然说话。情感状态饱满、吐字清楚，录30秒即可。"
    ),
    VoiceCloneGuidePage(
        "voice_clone_guide_1.mp4",
        "越安静越好",
        "选择安静、少回声的环境。条件允许的话，车内安静环境录制效果更好。"
    ),
    VoiceCloneGuidePage(
        "voice_clone_guide_2.mp4",
        "和手机保持点距离",
        "嘴巴离手机约 20 厘米。录制时别靠近或远离，声音会更稳定。"
    ),
)

/**
 * Both callbacks go through rememberThrottleClick, so rapid repeated taps on close or on the
 * button are throttled before reaching itf.
 */
@Composable
fun VoiceCloneGuideDialog(
    check: VoiceCloneGuideCheck,
    model: LazyVideoModel,
    itf: VoiceCloneGuideDialogItf,
) {
    // The player comes from the Koin container on every recomposition; this composable only reads
    // and writes its repeatMode.
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    // Keyed on check, so passing a different check instance runs onDispose, which restores the old
    // mode and clears activeUrl, and then saves the mode and turns repeat off again.
    DisposableEffect(check) {
        // Remember the player's repeat mode so it can be restored when the dialog leaves
        val repeatMode = player.repeatMode
        player.repeatMode = Player.REPEAT_MODE_OFF
        onDispose {
            player.repeatMode = repeatMode
            // Clearing activeUrl means no page's URL stays marked active in the shared model after
            // the sheet is gone.
            model.activeUrl.value = null
        }
    }


    val colors = VoiceCloneGuideColors
    // Remembered once, so the URL strings and the pages list keep the same identity across
    // recompositions; the LaunchedEffect and pager keys below rely on that stability.
    val pages = remember {
        guidePages.map { page ->
            page to "file:///android_asset/${page.videoFileName}"
        }
    }
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pages.size })
    val scope = rememberCoroutineScope()

    // Clamped to 0..lastIndex, which with three pages is 0..2; the button logic, its label and the
    // indicator all use this value.
    val currentPage = pagerState.currentPage.coerceIn(0, pages.lastIndex)

    // Runs again whenever the settled page changes, for example swiping from page 0 to 1 sets
    // activeUrl to the voice_clone_guide_1.mp4 asset URL.
    LaunchedEffect(pagerState.currentPage, pages) {
        model.activeUrl.value = pages[pagerState.currentPage].second
    }


    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The sheet is 420 dp tall, inset 8 dp from the sides and bottom above the navigation bar,
        // so the pager, close icon, indicator and button are all laid out inside this fixed
        // height.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(420.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // beyondViewportPageCount of 2 keeps up to two pages on each side composed, so with
            // three pages every page's video view stays in composition; keying by asset URL ties
            // each page's state to its video.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 2,
                key = { index -> pages[index].second },
            ) { pageIndex ->
                VoiceCloneGuidePageContent(pages[pageIndex].first, pages[pageIndex].second, model, colors)
            }
            IconButton(
                onClick = rememberThrottleClick { itf.onClose() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .size(20.dp)
            ) {
                LazyImage(
                    R.drawable.close,
                    modifier = Modifier.matchParentSize(),
                    colorFilter = ColorFilter.tint(colors.close),
                )
            }

            // The 84 dp bottom padding clears the button, which is 48 dp tall plus 20 dp bottom
            // padding (68 dp), leaving a 16 dp gap above it.
            VoiceCloneGuideIndicator(
                currentPage = currentPage,
                pageCount = pages.size,
                colors = colors,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 84.dp)
            )

            Button(
                onClick = rememberThrottleClick {
                    // Any page before the last advances by one page. Only the last page hands off
                    // to onConfirm.
                    if (currentPage < pages.lastIndex) {
                        // animateScrollToPage suspends, so it needs the remembered scope; the page
                        // change then triggers the LaunchedEffect above to switch activeUrl.
                        scope.launch { pagerState.animateScrollToPage(page = currentPage + 1) }
                    } else {
                        itf.onConfirm()
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.button,
                    contentColor = colors.buttonText
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Uses the same lastIndex test as the click handler, so the label that signals
                // confirmation appears exactly on the page where a tap calls onConfirm.
                Text(
                    text = if (currentPage == pages.lastIndex) "我知道了" else "下一个",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                    ),
                    color = colors.buttonText,
                )
            }
        }
    }
}


/**
 * Draws one page, with the video at the top and the text panel at the bottom of the pager's full
 * 420 dp height.
 */
@Composable
internal fun VoiceCloneGuidePageContent(
    page: VoiceCloneGuidePage,
    videoUrl: String,
    model: LazyVideoModel,
    colors: VoiceCloneGuideColors,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The video's URL is compared by the shared model against activeUrl; the grey background
        // fills the 202 dp slot until frames are drawn, and the ratio is 180/101, about 1.78.
        LazyVideo(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(202.dp)
                .background(Color(0xFFE8E8E8)),
            model = model,
            url = videoUrl,
            ratio = 180 / 101f,
        )
        // Drawn after the video, so this 244 dp panel overlaps the video's bottom 26 dp (202 + 244
        // − 420), and its rounded surface sits on top of it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(244.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(colors.surface)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Turning off font padding and centring the text in its 24 sp line with no trim keeps
            // the title's vertical position set by lineHeight alone.
            Text(
                text = page.title,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 24.sp,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                color = colors.title,
                modifier = Modifier.align(Alignment.Start)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = page.desc,
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 15.sp,
                ),
                color = colors.desc,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun VoiceCloneGuideIndicator(
    currentPage: Int,
    pageCount: Int,
    colors: VoiceCloneGuideColors,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example with three pages and page 1 current: 6 + 8 + 20 + 8 + 6 = 48 dp total width,
        // with the wide pill marking the current page.
        repeat(pageCount) { index ->
            val isActive = index == currentPage
            Box(
                modifier = Modifier
                    .width(if (isActive) 20.dp else 6.dp)
                    .height(6.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .background(if (isActive) colors.activeIndicator else colors.inactiveIndicator)
            )
            // The spacer goes only between dots, so none is added after the last one and the row
            // stays centred.
            if (index != pageCount - 1) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
