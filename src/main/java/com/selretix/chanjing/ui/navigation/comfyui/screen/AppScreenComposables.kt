/*
 * Provides private, parameterless composable pieces for a screen's dialogs and list rows: button
 * labels, an image-choice hint, an AI compliance tip and a back icon. Several are extensions on
 * RowScope or LazyItemScope, so they can only be called inside a Row or a lazy list item. All
 * text, sizes and colours are fixed here.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.LazyImage

/**
 * 渲染合规性提示组件
 */
@Composable
private fun LazyItemScope.renderComplianceTip() {
    // The LazyItemScope receiver restricts this to lazy list item content, where the shared
    // compliance label is shown.
    ComplianceLabelComposeUI.ListItemAiTipsUI()
}

/**
 * 渲染取消按钮文本
 */
@Composable
private fun RowScope.renderCancelText() {
    Text("取消")
}

/**
 * 渲染选择图片提示
 */
@Composable
private fun renderSelectImageHint() {
    Text("选择要更换的图片")
}

/**
 * 渲染返回图标
 */
@Composable
private fun renderBackIcon() {
    // Unlike the Icon-based back icon in the list-screen file, this one loads the close drawable
    // through LazyImage at a fixed 24 dp, tinted with a fully opaque colour (alpha FF).
    LazyImage(
        model = R.drawable.icon_close,
        modifier = Modifier.size(24.dp),
        contentDescription = "返回",
        colorFilter = ColorFilter.tint(Color(0xFFF7F8FA))
    )
}

/**
 * 渲染拒绝按钮文本
 */
@Composable
private fun RowScope.renderRejectText() {
    // The Box fills the row slot and centres the label, so the text sits in the middle of the
    // button area rather than at its start.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            "拒绝",
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600)
            )
        )
    }
}

/**
 * 渲染接受按钮文本
 */
@Composable
private fun RowScope.renderAcceptText() {
    // This label has no centring Box, unlike the reject label, so its placement follows the
    // enclosing row's own alignment.
    Text(
        "我知道了",
        style = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
        )
    )
}
