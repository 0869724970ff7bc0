package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Describes a single rectangular cutout area on the spotlight overlay.
 *
 * @param offset Top-left corner of the rectangle in pixels.
 * @param size Width and height of the rectangle in pixels.
 * @param id Optional identifier for the highlight area.
 */
data class HighlightArea(
    val offset: Offset,
    val size: Size,
    val id: Any? = null,
) {
    /**
     * Returns a copy that keeps size and id and changes only the position.
     */
    fun withOffset(offset: Offset) = copy(offset = offset)
}
