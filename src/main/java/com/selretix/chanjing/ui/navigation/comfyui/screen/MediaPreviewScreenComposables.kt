/*
 * Supplies fixed-content pieces for a media preview: download and delete icons with 14 sp
 * captions, a dropdown icon and an empty slot. Icons load through LazyImage. The download icon is
 * 18 dp, tinted textNextEmphasis_C9CDD4. The delete icon is 18 dp and untinted. The dropdown icon
 * is 24 dp, tinted textImportant_F7F8FA.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/**
 * 渲染下载图标
 */
@Composable
private fun renderDownloadIcon() {
    LazyImage(
        model = R.drawable.ic_download_white,
        modifier = Modifier.size(18.dp),
        contentDescription = "download",
        colorFilter = ColorFilter.tint(textNextEmphasis_C9CDD4)
    )
}

/**
 * 渲染删除文本
 */
@Composable
private fun renderDeleteText() {
    // FontWeight(400) is the same weight as FontWeight.Normal, and the download caption uses this
    // identical style.
    Text(
        "删除",
        style = androidx.compose.ui.text.TextStyle(
            color = textImportant_F7F8FA,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    )
}

/**
 * 空内容，不渲染任何元素
 */
@Composable
private fun renderEmptyContent() {
}

/**
 * 渲染删除图标
 */
@Composable
private fun renderDeleteIcon() {
    // With no colorFilter, the remove drawable keeps its own colours, unlike the tinted download
    // icon.
    LazyImage(
        model = R.drawable.remove_icon,
        modifier = Modifier.size(18.dp),
        contentDescription = "del"
    )
}

/**
 * 渲染下载文本
 */
@Composable
private fun renderDownloadText() {
    Text(
        "下载",
        style = androidx.compose.ui.text.TextStyle(
            color = textImportant_F7F8FA,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    )
}

/**
 * 渲染下拉图标
 */
@Composable
private fun renderDropdownIcon() {
    // This draws the icon_close drawable at 24 dp, tinted with the light text colour, and labels
    // it 下拉 for accessibility.
    LazyImage(
        model = R.drawable.icon_close,
        modifier = Modifier.size(24.dp),
        contentDescription = "下拉",
        colorFilter = ColorFilter.tint(textImportant_F7F8FA)
    )
}
