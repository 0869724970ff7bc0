/*
 * Inserts or updates an array of ComfyAppModel1 rows by passing it unchanged to the DAO's matching
 * upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1

/**
 * Uses the connection the caller passes in rather than opening one of its own.
 */
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAppModel1(connection: SQLiteConnection,
                                        entity: Array<ComfyAppModel1>): Unit =
        __upsertAdapterOfComfyAppModel1.upsert(connection, entity)
