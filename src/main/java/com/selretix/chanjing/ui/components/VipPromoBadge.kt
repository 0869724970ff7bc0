/*
 * Draws a VIP badge that cycles through promo texts and switches between two layouts depending on
 * whether the current text is empty. A coroutine advances an index every intervalMs, and
 * currentText is derived from it. Each modifier built with composed reads currentText, so the icon
 * and pill pick their alignment, size and z-order from it. animateBounds inside one LookaheadScope
 * animates the move between the two layouts. The pill's label slides in through SlideUpTextTicker,
 * and htmlShineExact sweeps an endlessly repeating highlight over the pill's clipped background.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.selretix.chanjing.ui.common.components.LazyImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * VIP 活动徽章
 *
 * @param modifier 修饰符
 * @param texts 轮播文案列表
 * @param intervalMs 文案切换间隔（毫秒）
 * @param tickerDurationMs 文字滚动动画时长
 * @param imageRes 图片资源
 * @param reserved 未使用
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VipPromoBadge(
    modifier: Modifier = Modifier,
    texts: List<String> = listOf("会员超优惠", "限时包年四折", ""),
    intervalMs: Long = 3000,
    tickerDurationMs: Int = 600,
    imageRes: Int,
    reserved: Int = 0,
) {
    // The lookahead pass computes each layout's target bounds, and animateBounds animates toward
    // them from the current bounds; both the outer box and the icon box use this same scope.
    LookaheadScope {
        Box(
            modifier = modifier.animateBounds(this),
            contentAlignment = Alignment.Center
        ) {
            // 当前文案索引
            var index by remember(texts.size) { mutableIntStateOf(0) }

            // Keyed on texts, so a new list restarts the loop; the index itself resets only when
            // the list size changes. With zero or one text the loop exits at once and index stays
            // 0.
            LaunchedEffect(texts) {
                while (isActive && texts.size > 1) {
                    delay(intervalMs)
                    // The modulo keeps index in range, e.g. index 2 with three texts becomes 0, so
                    // the default list shows its two promos and then the empty entry.
                    index = (index + 1) % texts.size
                }
            }

            // 当前徽章文案
            val currentText by remember(texts, index) {
                // An out-of-range index, such as 0 on an empty list, yields "VIP", which takes the
                // expanded layout; an empty-string entry is in range and returns "", which takes
                // the compact layout.
                derivedStateOf { texts.getOrElse(index) { "VIP" } }
            }

            // 图标
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .composed {
                        // Reading currentText inside composed rebuilds this modifier whenever the
                        // text changes; align resolves against the enclosing BoxScope.
                        val hasText = currentText.isNotEmpty()

                        // With text, the icon sits at the left edge above the pill; without text,
                        // it moves to top center and is drawn behind the pill.
                        when (hasText) {
                            true -> align(Alignment.CenterStart).zIndex(1f)
                            false -> align(Alignment.TopCenter).zIndex(0f)
                        }
                    }
                    .animateBounds(this@LookaheadScope),

                contentAlignment = Alignment.Center
            ) {
                // requiredSize ignores the 26dp box constraint, so the image overflows the box and
                // stays centered on it.
                LazyImage(
                    imageRes,
                    Modifier.composed {
                        // The compact layout uses the smaller 36.5x30dp image, and the text layout
                        // uses 56x46dp.
                        if (currentText.isEmpty()) {
                            requiredSize(36.5.dp, 30.dp)
                        } else {
                            requiredSize(56.dp, 46.dp)
                        }
                    }
                )
            }

            // 角标
            Box(
                modifier = Modifier
                    .composed {
                        val hasText = currentText.isNotEmpty()

                        when (hasText) {
                            // With text, the pill fills the right side at 23dp tall under the
                            // icon; without text, it drops to bottom center at 14dp, pushed down
                            // 17dp, and is drawn above the icon.
                            true -> align(Alignment.CenterEnd).height(23.dp).zIndex(0f)
                            false -> align(Alignment.BottomCenter).padding(top = 17.dp)
                                .height(14.dp).zIndex(1f)
                        }
                    }
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF4B2D00),
                                Color(0xFF000000)
                            )
                        ),
                        RoundedCornerShape(100.dp)
                    )
                    .htmlShineExact(RoundedCornerShape(100.dp))
                    .border(
                        0.5.dp,
                        Color.White.copy(alpha = 0.4f),
                        RoundedCornerShape(100.dp)
                    )
                    .composed {
                        // This padding comes after the background, shine and border, so it falls
                        // inside the pill and leaves 20dp for the icon overlapping its left end.
                        if (currentText.isNotEmpty()) {
                            padding(start = 20.dp)
                        } else {
                            this
                        }
                    }
                    .clipToBounds(),
                contentAlignment = Alignment.Center
            ) {
                // 滚动文字
                SlideUpTextTicker(
                    text = currentText.let { if (it.isEmpty()) "VIP" else it },
                    modifier = Modifier
                        .padding(horizontal = if (currentText.isEmpty()) 4.dp else 8.dp),
                    style = if (currentText.isEmpty()) {
                        // The compact pill shows the "VIP" fallback in small bold text.
                        TextStyle.Default.copy(
                            color = Color(0xFFF6D3C6),
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        // Rotating promo text is larger and regular weight.
                        TextStyle.Default.copy(
                            color = Color(0xFFF6D3C6),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W400
                        )
                    },
                    durationMs = tickerDurationMs

                )
            }
        }
    }
}

/**
 * 滚动文字
 *
 * @param text 显示文字
 * @param modifier 修饰符
 * @param style 文字样式
 * @param durationMs 动画时长
 */
@Composable
fun SlideUpTextTicker(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    durationMs: Int = 600
) {
    val easing = CubicBezierEasing(0.2f, 0.8f, 0.2f, 1f)
    val slideInSpec = tween<IntOffset>(durationMs, easing = easing)
    val slideOutSpec = tween<IntOffset>(durationMs, easing = easing)
    // Enter and exit share one easing and duration, so the new text rises from a full height below
    // while the old text leaves a full height upward. The size transform clips both to the
    // ticker's bounds.
    AnimatedContent(
        targetState = text,
        modifier = modifier,
        transitionSpec = {
            slideInVertically(
                animationSpec = slideInSpec,
                initialOffsetY = { it }
            )
                .togetherWith(
                    slideOutVertically(
                        animationSpec = slideOutSpec,
                        targetOffsetY = { -it }
                    )
                )
            // 设置裁剪，防止动画越界
                .using(SizeTransform(clip = true))
        },
        label = "SlideUpTextTicker"
    ) { targetText ->
        Text(
            text = targetText,
            modifier = Modifier,
            style = style,
            maxLines = 1
        )
    }
}

/**
 * 扫光效果：按形状裁剪后，在内容上方循环绘制一条倾斜的高光带
 *
 * @param shape 裁剪形状
 * @param durationMs 一次循环的总时长
 * @param shinePercent 高光移动所占循环时长的百分比，其余时间停留
 * @param highlightAlpha 高光透明度
 * @param bandWidthFraction 高光带宽度占组件宽度的比例
 * @param skewDegrees 高光带倾斜角度
 */
private fun Modifier.htmlShineExact(
    shape: Shape,
    durationMs: Int = 4000,
    shinePercent: Int = 15,
    highlightAlpha: Float = 0.6f,
    bandWidthFraction: Float = 0.5f,
    skewDegrees: Float = -20f,
): Modifier = composed {
    // This easing is set on the first keyframe, so it shapes only the moving phase of the sweep.
    val easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    // 高光移动阶段的时长
    val shineMs = (durationMs * shinePercent / 100f).toInt()
    // With the defaults, shineMs is 4000 * 15 / 100 = 600, so the band travels for 600ms and holds
    // for the remaining 3400ms of each cycle.
    val transition = rememberInfiniteTransition("shim_loop")
    val translateFactor by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2.5f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // The factor goes from -1 at 0ms to 2.5 at shineMs and holds there until the cycle
                // ends. Restart then jumps it back to -1. With a half-width of 0.25 of the width,
                // the band lies outside the shape at both ends, so nothing shows while it holds.
                durationMillis = durationMs
                -1f at 0 using easing
                2.5f at shineMs
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "translateFactor"
    )
    // Clipping first keeps the highlight inside the shape, and drawing the content first puts the
    // highlight on top of it.
    clip(shape).drawWithContent {
        drawContent()
        val highlight = Color.White.copy(alpha = highlightAlpha)
        // For a 100px-wide pill at factor 0.5, the centre is 50px, and the 50px band spans 25 to
        // 75px.
        val centerX = size.width * translateFactor
        val bandWidth = size.width * bandWidthFraction
        // Rotating the canvas tilts the gradient into a slanted band; the rect covers the whole
        // draw area, and the gradient is transparent outside the band.
        rotate(degrees = skewDegrees) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, highlight, Color.Transparent),
                    startX = centerX - bandWidth / 2f,
                    endX = centerX + bandWidth / 2f
                )
            )
        }
    }
}
