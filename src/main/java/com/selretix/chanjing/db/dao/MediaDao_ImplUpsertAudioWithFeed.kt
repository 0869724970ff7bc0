/*
 * Runs the DAO's audio-and-feed upsert as one suspending transaction, so a failure midway rolls
 * back every write instead of leaving a partial page.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertAudioWithFeed(
  pojoClt: List<AudioPojo>,
  feedKey: String,
  idxPage: Int,
  pageFeed: PageFeed,
) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    // Members take precedence over extensions in Kotlin, so this call reaches the DAO member
    // rather than this function and does not recurse.
    upsertAudioWithFeed(pojoClt, feedKey, idxPage, pageFeed)
  }
}
