/*
 * Room entity row in music_tags_cross; its two-column primary key stores each tag–music id pair
 * only once.
 */
package com.selretix.chanjing.db.cross

import androidx.room.Entity

/**
 * 音频标签多对多关系
 */
@Entity(tableName = "music_tags_cross", primaryKeys = ["musicTagId", "musicId"])
data class MusicTagsCross(
    /** 标签 id */
    val musicTagId: String,
    /** 音频 id */
    val musicId: String
) {
    companion object
}
