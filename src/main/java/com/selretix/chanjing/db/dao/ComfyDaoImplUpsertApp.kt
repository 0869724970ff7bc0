package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

/**
 * Part of the Room DAO's implementation. Performs an 'upsert' (insert or update) of the
 * given `ComfyApp` entities on [connection].
 */
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertApp(connection: SQLiteConnection,
                                        entity: Array<ComfyApp>): Unit = __upsertAdapterOfComfyApp.upsert(connection, entity)
