/*
 * Lets AigcDao_Impl reach the shared upsertTpl body by passing itself in explicitly.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0
import com.selretix.chanjing.db.pojo.feed.PageFeed

// Runs the interface's default implementation of upsertTpl.
internal suspend fun upsertTpl(
  dao: AigcDao_Impl,
  list: List<AigcTplModel0>,
  appId: String,
  idxPage: Int,
  pageFeed: PageFeed?,
) {
  // The default takes idxPage first and the list last, so the arguments are reordered.
  AigcDao.upsertTplDefault(idxPage, dao, pageFeed, appId, list)
}
