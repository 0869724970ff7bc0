/*
 * Callback contract for task actions: delete by ID, click with its position, and retry, download
 * or share a task.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * 我的资产里的「任务」被删除的回调。[id]：被删除的 [AigcTask.taskId]。
 * [index]：被删除的索引
 * */
interface MineAigcAssetItf {
    fun onTaskIdDeleted(id: String)

    fun onTaskClicked(index: Int, task: AigcTask)

    fun onTaskRetry(task: AigcTask)
    fun onTaskDownload(task: AigcTask)
    fun onTaskShare(task: AigcTask)
}
