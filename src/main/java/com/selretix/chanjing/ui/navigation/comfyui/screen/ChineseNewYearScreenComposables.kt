/*
 * Supplies fixed-content pieces for an event screen's top area, all extensions on BoxScope, so
 * they must be placed inside a Box. Two of them share one body: the placeholder drawable in an 88
 * by 36 dp box whose modifier passes through clipRounded. The other two build an icon-plus-caption
 * row for history and for rules. Each row has a 14 dp white-tinted icon, then addSpacerWidth(2f),
 * then 12 sp text in the theme colour textImportant_F7F8FA.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

import unnamed.addSpacerWidth
import unnamed.clipRounded

/**
 * 渲染占位图
 */
@Composable
private fun BoxScope.renderPlaceholderImage() {
    // The size modifier goes through clipRounded with radius 100f before reaching the Box, so
    // whatever that helper adds applies to the whole 88 by 36 dp area.
    Box(
        modifier = clipRounded(
            Modifier.size(88.dp, 36.dp),
            radius = 100f
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize stretches the image over the full 88 by 36 dp box. TopStart alignment would
        // only matter for children smaller than the box.
        LazyImage(
            model = R.drawable.ic_image_placeholder,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * 渲染历史标签
 */
@Composable
private fun BoxScope.renderHistoryLabel() {
    // With a plain Modifier the row wraps its content. Center arrangement only changes anything if
    // the caller's constraints make the row wider than the icon and text together.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 历史图标 14x14
        LazyImage(
            model = R.drawable.ic_history,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        addSpacerWidth(2f)
        Text(
            "历史",
            style = TextStyle(
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * 渲染规则标签
 */
@Composable
private fun BoxScope.renderRuleLabel() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This has the same layout as the history label, with the rule drawable and the 规则 caption
        // in place of the history ones.
        LazyImage(
            model = R.drawable.ic_rule,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        addSpacerWidth(2f)
        Text(
            "规则",
            style = TextStyle(
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * 渲染标签图片
 */
@Composable
private fun BoxScope.renderTagImage() {
    // This draws the same placeholder drawable as renderPlaceholderImage, in the same 88 by 36 dp
    // box with the same clipRounded call.
    Box(
        modifier = clipRounded(
            Modifier.size(88.dp, 36.dp),
            radius = 100f
        ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyImage(
            model = R.drawable.ic_image_placeholder,
            modifier = Modifier.fillMaxSize()
        )
    }
}
