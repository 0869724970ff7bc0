/*
 * Inserts or updates an array of AudioPojo rows by passing it unchanged to the DAO's matching
 * upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * Writes only through the adapter, unlike upsertAudioClt, which goes through upsertAudioPojos.
 */
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAudio(connection: SQLiteConnection,
                                        entity: Array<AudioPojo>): Unit =
        __upsertAdapterOfAudioPojo.upsert(connection, entity)
