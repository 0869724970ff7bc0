/*
 * Builds the body for a cover save, posts it with the given authorization, and emits the server's
 * parsed reply. The workspace model is first turned into a JSON string with Moshi, then parsed
 * back into a JSONObject, so it is nested as an object rather than as a quoted string.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.entity.editor.ProjectSaveV2Response
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<ProjectSaveV2Response>>.emitSaveProjectCover(
    request: ProjectSaveV2Request,
    authorization: String?
) {
    // A new Moshi instance with reflection-based Kotlin adapters is built on every call;
    // workspaceJson is null whenever request.workspace is null.
    val workspaceJson = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(EditorWorkspaceModel::class.java)
        .let { adapter ->
            request.workspace?.let { adapter.toJson(it) }
        }
    val params = JSONObject().apply {
        put("is_encrypt", request.isEncrypt)
        put("id", request.id)
        // Name and duration are added only when they are non-null, so absent values leave those
        // keys out of the body.
        request.name?.let { put("name", it) }
        request.duration?.let { put("duration", it) }
        put("direction", request.direction)
        // A missing workspace is sent as an empty object, e.g. "workspace":{}, so this key is
        // present in every request.
        put("workspace", JSONObject(workspaceJson ?: "{}"))
    }
    // fetch returns the raw DataResponse type, so the cast to the generic form is unchecked and
    // the payload type is not verified at runtime.
    @Suppress("UNCHECKED_CAST")
    val response = HttpManager.instance.createRequest("/project/save_cover_v2", authorization)
        .post(params)
        .fetch(DataResponse::class.java, ProjectSaveV2Response::class.java, Any::class.java)
            as DataResponse<ProjectSaveV2Response>
    emit(response)
}
