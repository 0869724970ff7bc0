/*
 * Fetches editor data from the HTTP backend and exposes most of it as cold flows that run the
 * request on Dispatchers.IO. The instance methods wrap helper calls in flow builders, and the
 * companion holds the request code for audioman, speech-to-subtitle and video matting endpoints.
 * Each companion request builds a JSONObject body, hands it to an HttpManager request, and parses
 * the reply into a DataResponse with a typed payload. Flow versions emit exactly one response,
 * then log and rethrow any failure. queryAudioManList and queryVideoMattingTaskStatus instead run
 * on the caller's thread and return the response directly.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudioManListData
import com.selretix.chanjing.entity.editor.AudioManListRequest
import com.selretix.chanjing.entity.editor.AudioRecognitionData
import com.selretix.chanjing.entity.editor.AudioToSubtitleRequest
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.entity.editor.BgListRequest
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.entity.editor.MaterialListRequest
import com.selretix.chanjing.entity.editor.MusicListRequest
import com.selretix.chanjing.entity.editor.VideoMattingTaskCreateInfo
import com.selretix.chanjing.entity.editor.VideoMattingTaskResultInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONArray
import org.json.JSONObject

/**
 * DESC：编辑仓库
 */
class EditorRepository {

    /**
     * flowOn moves only the flow block onto IO. The catch stage sits after it, so errors raised on
     * IO reach the handler, which runs in the collector's context. Nothing runs until the flow is
     * collected.
     */
    fun getDPCategory() = flow { loadDpCategory() }.flowOn(Dispatchers.IO)
        .catch { logDpCategoryError(it) }

    fun getDPList(r: DPListRequest) = flow { loadDpList(r) }.flowOn(Dispatchers.IO)
        .catch { logDpListError(it) }

    fun getMusicCategory() = flow { collectMusicCategory() }.flowOn(Dispatchers.IO)
        .catch { handleMusicCategoryError(it) }

    fun getMusicList(r: MusicListRequest) = flow { collectMusicList(r) }.flowOn(Dispatchers.IO)
        .catch { handleMusicListError(it) }

    /**
     * Inside flow and catch, `this` is the FlowCollector. Passing it lets these helpers emit
     * values themselves, including from the error path.
     */
    fun getFontList() = flow { EditorRepositoryGetFontList2(this) }.flowOn(Dispatchers.IO)
        .catch { EditorRepositoryGetFontList3(it, this) }

    /**
     * These two flows have no catch stage, so any exception reaches the collector unchanged.
     */
    fun getBGCategory() = flow { loadBgCategory() }.flowOn(Dispatchers.IO)

    fun getBgList(r: BgListRequest) = flow { loadBgList(r) }.flowOn(Dispatchers.IO)

    fun getMaterialCategory() = flow { EditorRepositoryGetMaterialCategory2(this) }.flowOn(Dispatchers.IO)
        .catch { EditorRepositoryGetMaterialCategory3(it, this) }

    fun getMaterialList(r: MaterialListRequest) = flow { EditorRepositoryGetMaterialList2(r, this) }.flowOn(Dispatchers.IO)
        .catch { EditorRepositoryGetMaterialList3(it, this) }

    fun getEditorPublicDigitalPersonDetail(id: String) = flow { EditorRepositoryGetEditorPublicDigitalPersonDetail2(id, this) }.flowOn(Dispatchers.IO)
        .catch { EditorRepositoryGetEditorPublicDigitalPersonDetail3(it, this) }

    /**
     * Like the other instance flows, this does its loading and error logging in helpers, whereas
     * the companion requests below do their work inline.
     */
    fun getAudiomanDetail(id: String) = flow { loadAudiomanDetail(id) }.flowOn(Dispatchers.IO)
        .catch { logAudiomanDetailError(it) }

    // The companion's requests through an instance, as the view models hold one.
    fun getAudiomanCategory(): Flow<DataResponse<AudiomanCategoryData>> = Companion.getAudiomanCategory()

    /**
     * This returns the companion's flow unchanged, so collecting it triggers a new request each
     * time.
     */
    fun createVideoMattingTask(personId: String): Flow<DataResponse<VideoMattingTaskCreateInfo>> =
        Companion.createVideoMattingTask(personId)

    /**
     * This call blocks the calling thread until the response is parsed, because no flowOn or
     * dispatcher switch applies to it.
     */
    fun queryVideoMattingTaskStatus(id: String): DataResponse<VideoMattingTaskResultInfo> =
        Companion.queryVideoMattingTaskStatus(id)

    fun queryAudioManList(r: AudioManListRequest): DataResponse<AudioManListData> = Companion.queryAudioManList(r)

    companion object {
        // This is synchronous. Exceptions from the HTTP call or parsing propagate straight to the
        // caller, with no logging.
        fun queryAudioManList(r: AudioManListRequest): DataResponse<AudioManListData> {
            val body = JSONObject().apply {
                put("lang", r.lang)
                put("fav", r.fav)

                // The list is copied element by element. An empty gender list still sends "gender"
                // as an empty JSON array rather than leaving the key out.
                val gendersArray = JSONArray()
                r.gender.forEach {
                    gendersArray.put(it)
                }
                put("gender", gendersArray)

                val categoriesArray = JSONArray()
                r.categories.forEach {
                    categoriesArray.put(it)
                }
                put("categories", categoriesArray)

                put("page", r.page)
                // Unlike page, which comes from the request, page_size is fixed and ignores
                // anything the caller sets.
                put("page_size", 9999)
                put("audio_man_level", r.audioManLevel)
            }

            val request = HttpManager.createRequest("/audioman/list")
            request.post(body)
            // The three classes describe the generic DataResponse type to parse into. The cast
            // gives the result its declared type, and the cast is not checked at runtime against
            // the type argument.
            return request.fetchParameterized<DataResponse<AudioManListData>>(DataResponse::class.java, AudioManListData::class.java, Any::class.java) as DataResponse<AudioManListData>
        }

        fun getAudiomanCategory(): Flow<DataResponse<AudiomanCategoryData>> = flow {
            val request = HttpManager.createRequest("/audioman/category")
            // This endpoint takes no parameters, so an empty JSON object is posted.
            request.post(JSONObject())
            val response = request.fetchParameterized<DataResponse<AudiomanCategoryData>>(DataResponse::class.java, AudiomanCategoryData::class.java, Any::class.java) as DataResponse<AudiomanCategoryData>
            emit(response)
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to get audioman category", e)
                // Rethrowing after the log means collectors still see the failure. The catch only
                // adds a warning and does not swallow the error.
                throw e
            }

        fun audioToSubtitle(r: AudioToSubtitleRequest): Flow<DataResponse<AudioRecognitionData>> = flow {
            val body = JSONObject().apply {
                // The four request fields map to snake_case keys. Null fields are passed to
                // JSONObject.put as they are.
                put("audio_url", r.audioUrl)
                put("font_size", r.fontSize)
                put("font_width", r.fontWidth)
                put("font_height", r.fontHeight)
            }
            val request = HttpManager.createRequest("/workspace/asr")
            request.post(body)
            val response = request.fetchParameterized<DataResponse<AudioRecognitionData>>(DataResponse::class.java, AudioRecognitionData::class.java, Any::class.java) as DataResponse<AudioRecognitionData>
            emit(response)
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to convert audio to subtitle", e)
                throw e
            }

        fun createVideoMattingTask(personId: String): Flow<DataResponse<VideoMattingTaskCreateInfo>> = flow {
            val body = JSONObject().apply {
                put("id", personId)
            }
            // The person id is sent under the key "id". The returned create info is emitted once.
            val request = HttpManager.createRequest("/video_matting/create_task")
            request.post(body)
            val response = request.fetchParameterized<DataResponse<VideoMattingTaskCreateInfo>>(DataResponse::class.java, VideoMattingTaskCreateInfo::class.java, Any::class.java) as DataResponse<VideoMattingTaskCreateInfo>
            emit(response)
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to create video matting task", e)
                throw e
            }

        fun queryVideoMattingTaskStatus(id: String): DataResponse<VideoMattingTaskResultInfo> {
            val body = JSONObject().apply {
                put("id", id)
            }
            val request = HttpManager.createRequest("/video_matting/task_status")
            // Unlike the other requests, this one uses get with the body instead of post.
            request.get(body)
            return request.fetchParameterized<DataResponse<VideoMattingTaskResultInfo>>(DataResponse::class.java, VideoMattingTaskResultInfo::class.java, Any::class.java) as DataResponse<VideoMattingTaskResultInfo>
        }
    }
}
