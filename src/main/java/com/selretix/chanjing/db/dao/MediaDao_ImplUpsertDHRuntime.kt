/*
 * Wraps the single runtime-params upsert in a suspending transaction, so a throw from the DAO
 * member rolls back any rows already written.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeWriteParams

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertDHRuntime(params: DigitalHumanRuntimeWriteParams) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertDHRuntime(params)
  }
}
