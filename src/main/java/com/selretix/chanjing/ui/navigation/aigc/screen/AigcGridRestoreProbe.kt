/*
 * Holds a page flag and three integers as one value-compared record, private to this file.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

private data class AigcGridRestoreProbe(
    val isCurrentPage: Boolean,
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
    val totalItemsCount: Int,
)
