package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.feed.PageFeed

// Runs the interface's default implementation of upsertTask for a feed key.
internal suspend fun upsertTaskWithFeedKey(
  dao: AigcDao_Impl,
  feedKey: String,
  list: List<AigcTask>,
  idxPage: Int,
  pageFeed: PageFeed?,
) {
  // The default takes idxPage first and feedKey after pageFeed, unlike this wrapper's order.
  AigcDao.upsertFeedTaskDefault(idxPage, dao, pageFeed, feedKey, list)
}
