/*
 * Inserts or updates an array of AudioTag rows by passing it unchanged to the DAO's matching
 * upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.AudioTag

/**
 * Uses the connection the caller passes in rather than opening one of its own.
 */
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAudioTag(connection: SQLiteConnection,
                                        entity: Array<AudioTag>): Unit =
        __upsertAdapterOfAudioTag.upsert(connection, entity)
