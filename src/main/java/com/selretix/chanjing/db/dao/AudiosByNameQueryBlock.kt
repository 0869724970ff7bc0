/*
 * Runs a raw audio query against the DAO's database and returns the mapped rows. performSuspending
 * supplies the connection, and AudiosByNameConnectionBlock prepares the statement, binds its
 * arguments and reads the rows on that connection.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNUSED_ANONYMOUS_PARAMETER")
internal class AudiosByNameQueryBlock(
  private val daoImpl: MediaDao_Impl,
) {
  // Runs the raw query on a read-only connection, outside a transaction.
  public suspend operator fun invoke(`$tmp_query`: RoomRawQuery): List<AudioPojo> =
      performSuspending(daoImpl.__db, true, false) { _connection ->
        AudiosByNameConnectionBlock(`$tmp_query`).invoke(_connection)
      }
}
