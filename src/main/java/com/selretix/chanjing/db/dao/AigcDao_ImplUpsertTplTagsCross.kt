package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcAppModelFromDetailTag

// Runs the interface's default implementation of upsertTplTagsCross.
internal suspend fun upsertTplTagsCross(
  dao: AigcDao_Impl,
  tplId: String,
  apps: List<AigcAppModelFromDetailTag>,
) {
  // tplId and apps are forwarded unchanged, in the wrapper's own order.
  AigcDao.upsertTplTagsCrossDefault(dao, tplId, apps)
}
