/*
 * Streams ComfyApp values for one app id from comfyDao into the caller's collector, with the DAO
 * query flow running on Dispatchers.IO.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

    suspend fun ComfyuiRp.emitAppById(collector: FlowCollector<ComfyApp>, appId: Long) {
        collector.emitAll(comfyDao.observeTasksByApp(appId).flowOn(Dispatchers.IO))
    }
