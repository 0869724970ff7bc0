/*
 * Sends one JSON POST per call through HttpManager and emits the parsed reply as a cold flow, so
 * nothing is sent until the flow is collected, and again on each collection. Every request runs on
 * the IO dispatcher through flowOn, while the downstream catch logs any failure. Four of the five
 * methods rethrow the error; the progress check only logs, so a failed poll ends its flow without
 * a value. The category and list calls set skipToken before posting, and the three project calls
 * leave it unset. The parameter check and the generation both send the same fixed width and
 * height.
 */
package com.selretix.chanjing.repo.template

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.template.TemplateCategoryData
import com.selretix.chanjing.entity.template.TemplateListData
import com.selretix.chanjing.entity.template.VideoGenerateData
import com.selretix.chanjing.entity.template.VideoParamCheckResponse
import com.selretix.chanjing.entity.template.VideoProgressData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Repository for template-related operations
 */
class TemplateRepository {
    
    /**
     * Get template categories
     */
    fun getTemplateCategories(): Flow<DataResponse<TemplateCategoryData>> = flow {
        // The direction and show_app keys are always present in the body, each set to an empty
        // string.
        val json = JSONObject().apply {
            put("direction", "")
            put("show_app", "")
        }
        
        val request = HttpManager.instance.createRequest("/template/category")
        // Set before post and execute so the flag is already on the request when it is sent.
        request.skipToken = true
        request.post(json)
        // The three classes give the outer type and its type argument, because class objects carry
        // no generics. The cast then restores the static generic type.
        val response = request.execute<DataResponse<TemplateCategoryData>>(
            DataResponse::class.java,
            TemplateCategoryData::class.java,
            Any::class.java
        ) as DataResponse<TemplateCategoryData>
        
        // Emits exactly once, so each collection yields one response or one error.
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to get template categories", e)
            // Rethrowing after logging lets the collector still see the failure.
            throw e
        }
    
    /**
     * Get template list by categories
     */
    fun getTemplateList(
        categories: List<String>?,
        page: Int,
        pageSize: Int
    ): Flow<DataResponse<TemplateListData>> = flow {
        val json = JSONObject().apply {
            // A null or empty list omits the key entirely; listOf("a", "b") is sent as ["a","b"].
            if (!categories.isNullOrEmpty()) {
                put("categories", org.json.JSONArray(categories))
            }
            // Direction is fixed to vertical. Page and page_size pass through unchecked, so paging
            // bounds are left to the server.
            put("direction", "vertical")
            put("page", page)
            put("page_size", pageSize)
        }

        val request = HttpManager.instance.createRequest("/template/list")
        request.skipToken = true
        request.post(json)
        val response = request.execute<DataResponse<TemplateListData>>(
            DataResponse::class.java,
            TemplateListData::class.java,
            Any::class.java
        ) as DataResponse<TemplateListData>

        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to get template list", e)
            throw e
        }
    
    /**
     * Check video params before generating
     *
     * @param templateId Template ID
     * @param text Text content for the video
     * @return Flow<VideoParamCheckResponse> with check result
     */
    fun checkVideoParams(
        templateId: String,
        text: String
    ): Flow<VideoParamCheckResponse> = flow {
        // Fixed portrait size of 1080 wide by 1920 high. generateVideo sends the same pair, so the
        // check and the generation describe one size.
        val width = 1080
        val height = 1920
        val json = JSONObject().apply {
            put("template_id", templateId)
            put("text", text)
            put("height", height)
            put("width", width)
        }

        val request = HttpManager.instance.createRequest("/project/micro_app_make_video_params_check")
        request.post(json)
        // The reply is parsed straight into VideoParamCheckResponse, with Any for the unused type
        // slots, rather than wrapped in DataResponse like the other calls.
        val response = request.execute(
            VideoParamCheckResponse::class.java,
            Any::class.java,
            Any::class.java
        ) as VideoParamCheckResponse

        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to check video params", e)
            throw e
        }

    /**
     * Generate TTS video
     * @param templateId Template ID
     * @param videoText Video text content
     * @return Flow<DataResponse<VideoGenerateData>>
     */
    fun generateVideo(
        templateId: String,
        videoText: String
    ): Flow<DataResponse<VideoGenerateData>> = flow {
        val width = 1080
        val height = 1920
        val json = JSONObject().apply {
            put("template_id", templateId)
            put("text", videoText)
            put("height", height)
            put("width", width)

        }
        
        // Unlike the template calls, skipToken is left unchanged here.
        val request = HttpManager.instance.createRequest("/project/micro_app_make_video")
        request.post(json)
        val response = request.execute<DataResponse<VideoGenerateData>>(
            DataResponse::class.java,
            VideoGenerateData::class.java,
            Any::class.java
        ) as DataResponse<VideoGenerateData>
        
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to generate video", e)
            throw e
        }
    
    /**
     * Check video generation progress
     */
    fun checkVideoProgress( taskId: String): Flow<DataResponse<VideoProgressData>> = flow {
        val json = JSONObject().apply {
            put("task_id", taskId)
        }
        
        val request = HttpManager.instance.createRequest("/project/video/project_progress")
        request.post(json)
        val response = request.execute<DataResponse<VideoProgressData>>(
            DataResponse::class.java,
            VideoProgressData::class.java,
            Any::class.java
        ) as DataResponse<VideoProgressData>
        
        // The catch below logs without rethrowing, so on failure this flow completes normally with
        // no emission, and a collector sees neither a value nor an error.
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to check video progress", e)
        }
}
