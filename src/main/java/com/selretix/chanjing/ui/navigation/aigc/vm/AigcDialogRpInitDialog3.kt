/*
 * Sets up dialog state for a text-and-image request: loads the app, stores the model identifiers,
 * count, text and image, then reports one event with the app name.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.getDiy弹框曝光
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

internal suspend fun AigcDialogRp.initDialog3Body(
    appId: String,
    modelId: String?,
    modelCode: String,
    modelType: String?,
    numberOfGenerate: Long?,
    requestText: String?,
    requestImg: String?
) {
    reset()
    val app = dao.getAppById(appId)
    // Returns after the toast, before the model and inputs are touched.
    if (app == null) {
        toast("检索tag失败")
        return
    }
    curApp.value = app

    // Empty strings count as absent, and keyModel is null when all three identifiers are absent.
    keyModel.value = KeyAiModel(
        modelId = modelId?.takeIf { it.isNotEmpty() },
        modelCode = modelCode.takeIf { it.isNotEmpty() },
        modelType = modelType?.takeIf { it.isNotEmpty() }
    ).takeIf { it.modelId != null || it.modelCode != null || it.modelType != null }
    this.numberOfGenerate.value = numberOfGenerate
    // Text and image each become Success when given and Idle when null, so no earlier value
    // lingers.
    if (requestText != null) {
        this.requestText.value = UiState.Success(requestText)
    } else {
        this.requestText.value = UiState.Idle
    }
    if (requestImg != null) {
        this.requestImg.value = UiState.Success(requestImg)
    } else {
        this.requestImg.value = UiState.Idle
    }

    reportEvent(getDiy弹框曝光().copy(name = app.name))
}
