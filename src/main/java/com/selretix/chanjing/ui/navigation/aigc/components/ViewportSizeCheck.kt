package com.selretix.chanjing.ui.navigation.aigc.components

// Accepts only a positive viewport size.
internal class ViewportSizeCheck : suspend (Int) -> Boolean {
    /**
     * Zero and negative sizes both return false.
     */
    override suspend fun invoke(size: Int): Boolean {
        return size > 0
    }
}
