/*
 * Writes a batch of runtime items, their DHTagsCross links and one feed page entry in a single
 * suspending transaction, so items, links and page record stay consistent after any failure.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.cross.DHTagsCross
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeWriteParams
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertDHRuntimeWithFeed(
  items: List<DigitalHumanRuntimeWriteParams>,
  cross: List<DHTagsCross>,
  feedKey: String,
  idxPage: Int,
  pageFeed: PageFeed,
) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertDHRuntimeWithFeed(items, cross, feedKey, idxPage, pageFeed)
  }
}
