/*
 * Keeps a single fixed close-image slot for the option select dialog, created once with the object
 * so every use shares one lambda instance.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Shared composable lambdas used by the option select dialog.
object ComposableSingletonsHotFollowOptionSelectDialogKt {
    /**
     * Renders LazyImage at 24 dp with a textImportant_F7F8FA ColorFilter.
     */
    internal val tintedImage: @Composable () -> Unit = {
        LazyImage(
            R.mipmap.ic_dialog_close,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
}
