/*
 * Fetches the model list for the context's type and code and upserts it under feedKey. Failures
 * are shown as a toast, while cancellation is rethrown.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AigcModelsList
import kotlin.coroutines.cancellation.CancellationException

/** 拉取模型列表并入库，失败时提示错误信息。 */
internal suspend fun AigcDialogRp.requestAiModel(context: AigcDialogRp.ModelRequestContext) {
    runCatching {
        val modelsResp = api.aigcModelsListAuthed(
            AigcModelsList.Request(
                modelType = context.modelType,
                modelCode = context.modelCode,
            )
        )
        // An unsuccessful or data-less response throws with the server msg, which becomes the
        // toast text.
        if (!modelsResp.success || modelsResp.data == null) throw Throwable(modelsResp.msg)
        // A null models list yields an empty list.
        val models = modelsResp.data.models?.map(::buildAigcModel).orEmpty()
        dao.upsertModelsByCode(models, context.feedKey)
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        throwable.message?.let(::toast)
    }
}
