package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//“语音生成记录”的参数结构体
sealed class SpeechHistoryDto {

    //接口请求体
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 20,
    ) : SpeechHistoryDto()

    //接口响应体（原始数据模型）
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<SynthesisResultItem>? = emptyList(),
        @Json(name = "page_info") val pageInfo: String? = null,
    ) : SpeechHistoryDto()
}
