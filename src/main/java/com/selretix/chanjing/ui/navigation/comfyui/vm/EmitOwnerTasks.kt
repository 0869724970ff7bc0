package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

    suspend fun ComfyuiRp.emitOwnerTasks(collector: FlowCollector<ComfyTask?>, owner: Owner) {
        val appId = owner.appId
        val userId = owner.userId
        // The ids go to the query unchecked. The element type allows null, so collectors must
        // handle a missing task.
        collector.emitAll(
            comfyDao.observeTaskByAppAndUser(appId, userId).flowOn(Dispatchers.IO)
        )
    }
