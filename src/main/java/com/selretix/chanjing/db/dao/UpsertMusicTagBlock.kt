/*
 * Holds a batch of music tags and upserts them through the DAO implementation's MusicTag adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.music.MusicTag

/**
 * 音乐标签
 */
private class UpsertMusicTagBlock(
    private val impl: MediaDao_Impl,
    private val tags: Array<MusicTag>,
) {
    /**
     * Uses the caller's connection, so it runs inside whatever transaction that connection holds.
     */
    suspend operator fun invoke(connection: SQLiteConnection) {
        impl.__upsertAdapterOfMusicTag.upsert(connection, tags)
    }
}
