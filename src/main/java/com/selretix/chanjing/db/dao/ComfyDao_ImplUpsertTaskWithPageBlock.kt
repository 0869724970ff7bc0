package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.feed.PageFeed

internal class ComfyDao_ImplUpsertTaskWithPageBlock(
    private val impl: ComfyDao_Impl,
    private val tasks: List<ComfyTask>,
    private val idxPage: Int,
    private val pageFeed: PageFeed
) : suspend () -> Unit {
    /**
     * Unlike the connection-based blocks, this takes no connection and hands all captured
     * arguments to upsertTasksWithPage.
     */
    override suspend operator fun invoke(): Unit {
        val _tmp_1: ComfyDao_Impl = impl
        _tmp_1.upsertTasksWithPage(tasks, idxPage, pageFeed)
    }
}
