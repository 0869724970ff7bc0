/*
 * Forwards the DAO's cached creative template for a model ID into a collector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun AigcVideoGenerateRp.collectCreativeCache(
    collector: FlowCollector<AigcTpl?>,
    modelId: String,
) {
    // An empty ID emits a single null and returns without querying the DAO.
    val flow = if (modelId.isEmpty()) {
        flowOf(null)
    } else {
        dao.observeCreativeCache(modelId)
    }
    collector.emitAll(flow)
}
