package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.ui.common.picker.MediaPickKind

/**
 * Maps a media type name to a [MediaPickKind]; unknown names pick any file.
 */
internal fun String.toMediaPickKind(): MediaPickKind =
    when (lowercase().trim()) {
        "video" -> MediaPickKind.Video
        "image" -> MediaPickKind.Image
        "audio" -> MediaPickKind.Audio
        else -> MediaPickKind.File()
    }
