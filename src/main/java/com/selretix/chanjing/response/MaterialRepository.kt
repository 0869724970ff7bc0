/*
 * Wraps MaterialApi calls for editor fonts, music categories, sound effects and music tracks as
 * cold flows, and uploads local files through a signed URL. Each fetch flow sends its request only
 * when collected and emits a single list. When the result is not successful, the flow throws
 * RetrofitThrowable with the response code and message, so collectors must catch it. The upload is
 * a two-step sequence: request a signature for the file name and service type, then send the file
 * to the returned URL.
 */
package com.selretix.chanjing.response

import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.di.model.MusicRequestBody
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.net.OssSignDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File

class MaterialRepository(
    val materialApi: MaterialApi,
    val downloadStatusDao: DownloadStatusDao,
) {

    fun fetchFontList(): Flow<List<EditorFontModel>> = flow {
        val result = materialApi.getFontList()
        // Fonts treat a missing or empty list as a failure. The music fetches below emit an empty
        // list instead. A successful response with no fonts therefore still throws, carrying a
        // success code.
        if (result.isSuccess() && !result.data?.list.isNullOrEmpty()) {
            emit(result.data!!.list)
        } else {
            throw RetrofitThrowable(result.code, result.msg)
        }
    }

    fun fetchMusicCatList(): Flow<List<EditorCategoryModel>> = flow {
        val result = materialApi.getMusicCatList()
        if (result.isSuccess().not()) {
            throw RetrofitThrowable(result.code, result.msg)
        }
        // A missing data object becomes an empty list, so only a non-success result fails this
        // flow.
        emit(result.data?.list ?: emptyList())
    }

    fun fetchMusicEffectList(): Flow<List<EditorMusicModel>> = flow {
        val result = materialApi.getMusicEffectList(musicRequestBody = MusicRequestBody(emptyList(), 1, Int.MAX_VALUE))
        if (result.isSuccess().not()) {
            throw RetrofitThrowable(result.code, result.msg)
        }
        emit(result.data?.list ?: emptyList())
    }

    fun fetchMusicList(categories: List<String>): Flow<List<EditorMusicModel>> = flow {
        val result = materialApi.getMusicList(musicRequestBody = MusicRequestBody(categories, 1, Int.MAX_VALUE))
        if (result.isSuccess().not()) {
            throw RetrofitThrowable(result.code, result.msg)
        }
        emit(result.data?.list ?: emptyList())
    }

    /**
     * Signs the upload at OSS, uploads [file] to the signed URL and returns its full path, or null on failure.
     */
    suspend fun uploadFileToOss(file: File, type: String): String? {
        return try {
            val result = materialApi.getOssSign(service = type, name = file.name)
            if (result.isSuccess() && result.data != null) {
                val data = result.data as OssSignDto.Response
                // The content type comes from the signature response rather than the file. If it
                // cannot be parsed, the body is sent with a null media type.
                val requestBody = file.asRequestBody(data.myType.toMediaTypeOrNull())
                val response = materialApi.uploadFileToOss(data.signUrl, requestBody)
                // The response body is never read, so it is closed here to release the connection.
                // The returned value is the path from the signature.
                response.close()
                data.fullPath
            } else {
                Timber.tag("@OSS").e("common/v2/oss_sign接口调用失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.tag("@OSS").d(e, "uploadFileToOss failed")
            null
        }
    }
}
