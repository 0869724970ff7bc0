/*
 * Supplies one private back-arrow icon for a template video screen: ic_arrow_back at 24.dp, tinted
 * with the theme colour textImportant_F7F8FA and announced to screen readers as 返回 ("back").
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Composable
private fun renderBackIcon() {
    LazyImage(
        R.mipmap.ic_arrow_back,
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
        modifier = Modifier.size(24.dp),
        contentDescription = "返回"
    )
}
