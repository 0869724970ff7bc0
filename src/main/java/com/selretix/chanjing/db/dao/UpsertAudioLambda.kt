package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * Upserts the audio rows with the DAO's upsert adapter on the given connection.
 */
internal class UpsertAudioLambda(
    private val dao: MediaDao_Impl,
    private val pojo: Array<out AudioPojo>,
) {
  suspend operator fun invoke(_connection: SQLiteConnection) {
    // This passes the caller's connection through and opens no connection or transaction itself.
    dao.__upsertAdapterOfAudioPojo.upsert(_connection, pojo)
  }
}
