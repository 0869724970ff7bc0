package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.feed.PageFeed

// Runs the interface's default implementation of upsertTask.
internal suspend fun upsertTaskPage(
  dao: AigcDao_Impl,
  list: List<AigcTask>,
  idxPage: Int,
  pageFeed: PageFeed?,
) {
  // Arguments pass straight through in the same order; pageFeed may be null.
  AigcDao.upsertTaskDefault(dao, list, idxPage, pageFeed)
}
