/*
 * Acts as a flatMap step: for a model request context, it passes every model list from the dao's
 * feedKey query into the collector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AigcInputRpModelFlatMap(
    private val rp: AigcInputRp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<AigcModel>?>,
        modelRpParams: AigcInputRp.ModelRequestContext,
    ) {
        // emitAll suspends until the dao flow completes or the caller is cancelled.
        collector.emitAll(rp.dao.findModelsByFeedKey(modelRpParams.feedKey))
    }
}
