/*
 * Sets up dialog state for a two-image request: loads the app, stores the given model identifiers,
 * count and both images, then reports one event with the app name.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.getDiy弹框曝光
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

internal suspend fun AigcDialogRp.initDialog2Body(
    appId: String,
    modelId: String?,
    modelCode: String,
    modelType: String?,
    numberOfGenerate: Long?,
    requestImg1: String?,
    requestImg2: String?
) {
    reset()
    val app = dao.getAppById(appId)
    // Returns after the toast, before the model and images are touched.
    if (app == null) {
        toast("检索tag失败")
        return
    }
    curApp.value = app

    // Empty strings count as absent, and if all three end up null, keyModel is null rather than an
    // all-null model; for example, modelCode "" with null id and type gives null.
    keyModel.value = KeyAiModel(
        modelId = modelId?.takeIf { it.isNotEmpty() },
        modelCode = modelCode.takeIf { it.isNotEmpty() },
        modelType = modelType?.takeIf { it.isNotEmpty() }
    ).takeIf { it.modelId != null || it.modelCode != null || it.modelType != null }
    this.numberOfGenerate.value = numberOfGenerate
    // Each image becomes Success when given and Idle when null, so no earlier value lingers.
    if (requestImg1 != null) {
        this.requestImg1.value = UiState.Success(requestImg1)
    } else {
        this.requestImg1.value = UiState.Idle
    }
    if (requestImg2 != null) {
        this.requestImg2.value = UiState.Success(requestImg2)
    } else {
        this.requestImg2.value = UiState.Idle
    }

    reportEvent(getDiy弹框曝光().copy(name = app.name))
}
