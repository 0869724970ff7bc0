package com.selretix.chanjing.ui.navigation.home.v2.components

/**
 * How many owned-avatar thumbnails the header shows and whether the count moves into the subtitle.
 */
internal data class OwnedAvatarLayout(
    val visibleThumbnailCount: Int,
    val countInSubtitle: Boolean,
)
