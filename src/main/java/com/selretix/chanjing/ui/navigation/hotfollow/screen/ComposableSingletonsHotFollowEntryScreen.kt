/*
 * Holds a composable lambda as an object property, so every caller gets the same lambda instance.
 * The lambda draws the 24dp back icon tinted with textImportant_F7F8FA.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

internal object ComposableSingletonsHotFollowEntryScreen {
    // 返回按钮图标
    val contentLambda: @Composable () -> Unit = {
        LazyImage(
            R.drawable.ic_common_back,
            modifier = Modifier.size(24f.dp),
            contentDescription = "返回",
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
}
