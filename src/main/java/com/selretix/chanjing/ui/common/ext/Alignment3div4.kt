/*
 * Positions content horizontally centered and raised above the vertical center, usable wherever
 * Compose accepts an Alignment.
 */
package com.selretix.chanjing.ui.common.ext

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * 水平居中，垂直方向从居中位置向上偏移约 0.518 倍的居中间距
 */
object Alignment3div4 : Alignment {
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        val centerX = (space.width - size.width) / 2
        val centerY = (space.height - size.height) / 2

        // 垂直方向上移
        val x = centerX
        // Example: space height 1000 and size 200 give centerY 400, minus 207 (400 × 0.518
        // rounded), so y is 193; a negative centerY also shrinks toward zero.
        val y = centerY - (centerY * 0.51827957).roundToInt()

        return IntOffset(x, y)
    }
}
