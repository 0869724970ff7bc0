/*
 * Picks the model key: a given keyModel wins, else one built from the template with an empty
 * modelType turned into null, else one from the app's modelCode alone, else null.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

private class AigcDialogRpFinalKeyAiModel1 {
    suspend operator fun invoke(
        aigcApp: AigcApp?,
        aigcTpl: AigcTpl?,
        keyModel: KeyAiModel?,
    ) = keyModel ?: aigcTpl?.let {
        KeyAiModel(
            modelId = it.modelId,
            modelCode = it.modelCode,
            modelType = it.modelType.ifEmpty { null },
        )
    } ?: aigcApp?.let {
        KeyAiModel(
            modelId = null,
            modelCode = it.modelCode,
            modelType = null,
        )
    }
}
