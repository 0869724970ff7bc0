/*
 * Wraps project, template, TTS-length and audio-task server calls as cold Flows, so nothing is
 * sent until a collector starts. Each call builds a request through HttpManager, optionally posts
 * a body, decodes the reply into a response type and emits that single value. flowOn moves this
 * work to Dispatchers.IO. Where the catch body is written out here, it logs a warning and
 * rethrows, so the collector still receives the failure. The suspend getVideoProjectProgress
 * overload wraps a project id in a request and returns the data of the first emitted response.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.editor.ProjectRightsCheckRequest
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.entity.editor.ProjectSaveV2Response
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import com.selretix.chanjing.entity.editor.TtslenCheckData
import com.selretix.chanjing.entity.editor.TtslenCheckRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponseJsonAdapter
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateResponse
import com.selretix.chanjing.entity.project.VideoProjectListData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * 项目仓库
 */
class ProjectRepository {


    
    /**
     * Since catch comes after flowOn, it sees exceptions thrown by the IO-side block and passes
     * them to rethrowSaveProjectFailure in the collector's context. The other Flow methods below
     * follow the same order.
     */
    fun saveProject(
        request: ProjectSaveV2Request,
        authorization: String?
    ): Flow<DataResponse<ProjectSaveV2Response>> =
        flow { emitSaveProject(request, authorization) }
            .flowOn(Dispatchers.IO)
            .catch { error -> rethrowSaveProjectFailure(error) }
    
    /**
     * Sends the request to a separate endpoint from saveProject.
     */
    fun saveProjectCover(
        request: ProjectSaveV2Request,
        authorization: String?
    ): Flow<DataResponse<ProjectSaveV2Response>> =
        flow { emitSaveProjectCover(request, authorization) }
            .flowOn(Dispatchers.IO)
            .catch { error -> rethrowSaveProjectCoverFailure(error) }
    
    /**
     * Sends no authorization, unlike the save and check calls.
     */
    fun getProjectDetail(
        request: ProjectDetailRequest
    ): Flow<DataResponse<ProjectDetailData>> =
        flow { emitProjectDetail(request) }
            .flowOn(Dispatchers.IO)
            .catch { error -> logProjectDetailFailure(error) }
    
    /**
     * No body is posted here, unlike the other calls. The data decodes as VideoProjectListData.
     */
    fun getVideoProjects(
        path: List<String>
    ): Flow<DataResponse<VideoProjectListData>> {
        return flow {
            // execute receives the raw DataResponse class plus the data class, which together
            // describe the generic type to decode.
            val result = HttpManager.instance.createRequest(
                "/project/video_projects",
                ""
            ).execute<DataResponse<VideoProjectListData>>(
                DataResponse::class.java,
                VideoProjectListData::class.java
            )
            
            // emit is called once, so a collector gets exactly one response or an exception.
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get video projects", error)
            // The catch only logs. Rethrowing keeps the error visible to the collector instead of
            // ending the flow empty.
            throw error
        }
    }
    
    /**
     * 检查项目权限
     */
    fun checkProjectRights(
        request: ProjectRightsCheckRequest,
        authorization: String
    ): Flow<BaseResponse> {
        return flow {
            // The body is built by hand as a JSONObject holding only project_id, rather than
            // serializing the whole request object.
            val data = JSONObject().apply {
                put("project_id", request.projectId)
            }
            // fetchParameterized gets the raw BaseResponse class and two type arguments. The
            // result is cast to BaseResponse, and a failing cast throws ClassCastException, which
            // the catch below logs and rethrows.
            val result = HttpManager.instance.createRequest(
                "/project/rights_check_v2",
                authorization
            ).apply {
                // apply keeps the request builder as the receiver, so fetchParameterized runs on
                // the same builder after post2 has attached the body.
                post2(data)
            }.fetchParameterized<BaseResponse>(
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java
            ) as BaseResponse
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to check project rights", error)
            throw error
        }
    }

    /**
     * 获取模板详情v2
     */
    fun getTemplateDetail(
        request: TemplateDetailV2Request
    ): Flow<DataResponse<TemplateDetailV2Response>> =
        flow { emitTemplateDetail(request) }
            .flowOn(Dispatchers.IO)
            .catch { error -> logTemplateDetailFailure(error) }

    /**
     * 获取项目进度
     */
    fun getVideoProjectProgress(
        request: ProjectVideoProjectProgressRequest
    ): Flow<DataResponse<ProjectVideoProjectProgressData>> =
        flow { emitVideoProjectProgress(request) }
            .flowOn(Dispatchers.IO)
            .catch { error -> logVideoProjectProgressFailure(error) }

    /**
     * The progress of one project, or null when the request fails or the server answers without data.
     */
    suspend fun getVideoProjectProgress(projectId: String): ProjectVideoProjectProgressData? =
        getVideoProjectProgress(ProjectVideoProjectProgressRequest(projectId)).firstOrNull()?.data

    /**
     * 检查 TTS 时长
     */
    fun checkTtslen(
        request: TtslenCheckRequest,
        authorization: String
    ): Flow<DataResponse<TtslenCheckData>> {
        return flow {
            // As in the rights check, only project_id is posted.
            val data = JSONObject().apply {
                put("project_id", request.projectId)
            }
            // The decoded value is cast to DataResponse<TtslenCheckData>. The cast is unchecked on
            // the generic argument, so a mismatched data type surfaces only when a field is read.
            val result = HttpManager.instance.createRequest(
                "/project/ttslen_check_v2",
                authorization
            ).apply {
                post2(data)
            }.fetchParameterized<DataResponse<TtslenCheckData>>(
                DataResponse::class.java, 
                TtslenCheckData::class.java,
                Any::class.java
            ) as DataResponse<TtslenCheckData>
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to check ttslen", error)
            throw error
        }
    }
    
    /**
     * 创建音频任务
     */
    fun createAudioTask(
        request: WorkspaceAudioTaskCreateRequest,
        authorization: String?
    ): Flow<DataResponse<WorkspaceAudioTaskCreateResponse>> {
        return flow {
            // Each slice becomes an object with text and id. plain_text is added only for
            // non-empty text and is the text with the exact tag <break time="0.5s" /> removed. For
            // example, "Hi<break time=\"0.5s\" />there" yields plain_text "Hithere", while a tag
            // with other spacing or another time stays in place.
            val slices = JSONArray().apply {
                request.slice.forEach { slice ->
                    val sliceJson = JSONObject().apply {
                        put("text", slice.text)
                        if (slice.text.isNotEmpty()) {
                            put("plain_text", slice.text.replace("<break time=\"0.5s\" />", ""))
                        }
                        put("id", slice.id)
                    }
                    put(sliceJson)
                }
            }
            // request.special is wrapped in a JSONArray so that it is posted as a JSON array.
            val specials = JSONArray(request.special)
            // Each request field is put under its snake_case key. slice and special are added as
            // the arrays built above.
            val data = JSONObject().apply {
                put("audio_man", request.audioMan)
                put("speed", request.speed)
                put("pitch", request.pitch)
                put("slice", slices)
                put("special", specials)
                put("version", request.version)
                put("ignore_text_compliance_warning", request.ignoreTextComplianceWarning)
                put("font_size", request.fontSize)
                put("width", request.width)
                put("height", request.height)
            }
            // A new Moshi instance is built on every collection.
            // WorkspaceAudioTaskCreateResponseJsonAdapter is added before
            // KotlinJsonAdapterFactory, and Moshi consults factories in the order they were added,
            // so it gets the first chance to decode that response type.
            val moshi = Moshi.Builder()
                .add(WorkspaceAudioTaskCreateResponseJsonAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
            // The parameterized type DataResponse<WorkspaceAudioTaskCreateResponse> lets the
            // adapter decode the generic data field to the concrete class, not to a map.
            val type = Types.newParameterizedType(
                DataResponse::class.java, 
                WorkspaceAudioTaskCreateResponse::class.java
            )
            val adapter = moshi.adapter<DataResponse<WorkspaceAudioTaskCreateResponse>>(type)
            val result = HttpManager.instance.createRequest(
                "/workspace/audio_task/create_v2",
                authorization
            ).apply {
                // execute2 decodes with the adapter above, and the result is cast back to the
                // generic response type.
                post2(data)
            }.execute2(adapter) as DataResponse<WorkspaceAudioTaskCreateResponse>
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to create audio task", error)
            throw error
        }
    }
    
    /**
     * 获取音频任务状态
     */
    fun getAudioTaskState(
        request: WorkspaceAudioTaskStateRequest,
        authorization: String?
    ): Flow<DataResponse<WorkspaceAudioTaskStateResponse>> {
        return flow {
            // This path posts the request object itself through post, unlike the hand-built
            // JSONObject bodies used with post2. It decodes through the two-class execute form.
            val result = HttpManager.instance.createRequest(
                "/workspace/audio_task/state",
                authorization
            ).apply {
                post(request)
            }.execute<DataResponse<WorkspaceAudioTaskStateResponse>>(
                DataResponse::class.java,
                WorkspaceAudioTaskStateResponse::class.java
            )

            // The single response is emitted. The catch below logs the error and rethrows it.
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get audio task state", error)
            throw error
        }
    }
}
