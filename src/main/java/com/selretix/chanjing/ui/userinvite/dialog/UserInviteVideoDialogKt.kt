/*
 * Defines the label content for a create-video button: white, 15sp, medium-weight text inside a
 * Box.
 */
package com.selretix.chanjing.ui.userinvite.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * As a RowScope extension, it fits a Material Button content slot, which lays its children out in
 * a row.
 */
val createVideoButtonContent: @Composable RowScope.() -> Unit =
    {
        // 按钮文字在 Box 中居中显示
        Box(modifier = Modifier) {
            Text(
                text = "点击立即创作视频", modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
