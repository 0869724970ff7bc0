package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.common.MediaTag

/**
 * Upserts the media tags with the DAO's upsert adapter on the given connection.
 */
internal class UpsertAudioTagLambda(
    private val dao: MediaDao_Impl,
    private val pojo: Array<out MediaTag>,
) {
  suspend operator fun invoke(_connection: SQLiteConnection) {
    // The tags go through feedUpsert on the caller's connection, and no transaction is opened
    // here.
    dao.__upsertAdapterOfMediaTag.upsert(_connection, pojo)
  }
}
