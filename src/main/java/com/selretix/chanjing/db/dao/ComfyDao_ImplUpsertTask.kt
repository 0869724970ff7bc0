package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

/**
 * The task list is forwarded whole, with no ordering, deduplication or emptiness check here.
 */
internal suspend fun ComfyDao_Impl.upsertTaskTransaction(tasks: List<ComfyTask>) {
    // Runs ComfyDao's own implementation for this DAO instance.
    upsertTasks(tasks)
}
