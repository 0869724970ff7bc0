/*
 * Runs the no-clear page upsert for one tagId and page index inside a suspending transaction, so
 * its audio writes and the page feed are kept together or not at all.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertAudioWithPageWithoutClear(
  pojoClt: List<AudioPojo>,
  tagId: String,
  idxPage: Int,
  pageFeed: PageFeed,
) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertAudioWithPageWithoutClear(pojoClt, tagId, idxPage, pageFeed)
  }
}
