package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//“语音合成”的参数结构体
sealed class QuerySpeechSynthesisDto {

    //接口请求体
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "task_id") val taskId: String,
    ) : QuerySpeechSynthesisDto()

    //接口响应体（原始数据模型）
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "status") val status: String,
        @Json(name = "result") val result: SynthesisResultItem?,
    ) : QuerySpeechSynthesisDto()
}
