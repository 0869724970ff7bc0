package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.annotation.DrawableRes
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource

/** What a reference's preview shows: the uploaded file once there, else the picked one. */
internal fun ReferenceResource.pickDisplayUri(): String? = remoteUrl?.takeIf { it.isNotBlank() } ?: localUri?.takeIf { it.isNotBlank() }

/** The icon of a reference kind that has no preview. */
@DrawableRes
internal fun kindIconRes(kind: ReferenceMediaKind): Int = when (kind) {
    ReferenceMediaKind.IMAGE -> R.drawable.ic_image_placeholder
    ReferenceMediaKind.VIDEO -> R.drawable.ic_video
    ReferenceMediaKind.AUDIO -> R.drawable.ic_audio_default
    ReferenceMediaKind.FILE -> R.drawable.ic_file_file
}
