/*
 * Holds ParentMediaTags rows and upserts the whole array through the DAO implementation's
 * ParentMediaTags adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.common.ParentMediaTags

/**
 * 更新 [ParentMediaTags] 列表
 */
private class UpsertParentMediaTagBlock(
    private val impl: MediaDao_Impl,
    private val tags: Array<ParentMediaTags>,
) {
    /**
     * Writes through the caller's connection, so it shares that connection's transaction.
     */
    suspend operator fun invoke(connection: SQLiteConnection) {
        impl.__upsertAdapterOfParentMediaTags.upsert(connection, tags)
    }
}
