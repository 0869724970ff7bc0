/*
 * Pairs an audio record with the ids of its tags, which default to none.
 */
package com.selretix.chanjing.db.pojo.comfy

data class AudioItemForSave(
    val audio: AudioPojo,
    val tagIds: List<String> = emptyList()
)
