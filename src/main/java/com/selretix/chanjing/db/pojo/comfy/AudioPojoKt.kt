/*
 * Maps a network list item into storage models: toAudioItemForSave builds the audio record plus
 * tag ids, and toAudioPojo reuses that result and drops the tags.
 */
@file:JvmName("AudioPojoKt")

package com.selretix.chanjing.db.pojo.comfy

import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * A null createAt becomes 0 rather than the current time, and null tags or null tag ids are
 * skipped, so ids [3, null] give ["3"].
 */
fun toAudioItemForSave(item: AudiomanListDto.Response.AudiomanItem): AudioItemForSave {
    return AudioItemForSave(
        audio = AudioPojo(
            id = item.id,
            name = item.name,
            url = item.audition,
            isFav = item.favorite,
            createAt = item.createAt ?: 0L,
            type = item.type,
            lang = item.lang,
            ttsType = item.ttsType ?: "",
            // a missing or non-positive rate falls back to normal speed
            speed = (item.rate ?: 1.0).let { if (it <= 0.0) 1.0 else it },
            pitch = item.pitch ?: 1.0,
            gender = item.gender,
            grade = item.grade ?: 0
        ),
        tagIds = item.tags?.mapNotNull { it.id?.toString() } ?: emptyList()
    )
}

fun toAudioPojo(item: AudiomanListDto.Response.AudiomanItem): AudioPojo {
    return toAudioItemForSave(item).audio
}
