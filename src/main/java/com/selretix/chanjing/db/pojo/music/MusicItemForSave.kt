package com.selretix.chanjing.db.pojo.music

/**
 * 歌曲本体 + 分类 id 列表。
 */
data class MusicItemForSave(
    val music: MusicPojo,
    val tagIds: List<String> = emptyList()
)
