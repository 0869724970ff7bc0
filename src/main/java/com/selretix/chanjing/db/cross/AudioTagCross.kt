/*
 * Room entity row in audio_tag_cross linking one tag id to one audio id; the two-column primary
 * key stores each pair only once.
 */
package com.selretix.chanjing.db.cross

import androidx.room.Entity

/**
 * 音色标签多对多关系
 */
@Entity(tableName = "audio_tag_cross", primaryKeys = ["audioTagId", "audioId"])
data class AudioTagCross(
    /** 标签 id */
    val audioTagId: String,
    /** 音色 id */
    val audioId: String
) {
    companion object
}
