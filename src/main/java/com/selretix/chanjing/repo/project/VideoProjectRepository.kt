/*
 * Wraps the project HTTP endpoints as cold Flows that build a JSON body, post it through
 * HttpManager, cast the fetched response to the expected type and run the request on the IO
 * dispatcher. Failures are handled differently per call: deletion and rename turn them into a
 * fallback value, while both listing calls log and rethrow. Clearing the "new" flag is a suspend
 * function in the companion object, reached also through the instance wrapper, and it updates the
 * local video project record only after the server answers with code 0.
 */
package com.selretix.chanjing.repo.project

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.project.VideoProjectListData
import com.selretix.chanjing.utils.VideoProjectDaoUtils
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class VideoProjectRepository {

    /**
     * Deletes video projects; both the single ID and the list of IDs are sent.
     */
    fun deleteProject(id: String = "", ids: List<String> = emptyList()): Flow<BaseResponse> =
        flow {
            // Both fields are always put, whatever the caller passed, so a call that supplies only
            // ids still sends id with its default value.
            val body = JSONObject()
            body.put("id", id)
            body.put("ids", JSONArray(ids))
            val req = HttpManager.createRequest("/project/delete")
            req.post(body)
            val resp = req.fetch(BaseResponse::class.java, Any::class.java, Any::class.java) as BaseResponse
            emit(resp)
        }.flowOn(Dispatchers.IO).catch { e ->
            LogPrinter.logWarning("Failed to delete project", e)
            // The catch sits after flowOn, so it also receives failures raised on the IO
            // dispatcher and emits a code -1 response instead of failing the collector; the
            // exception message is used when present, otherwise a fixed fallback text.
            emit(BaseResponse(-1, e.message ?: "删除失败", ""))
        }

    /**
     * Fetches a list of video projects based on status and pagination.
     */
    fun getVideoProjects(
        page: Int,
        pageSize: Int = 24,
        status: Int = 0,
        isHasCreated: Boolean = false
    ): Flow<DataResponse<VideoProjectListData>> = flow {
        // Unlike getVideoProjectsV2, this body also carries is_has_created, and page size and
        // status have defaults.
        val requestBody = JSONObject()
        requestBody.put("page", page)
        requestBody.put("page_size", pageSize)
        requestBody.put("status", status)
        requestBody.put("is_has_created", isHasCreated)

        val req = HttpManager.createRequest("/project/mobile/list")
        req.post(requestBody)
        val resp = req.fetch(
            DataResponse::class.java,
            VideoProjectListData::class.java,
            Any::class.java
        ) as DataResponse<VideoProjectListData>
        emit(resp)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to get video projects", e)
            // Nothing is emitted on failure; the exception reaches the collector after being
            // logged, so callers must catch it themselves.
            throw e
        }

    fun getVideoProjectsV2(
        page: Int,
        pageSize: Int,
        status: Int
    ): Flow<DataResponse<VideoProjectListData>> = flow {
        // Same endpoint as getVideoProjects, but is_has_created is never sent and every parameter
        // must be given.
        val body = JSONObject()
        body.put("page", page)
        body.put("page_size", pageSize)
        body.put("status", status)

        val req = HttpManager.createRequest("/project/mobile/list")
        req.post(body)

        val resp = req.fetch(
            DataResponse::class.java,
            VideoProjectListData::class.java,
            Any::class.java
        ) as DataResponse<VideoProjectListData>
        emit(resp)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to get video projects", e)
            throw e
        }

    /**
     * Renames a video draft by its ID.
     * Returns a Flow emitting whether the rename succeeded.
     */
    fun renameProject(id: String, newName: String): Flow<Boolean> =
        flow {
            val body = JSONObject()
            body.put("id", id)
            body.put("name", newName)
            val req = HttpManager.createRequest("/project/rename")
            req.post(body)
            val resp = req.fetch(BaseResponse::class.java, Any::class.java, Any::class.java) as BaseResponse
            // Only code 0 counts as success; any other code emits false.
            if (resp.code == 0) {
                emit(true)
            } else {
                emit(false)
                // The server message is shown to the user only on a non-zero code; exceptions emit
                // false without a toast.
                Toaster.show(resp.msg)
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            LogPrinter.logWarning("Failed to rename draft", e)
            emit(false)
        }

    /**
     * Instance entry point that only forwards to the companion function, so callers without a
     * repository instance get the same behaviour.
     */
    suspend fun clearVideoNewFlagIfNeeded(video: VideoDraftProject): Boolean =
        Companion.clearVideoNewFlagIfNeeded(video)

    companion object {
        suspend fun clearVideoNewFlagIfNeeded(video: VideoDraftProject): Boolean = withContext(Dispatchers.IO) {
            // A blank project ID ends the call with false before any request is made.
            val projectId = video.getProjectId().takeIf { it.isNotBlank() } ?: return@withContext false
            // The flag counts as set when the project is marked new or the draft reports a first
            // open; with neither, no request is sent.
            val hadNewFlag = video.project?.isNew == true || video.isFirstOpen()
            if (!hadNewFlag) return@withContext false

            try {
                val body = JSONObject()
                    .put("id", projectId)
                    .put("cache_type", "video")
                val req = HttpManager.createRequest("/workspace/del_new")
                req.postJson(body)
                val resp = req.fetchData(DataResponse::class.java, String::class.java) as DataResponse<String>

                when (resp.code) {
                    0 -> {
                        // On success the stored record is rewritten with isFirstOpen cleared; a
                        // missing record stays null because the copy runs only on a non-null
                        // value.
                        VideoProjectDaoUtils.updateVideoProjectPojo(projectId) { getVideoProjectPojo ->
                            getVideoProjectPojo?.copy(
                                isFirstOpen = false,
                            )
                        }

                        true
                    }

                    else -> {
                        // A non-zero code is logged without a throwable and leaves the local
                        // record unchanged.
                        LogPrinter.logWarningNoThrowable("Failed to clear video new flag: ${resp.msg}")
                        false
                    }
                }
            } catch (throwable: Throwable) {
                // Any throwable, from the request or the local update, ends the call with false.
                LogPrinter.logWarning("Failed to clear video new flag", throwable)
                false
            }
        }
    }
}
