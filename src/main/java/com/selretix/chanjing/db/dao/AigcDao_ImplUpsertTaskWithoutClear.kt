package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask

// Runs the interface's default implementation of upsertTaskWithoutClear.
internal suspend fun upsertTaskWithoutClear(
  dao: AigcDao_Impl,
  list: List<AigcTask>,
  idxPage: Int,
) {
  // Arguments keep the wrapper's order; this variant takes no pageFeed.
  AigcDao.upsertTaskWithoutClearDefault(dao, list, idxPage)
}
