/*
 * Forwards the DAO's template list for a model, keyed by aigcModelKey of the ID rather than the
 * raw ID.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun AigcVideoGenerateRp.collectTemplates(
    collector: FlowCollector<List<AigcModel>>,
    modelId: String,
) {
    val flow = dao.observeTemplates(aigcModelKey(modelId))
    collector.emitAll(flow)
}
