/*
 * Applies one editor-runtime params object inside a suspending transaction, so every statement the
 * DAO member issues for it commits as a unit.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeWriteParams

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertDHEditorRuntime(params)
  }
}
