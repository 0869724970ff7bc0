/*
 * Draws a horizontal row of text tabs in which the selected tab gets its own text color, a
 * SemiBold title and a thin underline at the bottom center. The caller owns the selection: the row
 * reads selectedTabIndex and reports clicks through onTabSelected(index), and it never changes the
 * selection itself. When fill is false and scrollableWhenOverflow is true, the row scrolls
 * horizontally, and an effect uses one BringIntoViewRequester per tab to scroll the selected tab
 * into view. When fill is true, the tabs share the row width equally and the row does not scroll.
 */
package com.selretix.chanjing.ui.navigation.mine.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Integer sizes become dp or sp. An indicatorWidth of 0 hides the underline. If selectedTabIndex
 * matches no index, no tab is highlighted.
 */
@Composable
fun AnimatedCustomTabRow(
    list: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    // 是否让每个 tab 平分宽度（weight）
    fill: Boolean = false,
    selectedTextColor: Color = textImportant_F7F8FA,
    unselectedTextColor: Color = Color(0xFF757A7E),

    indicatorColor: Color = Color(0xFF595B63),

    textSize: Int = 15,
    keepBold: Boolean = false,

    tabHeight: Int = 50,

    indicatorWidth: Int = 20,
    scrollableWhenOverflow: Boolean = false
) {
    val indicatorPosition by animateFloatAsState(
        targetValue = selectedTabIndex.toFloat(),
        animationSpec = tween(300),
        label = "indicator_position"
    )

    val scrollState = rememberScrollState()

    // 为每个 tab 记录其位置以支持滚动到可见区域
    val bringIntoViewRequesters = remember(list.size) { List(list.size) { BringIntoViewRequester() } }

    // The effect reruns when the selection or either mode flag changes, and bringIntoView suspends
    // in its coroutine. Because of getOrNull, an out-of-range index such as -1 does nothing
    // instead of throwing.
    LaunchedEffect(selectedTabIndex, scrollableWhenOverflow, fill) {
        if (!fill && scrollableWhenOverflow) {
            // 当开启可滚动且不是 fill 模式时，确保选中 tab 可见
            bringIntoViewRequesters.getOrNull(selectedTabIndex)?.bringIntoView()
        }
    }

    Column(modifier = modifier) {
        // TabRow
        Row(
            modifier = if (!fill && scrollableWhenOverflow) {
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
            } else {
                Modifier.fillMaxWidth()
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            list.forEachIndexed { index, title ->
                // 内部保留 weight（fill 模式），外层只设置高度与点击/滚动定位
                val tabModifier = (
                    if (fill) {
                        // Each tab gets an equal share of the row; for example, four tabs in a
                        // 360dp row are 90dp wide each.
                        Modifier.height(tabHeight.dp).weight(1f)
                    } else {
                        // 非 fill 情况下为每个 tab 给一个 padding，
                        // 首个 tab 使用 14dp，其余都使用 20dp
                        val startPad = if (index == 0) 14.dp else 20.dp
                        // Each tab is as wide as its title plus the start padding. The requester
                        // and clickable come after the padding, so the 14dp or 20dp gap is neither
                        // clickable nor part of the bring-into-view bounds.
                        Modifier.height(tabHeight.dp).padding(start = startPad)
                    }
                ).bringIntoViewRequester(bringIntoViewRequesters[index])
                    .clickable { onTabSelected(index) }

                // 使用约束布局居中标题与指示器
                ConstraintLayout(
                    modifier = tabModifier,
                    constraintSet = ConstraintSet {
                        // These ids must match the layoutId strings set on the Text and the Box
                        // below.
                        val titleRef = createRefFor("title")
                        val indicatorRef = createRefFor("indicator")

                        // title 居中
                        constrain(titleRef) {
                            centerVerticallyTo(parent)

                            centerHorizontallyTo(parent)
                        }
                        // indicator 位于父容器底部中心
                        constrain(indicatorRef) {
                            // The underline sits on the tab's bottom edge, which is tabHeight dp
                            // below its top (50dp by default).
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(parent)
                        }
                    }
                ) {
                    // 标题
                    Text(
                        text = title,
                        modifier = Modifier.layoutId("title"),
                        color = if (index == selectedTabIndex) selectedTextColor else unselectedTextColor,
                        fontSize = textSize.sp,
                        fontWeight = if (index == selectedTabIndex || keepBold) FontWeight.SemiBold else FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    // 下划线指示器
                    if (indicatorWidth != 0 && index == selectedTabIndex) {
                        // The underline is 1dp tall and is composed only inside the selected tab.
                        Box(
                            modifier = Modifier
                                .width(indicatorWidth.dp)
                                .height(1.dp)
                                .background(indicatorColor)
                                .layoutId("indicator")
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview uses the default non-fill, non-scrolling mode, with tabs 100dp tall inside 16dp of
 * outer padding.
 */
@Preview
@Composable
fun AnimatedCustomTabRowPreview() {
    val tabs = listOf("视频", "数字人", "声音", "文案")
    AnimatedCustomTabRow(
        list = tabs,
        selectedTabIndex = 0,
        onTabSelected = {},
        modifier = Modifier
            .fillMaxWidth()
            .background(background_080C14)
            .padding(16.dp),
        tabHeight = 100,
        indicatorWidth = 20
    )
}
