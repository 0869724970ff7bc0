package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

private class AigcDialogRpAigcModel1 {
    // Match by model id first, then by model code, else fall back to the last model.
    suspend operator fun invoke(keyModel: KeyAiModel?, activeModels: List<AigcModel>) = when {
        // Checked first so that last() below never throws on an empty list.
        activeModels.isEmpty() -> null
        keyModel == null -> activeModels.last()
        else -> {
            // An empty id or code counts as absent, and an id with no match falls through to the
            // code.
            keyModel.modelId?.takeIf { it.isNotEmpty() }?.let { modelId -> activeModels.find { it.id == modelId } }
                ?: keyModel.modelCode?.takeIf { it.isNotEmpty() }?.let { modelCode -> activeModels.find { it.modelCode == modelCode } }
                ?: activeModels.last()
        }
    }
}
