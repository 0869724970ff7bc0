package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AigcModelsList
import kotlin.coroutines.cancellation.CancellationException

/** 按模型类型与 code 请求 AI 模型列表，并按 feedKey 写入数据库。 */
internal suspend fun AigcInputRp.requestAiModel(
    context: AigcInputRp.ModelRequestContext,
) {
    try {
        val resp = api.aigcModelsListAuthed(
            AigcModelsList.Request(
                modelType = context.modelType,
                modelCode = context.modelCode,
            )
        )
        if (resp.success && resp.data != null) {
            // A null model list is upserted as an empty list under feedKey.
            dao.upsertModelsByCode(resp.data.models?.map(::buildAigcModel) ?: emptyList(), context.feedKey)
        } else throw Throwable(resp.msg)
    } catch (e: Throwable) {
        // Cancellation is rethrown; other errors are only toasted, and a null message shows nothing.
        if (e is CancellationException) throw e
        e.message?.let(::toast)
    }
}
