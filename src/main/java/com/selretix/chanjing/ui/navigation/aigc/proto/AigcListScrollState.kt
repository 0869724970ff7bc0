/*
 * Immutable sizes the AIGC list uses at one point of its scroll animation; the default values form
 * the aniState0 preset.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * AIGC 列表滚动驱动状态。
 *  - [horDivider]  卡片之间的水平间距
 *  - [imageScale]  缩略图缩放比例
 *  - [checkFontSize] 选中文字标签字号
 *  - [fontSize]   文字标签字号
 *
 */
internal data class AigcListScrollState(
    val horDivider: Dp = 14f.dp,
    val imageScale: Float = 1f,
    val checkFontSize: TextUnit = 14.sp,
    val fontSize: TextUnit = 12.sp,
) {
    companion object {
        /**
         * Stored as Dp, not pixels, despite its name.
         */
        val TotalCollapsePx = 21f.dp
    }
}
