package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.cross.AudioTagCross

/**
 * Upserts the audio-tag links with the DAO's upsert adapter on the given connection.
 */
internal class UpsertAudioTagCrossLambda(
    private val dao: MediaDao_Impl,
    private val pojo: Array<out AudioTagCross>,
) {
  suspend operator fun invoke(_connection: SQLiteConnection) {
    // The links go through audioTagUpsert on the caller's connection, and this class opens no
    // transaction itself.
    dao.__upsertAdapterOfAudioTagCross.upsert(_connection, pojo)
  }
}
