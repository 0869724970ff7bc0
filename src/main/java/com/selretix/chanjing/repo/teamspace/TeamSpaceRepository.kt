/*
 * Wraps each team-space endpoint in a cold Flow: a method builds a JSON body, posts it through
 * HttpManager to a fixed path, and emits the single typed DataResponse that fetch returns. Nothing
 * is sent until the flow is collected, and flowOn(Dispatchers.IO) moves both the body building and
 * the request onto the IO dispatcher. Errors from the request are logged through LogPrinter and
 * then rethrown, so the collector still receives them. The object keeps no state, so the methods
 * can be called in any order.
 */
package com.selretix.chanjing.repo.teamspace

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.teamasset.TeamSpaceDpListResponse
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextListResponse
import com.selretix.chanjing.ext.net.AudiomanListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * TeamSpace 模块数据访问层
 * 负责处理所有与企业团队空间相关的网络请求
 */
object TeamSpaceRepository {
    
    /**
     * 获取 TeamSpace 的数字人列表
     * @param page 页码
     * @return 数字人列表响应数据流
     */
    fun getDpList(page: Int): Flow<DataResponse<TeamSpaceDpListResponse>> {
        // The block runs again on every collection, so collecting the same returned flow twice
        // sends two requests.
        return flow {
            val json = JSONObject().apply {
                put("page", page)
                // The page size is fixed at 20 here, while getTextList lets the caller choose it.
                put("page_size", 20)
            }
            
            // apply calls post(json) on the request builder and then returns that same builder, so
            // fetch runs on the request with its body attached. The first type argument is the
            // payload type and the second is its wrapper.
            val response = HttpManager
                .createRequest("/enterprise/teamspace/dp_list")
                .apply { post(json) }
                .fetch<TeamSpaceDpListResponse, DataResponse<TeamSpaceDpListResponse>>()
            
            // Each collection emits exactly one value.
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to fetch team space digital person list", throwable)
                // Rethrowing sends the failure on to the collector. If the exception were
                // swallowed here, the flow would complete without emitting anything, and the
                // caller could not tell that from an empty result.
                throw throwable
            }
    }
    
    /**
     * 获取 TeamSpace 的文本列表
     * @param page 页码
     * @param pageSize 每页数量
     * @param sortMode 排序方式
     * @return 文本列表响应数据流
     */
    fun getTextList(
        page: Int,
        pageSize: Int,
        orderType: Int
    ): Flow<DataResponse<TeamSpaceTextListResponse>> {
        return flow {
            val json = JSONObject().apply {
                put("page", page)
                put("page_size", pageSize)
                // orderType goes out as the sort column, as an integer, exactly as the caller
                // gives it.
                put("sort_col", orderType)
                // sort_type is always 2; only the sort column changes, through orderType.
                put("sort_type", 2)
            }
            
            val response = HttpManager
                .createRequest("/enterprise/teamspace/text_list")
                .apply { post(json) }
                .fetch<TeamSpaceTextListResponse, DataResponse<TeamSpaceTextListResponse>>()
            
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to fetch team space text list", throwable)
                throw throwable
            }
    }


    /**
     * 提交文案已使用
     */
    fun submitUse(
        id: Int
    ):Flow<DataResponse<String>> {
        return flow {
            val json = JSONObject().apply {
                // The id goes out as a JSON number.
                put("id", id)
            }

            val response = HttpManager
                .createRequest("/enterprise/teamspace/up_used_text")
                .apply { post(json) }
                .fetch<String, DataResponse<String>>()

            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to fetch team space text list", throwable)
                throw throwable
            }
    }




    /**
     * 获取 TeamSpace 的音频list
     * @param page 页码
     * @return 音频列表响应数据流
     */
    fun getAudioList( page: Int,pageSize: Int = 20): Flow<DataResponse<AudiomanListDto.Response>> {
        return flow {
            val json = JSONObject().apply {
                put("page", page)
                // With the default, this asks for the same 20-item pages that getDpList always
                // uses.
                put("page_size",pageSize)
            }

            val response = HttpManager
                .createRequest("/enterprise/teamspace/audio_list")
                .apply { post(json) }
                .fetch<AudiomanListDto.Response, DataResponse<AudiomanListDto.Response>>()

            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to fetch team space digital person list", throwable)
                throw throwable
            }
    }

    /**
     * 移除 TeamSpace 的音频
     * @param audioIds 音频ID列表
     * @return 响应数据流
     */
    fun removeAudio(audioIds: List<String>): Flow<DataResponse<String>> {
        return flow {
            val json = JSONObject().apply {
                // JSONArray turns the list into a JSON array of strings, so ["a1", "a2"] is sent
                // as is, and an empty list sends an empty array.
                put("obj_id", JSONArray(audioIds))
            }

            val response = HttpManager
                .createRequest("/enterprise/teamspace/audio_unset")
                .apply { post(json) }
                .fetch<String, DataResponse<String>>()

            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to remove team space audio", throwable)
                throw throwable
            }
    }

    /**
     * 重命名 TeamSpace 的音频
     * @param audioId 音频ID
     * @param newName 新名称
     * @return 响应数据流
     */
    fun renameAudio(audioId: String, newName: String): Flow<DataResponse<String>> {
        return flow {
            val json = JSONObject().apply {
                // Here obj_id is a single string, while removeAudio sends obj_id as an array.
                put("obj_id", audioId)
                put("name", newName)
            }

            val response = HttpManager
                .createRequest("/enterprise/teamspace/audio_rename")
                .apply { post(json) }
                .fetch<String, DataResponse<String>>()

            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to rename team space audio", throwable)
                throw throwable
            }
    }
}
