/*
 * Private composables for a media screen's actions: text labels for download, share, publish and
 * delete, tinted icons for download and a drop-down arrow, an untinted delete icon, and two
 * functions that draw nothing. Label colours come either from theme constants or from literal
 * white. Only renderShareLabel takes an argument, a RowScope, so it is called only where the
 * caller has one.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

@Composable
private fun renderDownloadLabel() {
    Text(
        text = "下载",
        style = TextStyle(
            color = textImportant_F7F8FA,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        ),
        modifier = Modifier
    )
}

/**
 * Unlike the download and delete labels, which use the theme colour at 14.sp, this one is fixed to
 * Color.White at 16.sp.
 */
@Composable
private fun renderShareLabel(scope: RowScope) {
    Text(
        text = "分享",
        style = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight(400)
        ),
        modifier = Modifier
    )
}

/**
 * Emits no UI, so any slot that receives it stays empty.
 */
@Composable
private fun renderEmptyContent() {

}

/**
 * Reuses ic_arrow_back tinted with the theme text colour; screen readers announce it as 下拉 ("drop
 * down").
 */
@Composable
private fun renderDropdownIcon() {
    LazyImage(
        R.mipmap.ic_arrow_back,
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
        modifier = Modifier.size(24.dp),
        contentDescription = "下拉"
    )
}

@Composable
private fun renderEmptyContentSecondary() {

}

@Composable
private fun renderDownloadIcon() {
    // The download icon is tinted with textNextEmphasis_C9CDD4 at 18.dp, while the delete icon
    // below has no colorFilter and so keeps its own image colours.
    LazyImage(
        R.mipmap.ic_download,
        colorFilter = ColorFilter.tint(textNextEmphasis_C9CDD4),
        modifier = Modifier.size(18.dp),
        contentDescription = "download"
    )
}

@Composable
private fun renderDeleteIcon() {
    LazyImage(
        R.mipmap.ic_delete,
        modifier = Modifier.size(18.dp),
        contentDescription = "del"
    )
}

@Composable
private fun renderPublishLabel() {
    // No style or colour is given, so font, size and colour come from the caller's LocalTextStyle
    // and LocalContentColor.
    Text(text = "发布")
}

@Composable
private fun renderDeleteLabel() {
    Text(
        text = "删除",
        style = TextStyle(
            color = textImportant_F7F8FA,
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    )
}
