/*
 * Posts a project id and type to the create-by-id endpoint and emits the parsed reply. A JSON body
 * is built from the request, a Moshi adapter is built for the wrapped response, the request is
 * executed with that adapter, and the single result is emitted.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectVideoCreateByIdV2Request
import com.selretix.chanjing.entity.editor.VideoCreateResponse
import com.selretix.chanjing.entity.editor.VideoCreateResponseJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

private suspend fun FlowCollector<DataResponse<VideoCreateResponse>>.createVideoById(request: ProjectVideoCreateByIdV2Request) {
    val json = JSONObject()
    json.put("id", request.id)
    json.put("type", request.type)
    // Moshi checks adapters in the order they are added, so VideoCreateResponseJsonAdapter takes
    // precedence over the reflective factory for VideoCreateResponse.
    val adapter = Moshi.Builder()
        .add(VideoCreateResponseJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<DataResponse<VideoCreateResponse>>(
            Types.newParameterizedType(
                DataResponse::class.java,
                VideoCreateResponse::class.java
            )
        )

    val httpRequest = HttpManager.createRequest("/project/video/create_by_id_v3")
    httpRequest.post(json)
    val response = httpRequest.execute<DataResponse<VideoCreateResponse>>(adapter)

    // Exactly one value is emitted per call.
    emit(response)
}
