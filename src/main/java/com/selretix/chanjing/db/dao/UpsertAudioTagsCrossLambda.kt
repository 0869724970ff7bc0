package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.cross.AudioTagsCross

/**
 * Upserts the audio-tags links with the DAO's upsert adapter on the given connection.
 */
internal class UpsertAudioTagsCrossLambda(
    private val dao: MediaDao_Impl,
    private val pojo: Array<out AudioTagsCross>,
) {
  suspend operator fun invoke(_connection: SQLiteConnection) {
    // This uses audioTagsCrossUpsert, not audioTagUpsert, because the two link types have separate
    // adapters on the DAO.
    dao.__upsertAdapterOfAudioTagsCross.upsert(_connection, pojo)
  }
}
