/*
 * Holds music-to-tag link rows and upserts the whole array through the DAO implementation's
 * MusicTagsCross adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.cross.MusicTagsCross

/**
 * 音乐 与 标签关联
 */
private class UpsertMusicTagsCrossBlock(
    private val impl: MediaDao_Impl,
    private val cross: Array<MusicTagsCross>,
) {
    /**
     * Rows that already exist are updated rather than duplicated.
     */
    suspend operator fun invoke(connection: SQLiteConnection) {
        impl.__upsertAdapterOfMusicTagsCross.upsert(connection, cross)
    }
}
