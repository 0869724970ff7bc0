/*
 * Supplies the Paging source of this owner's tasks from the DAO, with a missing app or user id
 * replaced by 0.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.paging.PagingSource

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

class ComfyuiRpTaskList32(
    private val rp: ComfyuiRp,
    private val owner: Owner,
) : () -> PagingSource<Int, ComfyTask> {
    override fun invoke(): PagingSource<Int, ComfyTask> {
        return rp.comfyDao.pagingTasksByAppAndUser(owner.appId ?: 0L, owner.userId ?: 0L)
    }
}
