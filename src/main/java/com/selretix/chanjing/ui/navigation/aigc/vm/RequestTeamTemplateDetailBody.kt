/*
 * Loads a team template draft and the team model list for the dialog's type in parallel, stores
 * the template, then applies the draft with a model matching its id and code. A cached match is
 * used first; otherwise the requested list is awaited, and it is fetched again only when the
 * template's type differs from the dialog's. Both jobs run in the passed scope, so an early return
 * leaves them running there.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.toModel2
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun AigcVideoGenerateRp.requestTeamTemplateDetailBody(
    scope: CoroutineScope,
    templateId: Long,
    cachedTplId: String?,
) {
    val modelType = aigcDialog.modelType.ifBlank { "video" }
    val infoDeferred = scope.async {
        requestTeamTemplateDraft(
            templateId = templateId,
            cachedTplId = cachedTplId,
        )
    }
    val initialModelsDeferred = scope.async { requestInitialModels(modelType) }
    // A null draft stops here without awaiting the model request.
    val draft = infoDeferred.await() ?: return
    dao.upsertTplModels2(arrayOf(draft.tpl.toModel2()))
    // Empty id or code become null, and a blank type becomes "video", so a modelType of " " gives
    // "video".
    val key = KeyAiModel(
        modelId = draft.tpl.modelId.ifEmpty { null },
        modelCode = draft.tpl.modelCode.ifEmpty { null },
        modelType = draft.tpl.modelType.ifBlank { "video" },
    )
    val targetModelType = key.modelType ?: "video"
    // Models are only fetched again when the template needs another model type
    val expectedModelsDeferred = if (targetModelType != modelType) {
        scope.async { requestExpectedModels(targetModelType) }
    } else {
        initialModelsDeferred
    }
    // Looked up before any list is awaited, so a cached hit applies the draft without waiting on
    // the request.
    val cachedModel = findCachedTeamModel(key, targetModelType)
    if (cachedModel != null) {
        applyTeamTemplateDraft(
            draft = draft,
            key = key,
            model = cachedModel,
        )
        return
    }
    val matchedModel = expectedModelsDeferred.await()?.let { models ->
        findMatchingModel(
            key = key,
            models = models,
        )
    }
    if (matchedModel == null) {
        Timber.w(
            "Exact model unavailable for team template: templateId=%s, modelId=%s, modelCode=%s",
            templateId,
            key.modelId,
            key.modelCode,
        )
        return
    }
    applyTeamTemplateDraft(
        draft = draft,
        key = key,
        model = matchedModel,
    )
}
