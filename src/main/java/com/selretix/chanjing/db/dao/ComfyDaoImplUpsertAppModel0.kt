/*
 * Inserts or updates an array of ComfyAppModel0 rows by passing it unchanged to the DAO's matching
 * upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0

/**
 * Uses the connection the caller passes in rather than opening one of its own.
 */
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAppModel0(connection: SQLiteConnection,
                                        entity: Array<ComfyAppModel0>): Unit =
        __upsertAdapterOfComfyAppModel0.upsert(connection, entity)
