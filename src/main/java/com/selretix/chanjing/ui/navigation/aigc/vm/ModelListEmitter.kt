package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the model list feed for the provided request context.
 */
suspend fun FlowCollector<List<AigcModel>>.emitModelsFor(
    rp: AigcDialogRp,
    c: AigcDialogRp.ModelRequestContext
) {
    // Only feedKey of the context selects the feed; emitAll suspends until that flow completes.
    emitAll(rp.dao.observeModels(c.feedKey))
}
