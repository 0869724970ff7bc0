package com.selretix.chanjing.ui.navigation.home.v2.components

/**
 * Private to this file, so only code in this file can build one.
 */
private data class OwnedAvatarLayout(
    val visibleThumbnailCount: Int,
    val countInSubtitle: Boolean,
)
