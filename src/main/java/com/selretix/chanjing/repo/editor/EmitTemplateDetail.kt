/*
 * Fetches a template's detail from the v2 template endpoint and emits the parsed response once
 * into the calling flow, with a JSON body holding only the id.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Requests the template detail for the given id and emits the response.
 */
suspend fun FlowCollector<DataResponse<TemplateDetailV2Response>>.emitTemplateDetail(
    request: TemplateDetailV2Request
) {
    val params = JSONObject()
    params.put("id", request.id)
    val client =
        HttpManager.createRequest("/template/detail_v2")
    client.setBody(params)
    // The wrapper class, the payload class and Any are passed as the type parts of the
    // DataResponse result, and a throw here skips the emit.
    val response = client.fetchParameterized<DataResponse<TemplateDetailV2Response>>(
        DataResponse::class.java,
        TemplateDetailV2Response::class.java,
        Any::class.java
    )
    emit(response)
}
