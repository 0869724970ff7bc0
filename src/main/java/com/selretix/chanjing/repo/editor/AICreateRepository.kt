package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AICreateContextRequest
import com.selretix.chanjing.entity.editor.AICreateRecommendationScriptData
import com.selretix.chanjing.entity.editor.DetectTextDurationRequest
import com.selretix.chanjing.entity.editor.DetectTextDurationResponse
import com.selretix.chanjing.entity.editor.HotTextPageData
import com.selretix.chanjing.entity.editor.HotTextPageRequest
import com.selretix.chanjing.entity.editor.HotTextVideo2ScriptData
import com.selretix.chanjing.entity.editor.HotTextVideo2ScriptRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The script editor's AI requests: a recommended script, hot-text pages, a script from a video
 * link, a rewrite of a text and the spoken duration of a text. Each flow sends its request once
 * per collection, on Dispatchers.IO.
 */
class AICreateRepository {

    /**
     * A recommended script's text; null when the request fails or brings none.
     */
    suspend fun getRandomScript(): String? = withContext(Dispatchers.IO) {
        runCatching {
            HttpManager.createRequest("/ai_create/recommendation_script").apply {
                get2(JSONObject())
            }.execute<DataResponse<AICreateRecommendationScriptData>>(
                DataResponse::class.java,
                AICreateRecommendationScriptData::class.java
            )
        }.getOrNull()?.data?.script
    }

    fun hotTextPage(request: HotTextPageRequest): Flow<DataResponse<HotTextPageData>> = flow {
        val response = HttpManager.createRequest("/hot_text/page").apply {
            post(request)
        }.execute<DataResponse<HotTextPageData>>(DataResponse::class.java, HotTextPageData::class.java)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun hotTextVideo2Script(request: HotTextVideo2ScriptRequest): Flow<DataResponse<HotTextVideo2ScriptData>> = flow {
        val response = HttpManager.createRequest("/hot_text/video2script").apply {
            post(request)
        }.execute<DataResponse<HotTextVideo2ScriptData>>(DataResponse::class.java, HotTextVideo2ScriptData::class.java)
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * The AI rewrite of request.text; the rewritten text is the response data.
     */
    fun createContext(request: AICreateContextRequest): Flow<DataResponse<String>> = flow {
        val response = HttpManager.createRequest("/ai_create/context").apply {
            post(request)
        }.execute<DataResponse<String>>(DataResponse::class.java, String::class.java)
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * The spoken duration of a text at a speed, asked with the given authorization (the team
     * session's token) when there is one.
     */
    fun detectTextDuration(
        request: DetectTextDurationRequest,
        authorization: String?
    ): Flow<DataResponse<DetectTextDurationResponse>> = flow {
        val response = HttpManager.createRequest("/project/detect_text_duration", authorization).apply {
            post(request)
        }.execute<DataResponse<DetectTextDurationResponse>>(
            DataResponse::class.java,
            DetectTextDurationResponse::class.java
        )
        emit(response)
    }.flowOn(Dispatchers.IO)
}
