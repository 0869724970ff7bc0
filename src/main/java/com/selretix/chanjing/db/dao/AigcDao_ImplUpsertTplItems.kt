package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

// Runs the interface's default implementation of upsertTplItems.
internal suspend fun upsertTplItems(dao: AigcDao_Impl, list: List<AigcTplModel0>) {
  // Only the list is forwarded; this variant takes no page index.
  AigcDao.upsertTplItemsDefault(dao, list)
}
