/*
 * Does the same as emitAppById: it forwards comfyDao.observeTasksByApp for the app id into the
 * collector, with the query flow moved to Dispatchers.IO.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

    suspend fun ComfyuiRp.emitAppByIdAgain(collector: FlowCollector<ComfyApp>, appId: Long) {
        collector.emitAll(comfyDao.observeTasksByApp(appId).flowOn(Dispatchers.IO))
    }
