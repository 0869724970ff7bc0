package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

    suspend fun ComfyuiRp.emitOwnerTasks(collector: FlowCollector<ComfyTask?>, owner: Owner) {
        val appId = owner.appId
        val userId = owner.userId
        // A missing id is queried as 0, which matches no task. The element type allows null, so collectors must
        // handle a missing task.
        collector.emitAll(
            comfyDao.observeTaskByAppAndUser(appId ?: 0L, userId ?: 0L).flowOn(Dispatchers.IO)
        )
    }
