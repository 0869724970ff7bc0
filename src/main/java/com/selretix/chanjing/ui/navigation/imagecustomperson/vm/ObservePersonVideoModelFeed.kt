/*
 * Combines the selected model id with the model-list state and passes the result through FlowKt.o.
 * Each collected pair goes to modelFeedCollector, and the call suspends until the flow ends.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.combine

internal suspend fun ImageCustomPersonConfigRp.observePersonVideoModelFeed() {
    FlowKt.o(
        combine(aigcModelId, aigcModelsFlow) { modelId, listState ->
            modelFeedCombineTransform(modelId, listState)
        }
    ).collect { (modelId, state) ->
        modelFeedCollector(modelId, state)
    }
}
