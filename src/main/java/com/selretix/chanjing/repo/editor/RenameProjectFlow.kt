/*
 * Sends a project's id and new name to the rename endpoint and emits true only when the server's
 * response code reports success.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<Boolean>.emitRenameProject(
    id: String,
    newName: String
) {
    val params = JSONObject()
    params.put("id", id)
    params.put("name", newName)
    // The reply is parsed into BaseResponse, and only its code is read; a network or parsing error
    // thrown here leaves this function without emitting anything.
    val response = HttpManager.instance.createRequest("/project/rename")
        .post(params)
        .fetch<BaseResponse>(BaseResponse::class.java, Any::class.java, Any::class.java)
    // A zero code means the server accepted the rename
    emit(response.code == 0)
}
