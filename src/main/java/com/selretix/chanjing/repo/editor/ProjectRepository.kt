package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.editor.ProjectRightsCheckRequest
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import com.selretix.chanjing.entity.editor.TtslenCheckData
import com.selretix.chanjing.entity.editor.TtslenCheckRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponseJsonAdapter
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * 项目仓库
 */
object ProjectRepository {


    
    /**
     * Saves the full v2 project body with the caller's authorization. Failures are logged and
     * rethrown.
     */
    fun saveProject(
        request: ProjectSaveV2Request, 
        authorization: String
    ): Flow<BaseResponse> {
        // The flow is cold, so each collect sends the POST again. Collecting twice saves twice.
        return flow {
            // org.json drops a key when put gets a null value, so null request fields are left out
            // of the body instead of sent as null.
            val data = JSONObject().apply {
                put("c_id", request.cId)
                put("project_id", request.projectId)
                put("upload_type", request.uploadType)
                put("num", request.num)
                put("project_name", request.projectName)
                put("material_type", request.materialType)
                put("width2", request.width2)
                put("height2", request.height2)
                put("audio_task_id", request.audioTaskId)
                put("project_v2", request.projectV2)
                put("is_transform", request.isTransform)
                put("third_party_id", request.thirdPartyId)
                put("special", request.special)
                put("aicloud_visual_project", request.aicloudVisualProject)
                put("project_from", request.projectFrom)
                put("caption_v3", request.captionV3)
                put("video_info", request.videoInfo)
            }
            val result = HttpManager.instance.createRequest(
                "/project/save_v2",
                authorization,
                2
            ).apply {
                post2(data)
            }.fetchParameterized<BaseResponse>(
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java
            ) as BaseResponse
            
            // The cast below only checks the raw BaseResponse class at runtime, because generic
            // arguments are erased.
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to save project", error)
            // flowOn sits before catch, so the request runs on IO while this handler runs in the
            // collector's context. Rethrowing means callers still see the failure after it is
            // logged.
            throw error
        }
    }
    
    /**
     * Sends only the identifying fields plus cover and size, to a separate endpoint from
     * saveProject.
     */
    fun saveProjectCover(
        request: ProjectSaveV2Request, 
        authorization: String
    ): Flow<BaseResponse> {
        return flow {
            val data = JSONObject().apply {
                put("c_id", request.cId)
                put("project_id", request.projectId)
                put("upload_type", request.uploadType)
                put("num", request.num)
                put("project_name", request.projectName)
                put("material_type", request.materialType)
                put("cover", request.cover)
                put("width2", request.width2)
                put("height2", request.height2)
            }
            val result = HttpManager.instance.createRequest(
                "/project/save_cover",
                authorization,
                2
            ).apply {
                post2(data)
            }.fetchParameterized<BaseResponse>(
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java
            ) as BaseResponse
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to save project cover", error)
            throw error
        }
    }
    
    /**
     * Passes an empty authorization string, unlike the save and check calls.
     */
    fun getProjectDetail(
        request: ProjectDetailRequest
    ): Flow<DataResponse<Project>> {
        // Only the raw DataResponse type is checked when cast. A wrong Project shape shows up
        // later, when data is read.
        return flow {
            val data = JSONObject().apply {
                put("c_id", request.cId)
                put("project_id", request.projectId)
                put("version", request.version)
                put("client_type", request.clientType)
                put("from", request.from)
            }
            val result = HttpManager.instance.createRequest(
                "/project/detail",
                "",
                2
            ).apply {
                post2(data)
            }.fetchParameterized<DataResponse<Project>>(
                DataResponse::class.java, 
                Project::class.java,
                Any::class.java
            ) as DataResponse<Project>
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get project detail", error)
            throw error
        }
    }
    
    /**
     * No body is posted here, unlike the other calls. The list element type is built with
     * Types.newParameterizedType so each entry decodes as ProjectFull.
     */
    fun getVideoProjects(
        C_ID: List<Int>
    ): Flow<DataResponse<List<ProjectFull>>> {
        return flow {
            val result = HttpManager.instance.createRequest(
                "/project/video_projects",
                "",
                2
            ).fetchParameterized(
                DataResponse::class.java, 
                Types.newParameterizedType(List::class.java, ProjectFull::class.java),
                Any::class.java
            ) as DataResponse<List<ProjectFull>>
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get video projects", error)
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
        // The body carries only project_id, without c_id.
        return flow {
            val data = JSONObject().apply {
                put("project_id", request.projectId)
            }
            val result = HttpManager.instance.createRequest(
                "/project/rights_check_v2",
                authorization,
                2
            ).apply {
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
    ): Flow<DataResponse<Project>> {
        // Decodes into the same Project type as getProjectDetail, but from the template endpoint
        // and without authorization.
        return flow {
            val data = JSONObject().apply {
                put("c_id", request.cId)
                put("project_id", request.projectId)
            }
            val result = HttpManager.instance.createRequest(
                "/template/detail_v2",
                "",
                2
            ).apply {
                post2(data)
            }.fetchParameterized<DataResponse<Project>>(
                DataResponse::class.java, 
                Project::class.java,
                Any::class.java
            ) as DataResponse<Project>
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get template detail", error)
            throw error
        }
    }

    /**
     * 获取项目进度
     */
    fun getVideoProjectProgress(
        request: ProjectVideoProjectProgressRequest
    ): Flow<BaseResponse> {
        // The debug flag is forwarded to the server as given.
        return flow {
            val data = JSONObject().apply {
                put("c_id", request.cId)
                put("project_id", request.projectId)
                put("debug", request.debug)
            }
            val result = HttpManager.instance.createRequest(
                "/project/video_project_progress",
                "",
                2
            ).apply {
                post2(data)
            }.fetchParameterized<BaseResponse>(
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java
            ) as BaseResponse
            
            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get video project progress", error)
            throw error
        }
    }

    /**
     * 检查 TTS 时长
     */
    fun checkTtslen(
        request: TtslenCheckRequest,
        authorization: String
    ): Flow<DataResponse<TtslenCheckData>> {
        // The body carries only project_id. The result is decoded as TtslenCheckData.
        return flow {
            val data = JSONObject().apply {
                put("project_id", request.projectId)
            }
            val result = HttpManager.instance.createRequest(
                "/project/ttslen_check_v2",
                authorization,
                2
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
        authorization: String
    ): Flow<DataResponse<WorkspaceAudioTaskCreateResponse>> {
        // Builds one JSON object per slice, keeping the order of request.slice.
        return flow {
            val slices = JSONArray().apply {
                request.slice.forEach { slice ->
                    val sliceJson = JSONObject().apply {
                        put("text", slice.text)
                        // Slices with empty text get no plain_text key at all, not an empty value.
                        if (slice.text.isNotEmpty()) {
                            // Only this exact tag is stripped, so "Hi<break time=\"0.5s\" />there"
                            // becomes "Hithere". Other durations or spacing stay in plain_text.
                            put("plain_text", slice.text.replace("<break time=\"0.5s\" />", ""))
                        }
                        put("id", slice.id)
                    }
                    put(sliceJson)
                }
            }
            // Wrapping special in a JSONArray makes it go out as a JSON array instead of a string.
            val specials = JSONArray(request.special)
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
            // Moshi checks adapters in the order they are added, so the explicit response adapter
            // wins over the reflective Kotlin factory. Keep this order.
            val moshi = Moshi.Builder()
                .add(WorkspaceAudioTaskCreateResponseJsonAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
            // The erased generic type is built here so the adapter decodes the data field as
            // WorkspaceAudioTaskCreateResponse.
            val type = Types.newParameterizedType(
                DataResponse::class.java, 
                WorkspaceAudioTaskCreateResponse::class.java
            )
            val adapter = moshi.adapter<DataResponse<WorkspaceAudioTaskCreateResponse>>(type)
            // This call decodes through the Moshi adapter with execute2, not fetchParameterized
            // like the other calls.
            val result = HttpManager.instance.createRequest(
                "/workspace/audio_task/create_v2",
                authorization,
                2
            ).apply {
                post2(data)
            }.execute2(adapter)
            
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
        authorization: String
    ): Flow<DataResponse<WorkspaceAudioTaskStateResponse>> {
        return flow {
            val result = HttpManager.instance.createRequest(
                "/workspace/audio_task/state",
                authorization,
                2
            ).apply {
                // The body is built inline, since only c_id and audio_task_id are sent.
                post2(JSONObject().apply {
                    put("c_id", request.cId)
                    put("audio_task_id", request.audioTaskId)
                })
            }.fetchParameterized<DataResponse<WorkspaceAudioTaskStateResponse>>(
                DataResponse::class.java,
                WorkspaceAudioTaskStateResponse::class.java,
                Any::class.java
            ) as DataResponse<WorkspaceAudioTaskStateResponse>

            emit(result)
        }.flowOn(Dispatchers.IO).catch { error ->
            LogPrinter.instance.warn("Failed to get audio task state", error)
            throw error
        }
    }
}
