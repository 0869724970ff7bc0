/*
 * Converts an editor music model into a save item, reusing one category id list for the song and
 * its tags.
 */
@file:JvmName("MusicPojoKt")

package com.selretix.chanjing.db.pojo.music

import com.selretix.chanjing.entity.editor.EditorMusicModel

/**
 * 分类 id 列表同时作为歌曲的 categories 和 tagIds。
 */
fun EditorMusicModel.toMusicItemForSave(): MusicItemForSave {
    // Keeps the order of the categories, and no categories gives two empty lists.
    val cats = categories.map { it.id }
    return MusicItemForSave(
        music = MusicPojo(
            id = id,
            name = name,
            author = author,
            url = url,
            duration = duration,
            categories = cats
        ),
        tagIds = cats
    )
}
