/*
 * Makes the tag-keyed audio page upsert atomic by running the DAO member inside a suspending
 * transaction; the caller resumes only after the commit or the rollback.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertAudioWithPage(
  pojoClt: List<AudioPojo>,
  tagId: String,
  idxPage: Int,
  pageFeed: PageFeed,
) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertAudioWithPage(pojoClt, tagId, idxPage, pageFeed)
  }
}
