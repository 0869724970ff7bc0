/*
 * Sets up dialog state for a template: loads the app, optionally rebuilds the template, model and
 * count from a stored task, reports two events, then requests template details.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ext.get去生成弹框曝光0
import com.selretix.chanjing.ext.get去生成弹框曝光1
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun AigcDialogRp.initDialog1Body(appId: String, tplId: String, taskId: String?) {
    reset()
    // Cleared here so that no earlier model survives unless the task branch below sets it.
    keyModel.value = null
    val app = dao.getAppById(appId)
    if (app == null) {
        toast("检索tag失败")
        return
    }
    curApp.value = app
    tplId.also { this.tplId.value = it }

    // Null when taskId is null or blank, or when the first emitted record is null; keyModel and
    // numberOfGenerate are set only when a record is found.
    curTpl.value = taskId.takeIf { !it.isNullOrBlank() }?.let { taskId ->
        dao.observeAppByCode(taskId).first()?.let {
            keyModel.value =
                KeyAiModel(modelId = it.modelId, modelCode = it.modelCode, modelType = it.modelType)
            numberOfGenerate.value = it.numItem
            // The id comes from the tplId argument, while name and demoVideo stay empty.
            AigcTpl(
                id = tplId,
                name = "",
                tplAvatar = it.tplAvatar ?: "",
                demoVideo = "",
                type = it.type,
                imgUrlsInput = it.imgUrlsInput,
                promptInput = it.promptInput,
                modelId = it.modelId,
                modelCode = it.modelCode,
                modelType = it.modelType,
                aspectRatio = it.aspectRatio,
                clarity = it.clarity,
                videoDuration = it.videoDuration,
                createAt = it.createdAt
            )
        }
    }

    reportEvent(get去生成弹框曝光0().copy(name = app.name))
    reportEvent(get去生成弹框曝光1().copy(name = tplId))

    val retrieve = requestTplDetail1()
    // requestTplDetail2 runs on the IO dispatcher with the result of requestTplDetail1, so this
    // function returns without waiting for it.
    viewModelScope.launch(Dispatchers.IO) { requestTplDetail2(tplId, retrieve) }
}
