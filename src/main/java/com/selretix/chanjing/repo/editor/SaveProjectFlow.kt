/*
 * Builds the body for a full project save, posts it to the mobile save endpoint with the given
 * authorization, and emits the parsed reply. The body carries the same fields as the cover save,
 * plus force_save and template_id. The workspace is serialized with Moshi and then parsed back
 * into a JSONObject, so it nests as an object.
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

internal suspend fun FlowCollector<DataResponse<ProjectSaveV2Response>>.emitSaveProject(
    request: ProjectSaveV2Request,
    authorization: String?
) {
    // A fresh Moshi instance is built for each save; a null request.workspace yields a null
    // workspaceJson.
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
        // Null name or duration values are skipped, so those keys are sent only when set.
        request.name?.let { put("name", it) }
        request.duration?.let { put("duration", it) }
        put("direction", request.direction)
        // Falls back to an empty object when there is no workspace, so the workspace key is still
        // sent.
        put("workspace", JSONObject(workspaceJson ?: "{}"))
        put("force_save", request.forceSave)
        put("template_id", request.templateId)
    }
    // The raw DataResponse returned by fetch is cast to the generic type without any runtime check
    // of its payload class.
    @Suppress("UNCHECKED_CAST")
    val response = HttpManager.instance.createRequest("/project/mobile/save", authorization)
        .post(params)
        .fetch(DataResponse::class.java, ProjectSaveV2Response::class.java, Any::class.java)
            as DataResponse<ProjectSaveV2Response>
    emit(response)
}
