package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask

// Runs the interface's default implementation of upsertTextImageTasksPreservingTerminal.
internal suspend fun upsertTextImageTasksPreservingTerminal(
  dao: AigcDao_Impl,
  userId: Long,
  tasks: List<AigcTask>,
) {
  // userId and tasks are forwarded unchanged, in the wrapper's own order.
  AigcDao.upsertTextImageTasksPreservingTerminalDefault(dao, userId, tasks)
}
