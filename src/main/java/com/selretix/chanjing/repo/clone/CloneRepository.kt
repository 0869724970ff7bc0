/*
 * Wraps the clone, custom_dp, voice-clone and background endpoints in cold flows. Each function
 * builds a JSONObject of fields, creates a request for a fixed path through HttpManager, sends it
 * with get2 or post2, parses the reply into a DataResponse and emits that one value. The request
 * block runs on Dispatchers.IO via flowOn. Nothing runs until a collector subscribes, so every
 * collection sends a fresh request, and no state is kept between calls. saveBackgroundUrl is the
 * exception: it is synchronous and returns its response directly.
 */
package com.selretix.chanjing.repo.clone

import android.util.Log
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.clone.AuthFileHistoryData
import com.selretix.chanjing.entity.clone.AuthTextData
import com.selretix.chanjing.entity.clone.CustomDpProgressData
import com.selretix.chanjing.entity.clone.OssTempSignData
import com.selretix.chanjing.entity.clone.VideoQualityCheckData
import com.selretix.chanjing.entity.clone.VideoQualityCheckStatusData
import com.selretix.chanjing.entity.custom.VoiceCloneAudioCheckResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import timber.log.Timber

class CloneRepository {
    
    /**
     * 获取授权文本
     */
    fun getAuthText(): Flow<DataResponse<AuthTextData>> = flow {
        // share is always sent as false, so this request takes no input from the caller.
        val params = JSONObject()
        params.put("share", false)
        val httpRequest = HttpManager.createRequest("/custom_dp/auth_text")
        httpRequest.get2(params)
        
        // The outer DataResponse class and its type arguments are passed as explicit classes
        // because the JVM erases generic arguments at runtime.
        val response = httpRequest.fetchParameterized<AuthTextData>(
            DataResponse::class.java,
            AuthTextData::class.java,
            Any::class.java
        )
        // The cast is unchecked because of erasure, so a payload of the wrong type surfaces only
        // when the collector uses the data.
        emit(response as DataResponse<AuthTextData>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        throw e
    }
    
    /**
     * 获取定制数字人进度
     */
    fun getCustomDpProgress(id: String): Flow<DataResponse<CustomDpProgressData>> = flow {
        // The catch below does not rethrow, so a failed request ends the flow with no emission.
        // Collectors then get neither a value nor an error and must treat an empty completion as
        // failure.
        val params = JSONObject()
        params.put("id", id)
        
        val httpRequest = HttpManager.createRequest("/custom_dp/progress")
        httpRequest.get2(params)
        
        val response = httpRequest.fetchParameterized<CustomDpProgressData>(
            DataResponse::class.java,
            CustomDpProgressData::class.java,
            Any::class.java
        )
        emit(response as DataResponse<CustomDpProgressData>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        // 仅记录，异常不再向上传播
        LogPrinter.logWarning("Failed to get custom dp progress", e)
    }
    
    /**
     * 获取OSS临时签名
     */
    fun getOssTempSign(filename: String, type: String): Flow<DataResponse<OssTempSignData>> = flow {
        // The inputs are logged through Timber before the request is built, so the entry appears
        // even if the request later fails.
        Timber.d("getOssTempSign filename: $filename, type: $type")
        val params = JSONObject()
        params.put("service", type)
        params.put("name", filename)
        
        val httpRequest = HttpManager.createRequest("/common/v2/oss_sign")
        httpRequest.get2(params)
        
        val response = httpRequest.fetchParameterized<OssTempSignData>(
            DataResponse::class.java,
            OssTempSignData::class.java,
            Any::class.java
        )
        emit(response as DataResponse<OssTempSignData>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        throw e
    }
    
    /**
     * 获取分享码
     */
    fun getShareCode(): Flow<DataResponse<String>> = flow {
        // An empty JSONObject is still handed to get2, so the request carries no parameters.
        val params = JSONObject()
        val httpRequest = HttpManager.createRequest("/custom_dp/share_code")
        httpRequest.get2(params)
        
        // fetchParsed takes only the outer class and one type argument, which is enough for a
        // plain String payload. Most data-class payloads in this class go through the
        // three-argument fetchParameterized instead.
        val response = httpRequest.fetchParsed<String>(DataResponse::class.java, String::class.java)
        emit(response as DataResponse<String>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        throw e
    }
    
    /**
     * 保存背景URL
     */
    fun saveBackgroundUrl(url: String): DataResponse<String> {
        // Unlike the other members, this is not a flow. The request runs on the calling thread and
        // blocks it until the reply is parsed, so it belongs on a background thread or an IO
        // coroutine.
        Timber.d("backgroundUrlSave url: $url")
        val params = JSONObject().apply {
            put("url", url)
        }
        
        val httpRequest = HttpManager.createRequest("/bg/save")
        httpRequest.post2(params)
        // Exceptions from sending or parsing propagate straight to the caller with no logging.
        return httpRequest.fetchParsed(DataResponse::class.java, String::class.java) as DataResponse<String>
    }
    
    /**
     * 检查视频质量
     */
    fun checkVideoQuality(videoUrl: String): Flow<DataResponse<VideoQualityCheckData>> = flow {
        val params = JSONObject()
        params.put("video_url", videoUrl)
        
        val httpRequest = HttpManager.createRequest("/custom_dp/check_video_quality")
        httpRequest.post2(params)
        
        val response = httpRequest.fetchParameterized<VideoQualityCheckData>(
            DataResponse::class.java,
            VideoQualityCheckData::class.java,
            Any::class.java
        )
        emit(response as DataResponse<VideoQualityCheckData>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        throw e
    }
    
    /**
     * 检查视频质量校验状态
     */
    fun checkVideoQualityStatus(id: String): Flow<DataResponse<VideoQualityCheckStatusData>> = flow {
        val params = JSONObject()
        params.put("id", id)
        
        val httpRequest = HttpManager.createRequest("/custom_dp/check_video_quality_status")
        httpRequest.get2(params)
        
        // This call parses the status data class with the two-argument fetchParsed, unlike
        // checkVideoQuality, which adds Any as a third class.
        val response = httpRequest.fetchParsed<VideoQualityCheckStatusData>(
            DataResponse::class.java,
            VideoQualityCheckStatusData::class.java
        )
        emit(response as DataResponse<VideoQualityCheckStatusData>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        Log.e("CloneRepository", "检查视频质量校验状态失败: ${e.message}", e)
        // Because catch sits after flowOn, this log runs in the collector's context, and the
        // rethrow still fails the collector.
        throw e
    }
    
    /**
     * Posts audio_url and emits the parsed check result. Failures are logged as warnings and
     * rethrown, unlike getCustomDpProgress, which swallows them.
     */
    fun checkVoiceCloneAudio(audioUrl: String): Flow<DataResponse<VoiceCloneAudioCheckResponse>> = flow {
        val params = JSONObject()
        params.put("audio_url", audioUrl)
        
        val httpRequest = HttpManager.createRequest("/voice_clone/audio/check")
        httpRequest.post2(params)
        
        val response = httpRequest.fetchParameterized<VoiceCloneAudioCheckResponse>(
            DataResponse::class.java,
            VoiceCloneAudioCheckResponse::class.java,
            Any::class.java
        )
        emit(response as DataResponse<VoiceCloneAudioCheckResponse>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        LogPrinter.logWarning("Failed to check voice clone audio", e)
        throw e
    }
    
    /**
     * 校验授权视频
     */
    fun checkAuthVideo(authTextId: Int, file: String, name: String): Flow<DataResponse<String>> = flow {
        // auth_type is fixed to record for every call. auth_text_id is put as a number because the
        // parameter is an Int.
        val params = JSONObject()
        params.put("file", file)
        params.put("name", name)
        params.put("auth_type", "record")
        params.put("auth_text_id", authTextId)
        
        val httpRequest = HttpManager.createRequest("/custom_dp/check_auth_video")
        httpRequest.post2(params)
        
        val response = httpRequest.fetchParsed<String>(DataResponse::class.java, String::class.java)
        emit(response as DataResponse<String>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        Log.e("CloneRepository", "校验授权视频失败: ${e.message}", e)
        throw e
    }
    
    /**
     * 获取授权文件历史列表
     */
    fun getAuthFilesHistory(): Flow<DataResponse<List<AuthFileHistoryData>>> = flow {
        val params = JSONObject()
        
        val httpRequest = HttpManager.createRequest("/custom_dp/auth_files_history")
        httpRequest.get2(params)
        
        // Here the second class is List and the third is its element type, so the arguments
        // describe DataResponse<List<AuthFileHistoryData>>. The other fetchParameterized calls
        // pass the data class followed by Any.
        val response = httpRequest.fetchParameterized<List<AuthFileHistoryData>>(
            DataResponse::class.java,
            List::class.java,
            AuthFileHistoryData::class.java
        )
        emit(response as DataResponse<List<AuthFileHistoryData>>)
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        throw e
    }
    
    /**
     * 提交自定义基础人物
     */
    fun submitCustomBasePerson(
        name: String,
        authUniqueId: String,
        materialVideo: String,
        qualityCheckId: String,
        audioClone: Boolean
    ): Flow<DataResponse<String>> = flow {
        val params = JSONObject()
        params.put("name", name)
        params.put("auth_unique_id", authUniqueId)
        params.put("material_video", materialVideo)
        params.put("quality_check_id", qualityCheckId)
        params.put("id", null as Any?)
        // is_ep is always false and video_matting always true; only the five parameters vary
        // between submissions.
        params.put("is_ep", false)
        params.put("audio_clone", audioClone)
        params.put("video_matting", true)
        Log.d("CloneRepository", "submitCustomBasePerson params: $params")
        // Exceptions from the request or the parse are caught here, logged and rethrown, so
        // collectors receive the failure.
        try {
            val httpRequest = HttpManager.createRequest("/custom_dp/submit_custom_base_person")
            httpRequest.post2(params)
            
            val response = httpRequest.fetchParsed<String>(DataResponse::class.java, String::class.java)
            Log.d("CloneRepository", "submitCustomBasePerson response: $response")
            emit(response as DataResponse<String>)
        } catch (e: Exception) {
            // 记录后向上抛出
            Log.e("CloneRepository", "submitCustomBasePerson error: ${e.message}", e)
            // The error is logged here and then again by the catch operator below, so one failure
            // produces two error entries before it reaches the collector.
            throw e
        }
    }.flowOn(Dispatchers.IO)
    .catch { e ->
        Log.e("CloneRepository", "submitCustomBasePerson flow error: ${e.message}", e)
        throw e
    }
}
