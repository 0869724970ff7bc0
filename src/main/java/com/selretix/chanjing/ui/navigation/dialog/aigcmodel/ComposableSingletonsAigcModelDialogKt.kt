/*
 * Draws the avatar drawable at 24 dp, tinted with the theme's important text color, as a fixed
 * icon for the model dialog.
 */
package com.selretix.chanjing.ui.navigation.dialog.aigcmodel

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Composable
internal fun renderIcon() {
    // The tint gives every non-transparent pixel of the drawable the one theme color, whatever
    // colors the drawable holds.
    LazyImage(
        R.drawable.ic_avatar,
        Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(textImportant_F7F8FA),
    )
}
