/*
 * Holds an array of Objects rows and upserts them through the DAO implementation's Objects
 * adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.feed.Objects

/**
 * 通用更新
 */
private class UpsertObjectsBlock(
    private val impl: MediaDao_Impl,
    private val objects: Array<Objects>,
) {
    /**
     * Runs on the connection supplied by the caller.
     */
    suspend operator fun invoke(connection: SQLiteConnection) {
        impl.__upsertAdapterOfObjects.upsert(connection, objects)
    }
}
