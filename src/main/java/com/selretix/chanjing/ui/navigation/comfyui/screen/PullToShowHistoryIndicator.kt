/*
 * Draws a fixed-width row with a faint horizontal divider and a centered label on top of it,
 * choosing one of two fixed strings from isAbove. The label's opaque background covers the middle
 * of the line, so the divider looks split around the text.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun PullToShowHistoryIndicator(
    pullDistance: Float,
    height:Float = 200f,
    isAbove: Boolean,
    modifier: Modifier = Modifier
) {

    // isAbove alone picks the label; no other parameter changes the text.
    val text = if (isAbove) "以上为历史记录" else "下拉查看历史记录"
    // requiredWidth forces 375dp whatever the parent allows, so in a narrower parent the row
    // overflows and is centered.
    Box(
        modifier = modifier.requiredWidth(375.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children paint in order, so the Text, declared after the divider, draws over it, and
            // its dark fill hides the line behind the 120dp label.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // 分割线居中
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.Center),
                    thickness = 1.dp,
                    color = Color(0x14FFFFFF)
                )
                // 文本居中
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(120.dp)
                        .background(color = Color(0xFF080C14)),
                    color = Color.White.copy(0.3f),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
