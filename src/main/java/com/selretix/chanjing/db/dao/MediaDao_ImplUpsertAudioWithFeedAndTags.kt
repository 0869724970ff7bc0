/*
 * Commits the audio items, their tags and the feed page together: the DAO member runs inside one
 * suspending transaction, and any exception rolls all of it back before propagating.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending
import com.selretix.chanjing.db.pojo.comfy.AudioItemForSave
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Suppress("KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION")
internal suspend fun MediaDao_Impl.upsertAudioWithFeedAndTags(
  itemClt: List<AudioItemForSave>,
  feedKey: String,
  idxPage: Int,
  pageFeed: PageFeed,
) {
  // Runs the interface's default implementation inside a transaction
  return performInTransactionSuspending(__db) {
    upsertAudioWithFeedAndTags(itemClt, feedKey, idxPage, pageFeed)
  }
}
