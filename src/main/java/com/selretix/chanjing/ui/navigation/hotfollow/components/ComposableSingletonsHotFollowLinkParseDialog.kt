/*
 * Provides two fixed slot lambdas for the link parse dialog: a tinted 24 dp close image and a
 * RowScope label for its action button. Each is created once with the object, so every caller
 * shares the same instance.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.RowScope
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

// Shared composable lambdas used by the link parse dialog.
object ComposableSingletonsHotFollowLinkParseDialogKt {
    internal val tintedImage: @Composable () -> Unit = {
        LazyImage(
            R.mipmap.ic_dialog_close,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }

    /**
     * Unlike the confirm label in the dialogs, this builds a new 14 sp TextStyle instead of
     * copying TextStyle.Default. No color is set, so the text still falls back to the content
     * color.
     */
    internal val parseLinkText: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u89e3\u6790\u94fe\u63a5",
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}
