/*
 * Describes a reference source for preview, with optional cover, video and local file.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import android.net.Uri
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceSource

/**
 * Only source is required: cover and videoUrl default to empty strings and localUri to null.
 */
data class HotFollowSourcePreview(
    val source: ReferenceSource,
    val cover: String = "",
    val videoUrl: String = "",
    val localUri: Uri? = null,
)
