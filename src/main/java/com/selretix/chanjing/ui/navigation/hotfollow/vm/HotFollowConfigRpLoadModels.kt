/*
 * Fetches the authenticated model list for one model type, converts each entry with
 * buildAigcModel, stores the result in aigcDao under feedKey, and sets a default selection through
 * the caller's callbacks. Any failure ends in a toast.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AigcModelsList

suspend fun HotFollowConfigRp.loadModelsInto(
    modelType: String,
    feedKey: String,
    currentSelectedId: () -> String?,
    updateSelectedId: (String?) -> Unit
) {
    runCatching {
        val dto = aigcController.aigcModelsListAuthed(
            AigcModelsList.Request(
                modelType = modelType,
                applicationType = "ip_montage"
            )
        )
        // A failed reply or one with no data is turned into an exception, so it goes to the
        // onFailure toast and nothing is stored.
        if (!dto.success || dto.data == null) {
            throw IllegalArgumentException(dto.msg)
        }
        dto.data.models.orEmpty().map { buildAigcModel(it) }
    }.onSuccess { models ->
        aigcDao.upsertModelsByCode(models, feedKey)
        // Fall back to the first model when nothing is selected yet
        if (currentSelectedId().isNullOrBlank()) {
            updateSelectedId(models.firstOrNull()?.id)
        }
    }.onFailure {
        it.message?.toast()
    }
}
