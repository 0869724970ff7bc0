/*
 * Upserts any number of DHTagsCross rows through the DAO's upsert adapter on a writable,
 * transactional connection.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.cross.DHTagsCross

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertDHTagsCross(vararg cross: DHTagsCross) {
  // The false and true arguments ask for a writable connection and for the block to run inside a
  // transaction.
  return performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDHTagsCross.upsert(_connection, cross)
  }
}
