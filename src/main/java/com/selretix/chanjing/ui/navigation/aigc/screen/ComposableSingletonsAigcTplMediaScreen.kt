/*
 * Private composables for a template media screen: two identical white 16.sp 分享 ("share") labels,
 * two identical tinted drop-down arrows, and two functions that emit nothing. The share labels
 * take a RowScope argument, so they are called only where one is at hand; the icons and empty
 * functions take no arguments. Because each pair is written out twice, a change to one copy does
 * not reach its twin.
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

@Composable
private fun renderDropdownIconSecondary() {
    // The tint recolours ic_arrow_back to the theme text colour, and the 24.dp size matches the
    // back icons elsewhere in this package.
    LazyImage(
        R.mipmap.ic_arrow_back,
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
        modifier = Modifier.size(24.dp),
        contentDescription = "下拉"
    )
}

@Composable
private fun renderDropdownIcon() {
    LazyImage(
        R.mipmap.ic_arrow_back,
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
        modifier = Modifier.size(24.dp),
        contentDescription = "下拉"
    )
}

/**
 * Emits no UI, so any slot that receives it stays empty.
 */
@Composable
private fun renderPlaceholderContent() {

}

@Composable
private fun renderShareLabelSecondary(scope: RowScope) {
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

@Composable
private fun renderEmptyContent() {

}
