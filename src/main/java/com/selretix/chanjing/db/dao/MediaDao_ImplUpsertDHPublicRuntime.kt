/*
 * Upserts the public runtime params inside a transaction and hands back the resolved model that
 * the DAO member builds.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPublicRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams): DigitalHumanResolvedModel {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    // The block's result becomes the transaction's return value, so the model reaches the caller
    // only after the commit.
    upsertDHPublicRuntime(params)
  }
}
