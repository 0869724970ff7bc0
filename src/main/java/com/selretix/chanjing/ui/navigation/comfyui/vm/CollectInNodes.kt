/*
 * Forwards each in-node list from comfyDao.observeInNodes(id) into the given collector, suspending
 * while that flow is collected.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.InNode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComfyuiRp.collectInNodes(
    collector: FlowCollector<List<InNode>>,
    id: Long
) {
    collector.emitAll(
        comfyDao.observeInNodes(id)
    )
}
