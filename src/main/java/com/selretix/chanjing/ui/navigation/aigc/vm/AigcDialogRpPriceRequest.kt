/*
 * Builds a task submission request from a model, or a null request when the model id is not a
 * positive number; user data passes through unchanged either way.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit

suspend fun priceRequest(
    model: AigcModel?,
    numItem: Long,
    aspectRatio: String?,
    tpl: AigcTpl?,
    data: UserInfoData?
): Pair<AiCreationTaskSubmit.Request?, UserInfoData?> {
    // For example, an id of "0" or "abc" yields Pair(null, data).
    if (model != null && model.id.toLongOrNull() != null && model.id.toLongOrNull()!! > 0) {
        // White users get the aspectRatio argument first; everyone else gets the template's ratio,
        // with "9:16" as the fallback. Prompt, items and extra start empty.
        return Pair(
            AiCreationTaskSubmit.Request(
                modelId = model.id.toLong(),
                modelCode = model.creationModeCode.takeIf { it.isNotBlank() },
                prompt = "",
                inItems = listOf(),
                numItem = numItem.toInt(),
                aspectRatio = if (data?.isWhiteUser == true) aspectRatio ?: tpl?.aspectRatio
                    ?: "9:16"
                else tpl?.let { it.aspectRatio ?: "9:16" } ?: "9:16",
                extra = ""
            ),
            data
        )
    } else return Pair(null, data)
}
