/*
 * Posts a WAV audio file with width, height and font size as a multipart form to the upload
 * endpoint, then emits the one typed reply into the flow; exceptions are not caught here.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudioRecognitionData
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 音频上传收集器
 */
private suspend fun FlowCollector<DataResponse<AudioRecognitionData>>.collectAudioUpload(
    file: File,
    width: Int,
    height: Int,
    fontSize: Int
) {
    // Numbers go as decimal strings, so width 1080 becomes the field value "1080"; the file is
    // always tagged audio/wav whatever its real format.
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "audio",
            file.name,
            file.asRequestBody("audio/wav".toMediaType())
        )
        .addFormDataPart("width", width.toString())
        .addFormDataPart("height", height.toString())
        .addFormDataPart("font_size", fontSize.toString())
        .build()
    val request = HttpManager.instance.createRequest("/workspace/upload_audio")
    // 以 multipart 表单方式 POST 到请求地址
    request.requestBuilder.url(request.url).post(body)
    val response: DataResponse<AudioRecognitionData> = request.fetchParameterized(
        DataResponse::class.java,
        AudioRecognitionData::class.java,
        Any::class.java
    )
    emit(response)
}
