/*
 * Carries precomputed Dp measurements for the style-extension layout: content width, usable body
 * height, preview width, card size, and grid and panel heights. A flag records whether the content
 * needs scrolling. Equality, hashing and toString are written out by hand over all eight
 * properties. This gives value semantics, so a new instance with identical sizes compares equal to
 * the previous one.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.ui.unit.Dp

class StyleExtensionLayout(
    val contentWidth: Dp,
    val usableBodyHeight: Dp,
    val previewWidth: Dp,
    val cardWidth: Dp,
    val cardHeight: Dp,
    val gridHeight: Dp,
    val panelHeight: Dp,
    val contentNeedsScroll: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleExtensionLayout) return false
        // Dp values compare by their underlying float, so sizes computed separately still match
        // when their values are equal.
        return this.contentWidth == other.contentWidth
            && this.usableBodyHeight == other.usableBodyHeight
            && this.previewWidth == other.previewWidth
            && this.cardWidth == other.cardWidth
            && this.cardHeight == other.cardHeight
            && this.gridHeight == other.gridHeight
            && this.panelHeight == other.panelHeight
            && this.contentNeedsScroll == other.contentNeedsScroll
    }

    override fun hashCode(): Int {
        // Combines the eight hashes with multiplier 31, in the order equals checks them.
        var result = contentWidth.hashCode()
        result = 31 * result + usableBodyHeight.hashCode()
        result = 31 * result + previewWidth.hashCode()
        result = 31 * result + cardWidth.hashCode()
        result = 31 * result + cardHeight.hashCode()
        result = 31 * result + gridHeight.hashCode()
        result = 31 * result + panelHeight.hashCode()
        result = 31 * result + contentNeedsScroll.hashCode()
        return result
    }

    override fun toString(): String {
        return "StyleExtensionLayout(" +
            "contentWidth=" + contentWidth + ", " +
            "usableBodyHeight=" + usableBodyHeight + ", " +
            "previewWidth=" + previewWidth + ", " +
            "cardWidth=" + cardWidth + ", " +
            "cardHeight=" + cardHeight + ", " +
            "gridHeight=" + gridHeight + ", " +
            "panelHeight=" + panelHeight + ", " +
            "contentNeedsScroll=" + contentNeedsScroll + ")"
    }
}
