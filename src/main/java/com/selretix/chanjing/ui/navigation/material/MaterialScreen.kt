/*
 * Shows a three-page material screen: a top tab strip above a horizontal pager holding a
 * digital-human section, a voice section and a template list. The pager state is what connects
 * them. The tab strip reads its current page to style the labels, and asks it to scroll when a
 * label is tapped. tabIndexFromName turns the route's initialTab text into a page index, both for
 * the first page and again on every resume. Two view models are scoped to the hosting activity,
 * and an ExoPlayer fetched from Koin is stopped whenever the screen pauses.
 */
package com.selretix.chanjing.ui.navigation.material

import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSection
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSection
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListPager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.exoplayer.ExoPlayer
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.theme.background_080C14
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun MaterialScreen(
    initialTab: Material
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(background_080C14)
            .statusBarsPadding()
    ) {
        // 获取 RP 和 ExoPlayer 实例
        val activity = LocalActivity.current as FragmentActivity
        val nav = localNavController.current
        // Using the activity as the store owner lets these view models outlive this composable and
        // be shared with any other caller that requests them with the same owner.
        val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = activity)
        val digitalHumanRp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = activity)

        // 定义UI相关状态
        val tabs = listOf("数字人", "声音", "模板")

        // A name that matches none of the keywords falls back to page 0. For example, "audio"
        // gives 1 and "xyz" gives 0.
        val initialIndex = tabIndexFromName(initialTab.initialTab) ?: 0
        // rememberPagerState uses initialPage only when the state is first created, so later route
        // changes reach the pager only through the resume effect below.
        val pagerState = rememberPagerState(
            initialPage = initialIndex,
            pageCount = { tabs.size }
        )
        val coroutineScope = rememberCoroutineScope()

        // It is fetched on each recomposition rather than remembered; here it is only used to stop
        // playback on pause.
        val exoPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java) // 注入 ExoPlayer 单例

        // 每次 Start 时重开数字人会话
        LifecycleStartEffect(Unit) {
            // This runs on every start, including a return from the background; the voice tags
            // are requested by the voice section's own start effect.
            digitalHumanRp.onLifecycleStart()
            // The block is empty, but LifecycleStartEffect requires its body to end with
            // onStopOrDispose.
            onStopOrDispose {
            }
        }

        // 回到本页时按导航参数切换到对应的 Tab
        LifecycleResumeEffect(Unit) {
            // This reads the route again on every resume. If the route is not Material or its name
            // matches no tab, no job starts and the current page stays.
            val trySelectJob = (nav.currentRoute as? Material)
                ?.let { tabIndexFromName(it.initialTab) }
                ?.let {
                    coroutineScope.launch {
                        // Comparing with targetPage instead of currentPage keeps an animation
                        // already heading to the same page from being restarted.
                        if (it != pagerState.targetPage) {
                            pagerState.animateScrollToPage(it)
                        }
                    }
                }
            onPauseOrDispose {
                // Cancelling stops a pending scroll from finishing after the screen has left the
                // resumed state.
                trySelectJob?.cancel()
                exoPlayer.stop() // 停止当前播放的音频
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            PDVTopTab(
                labels = tabs,
                currentPage = pagerState.currentPage,
                onTabSelected = { index ->
                    coroutineScope.launch {
                        // Tapping the page already shown does nothing. Tapping another tab
                        // mid-animation starts a new scroll toward it.
                        if (pagerState.currentPage != index) {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                }
            )

            Spacer(Modifier.height(6.dp))

            // weight(1f) gives the pager all the height left below the 48dp tab row and the 6dp
            // spacer.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                when (page) {
                    // These page numbers must stay in step with the order of tabs and with the
                    // indices returned by tabIndexFromName.
                    0 -> MaterialDHSection()
                    1 -> MaterialAudioSection()
                    2 -> PubTemplateListPager()
                }
            }
        }

    }
}

@Composable
@Preview
private fun MaterialScreenPreview() {
    // The page shown depends on the default initialTab of Material().
    MaterialScreen(Material())
}

@Composable
fun PDVTopTab(
    labels: List<String>,
    currentPage: Int,
    onTabSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 4.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label's list index is also the pager page index handed back through onTabSelected.
        labels.forEachIndexed { index, label ->
            val isSelected = index == currentPage
            val textColor = if (isSelected) Color.White else Color(0xFF75787E)
            val fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal

            // A null indication removes the ripple, while onClickLabel still gives accessibility
            // services a label for the tap.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClickLabel = label,
                        onClick = { onTabSelected(index) }
                    )
                    .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 18.sp,
                    fontWeight = fontWeight
                )
                // 选中的 Tab 下方显示指示图，否则占位
                if (isSelected) {
                    Image(
                        painter = rememberAsyncImagePainter(model = R.drawable.ic_table_bottom),
                        contentDescription = "",
                        modifier = Modifier
                            .width(32.dp)
                            .height(12.dp),
                    )
                } else {
                    // This empty 32x12dp box matches the indicator's size, so every tab keeps the
                    // same height and the text does not shift when the selection changes.
                    Box(modifier = Modifier.width(32.dp).height(12.dp))
                }
            }
        }
    }
}

@Composable
fun TabNameItem(
    label: String,
    isSelected: Boolean,
    index: Int,
    totalTabs: Int,
    onClick: (Int) -> Unit
) {
    val textColor = if (isSelected) Color.White else Color(0xFF75787E)
    val fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal


    // Outer edges get 11dp and inner edges 3dp, so two neighbouring pills sit 6dp apart. With
    // totalTabs of 1, both sides get 11dp.
    Column(
        modifier = Modifier
            .padding(
                start = if (index == 0) 11.dp else 3.dp,
                end = if (index == totalTabs - 1) 11.dp else 3.dp
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClickLabel = label,
                onClick = { onClick(index) }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .sizeIn(minWidth = 60.dp, minHeight = 32.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(color = Color(if (isSelected) 0x2EFFFFFF else 0x0FFFFFFF)),
            contentAlignment = Alignment.Center
        ) {
            // With softWrap off and a single line, a long label widens the pill past its 60dp
            // minimum instead of wrapping.
            Text(
                text = label,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                lineHeight = 14.sp,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

fun tabIndexFromName(name: String): Int? {
    // Checks are case-sensitive substring matches tried in this order. "audioList" maps to 1,
    // "Audio" maps to null, and a name containing both "digitalHuman" and "audio" maps to 0.
    return when {
        name.contains("digitalHuman") -> 0
        name.contains("audio") -> 1
        name.contains("template") -> 2
        else -> null // 找不到匹配
    }
}
