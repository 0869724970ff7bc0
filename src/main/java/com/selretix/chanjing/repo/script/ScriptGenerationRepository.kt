package com.selretix.chanjing.repo.script

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Each function returns a cold flow, so no request is sent until it is collected.
 */
object ScriptGenerationRepository {
        /**
         * Get script detail by task ID
         *
         * This function queries the complete script creation detail from server.
         *
         * @param id Task ID to query detail for
         * @return Flow of DataResponse containing ScriptDetailResponse
         */
    fun getScriptDetail(id: String): Flow<DataResponse<ScriptDetailResponse>> = flow {
        val params = JSONObject().apply {
            put("id", id)
        }
        val request = HttpManager.instance.createRequest(
            url = "/ai_create/detail",
        ).get(params)
        
        val response = request.fetch<ScriptDetailResponse, DataResponse<ScriptDetailResponse>>()

        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to get script detail", throwable = e)
            // Rethrown after logging, so the collector still sees the failure instead of an empty
            // flow.
            throw e
        }

        /**
         * Submit script creation request
         *
         * This function submits an asynchronous task for script creation.
         *
         * @param request Script creation request data
         * @return Flow of DataResponse containing result object
         */
    fun submitScriptV4(request: SubmitScriptV4Request): Flow<DataResponse<String>> = flow {
        val params = JSONObject().apply {
            put("create_num", request.createNum)
            put("text_words", request.textWords)
            put("create_req", request.createReq)
            put("role_id", request.roleId)
            put("tone", request.tone)
            // Optional fields are left out of the body when null instead of being sent empty.
            request.topic?.let { put("topic", it) }
            request.hotspot?.let { put("hotspot", it) }
            request.userType?.let { put("user_type", it) }
        }
        val httpRequest = HttpManager.instance.createRequest(
            url = "/ai_create/submit_v4"
        ).post(params)

        val response = httpRequest.execute<String, DataResponse<String>>()
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to submit script v3", throwable = e)
            throw e
        }


}
