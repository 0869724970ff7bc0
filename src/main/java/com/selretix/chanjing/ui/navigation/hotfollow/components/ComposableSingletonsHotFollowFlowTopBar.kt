/*
 * Supplies one fixed back-arrow slot for the hot-follow top bar, built once with the object and
 * shared by every caller.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Shared composable lambdas used by the hot-follow top bar.
object ComposableSingletonsHotFollowFlowTopBarKt {
    /**
     * Uses Image with a ColorFilter tint, so the 24 dp arrow is recolored with
     * textImportant_F7F8FA whatever colors the drawable holds.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_arrow_back),
            contentDescription = "\u8fd4\u56de",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
}
