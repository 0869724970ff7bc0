/*
 * Room entity row in audio_tags_cross; its two-column primary key stores each tag–audio id pair
 * only once.
 */
package com.selretix.chanjing.db.cross

import androidx.room.Entity

/**
 * 音色标签多对多关系
 */
@Entity(tableName = "audio_tags_cross", primaryKeys = ["audioTagId", "audioId"])
data class AudioTagsCross(
    /** 标签 id */
    val audioTagId: String,
    /** 音色 id */
    val audioId: String
) {
    companion object
}
