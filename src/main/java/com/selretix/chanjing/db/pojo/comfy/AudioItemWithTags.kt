/*
 * Pairs an audio record with its resolved tag objects, which default to empty.
 */
package com.selretix.chanjing.db.pojo.comfy

import com.selretix.chanjing.db.pojo.common.MediaTag

data class AudioItemWithTags(
    val audio: AudioPojo,
    val tags: List<MediaTag> = emptyList()
)
