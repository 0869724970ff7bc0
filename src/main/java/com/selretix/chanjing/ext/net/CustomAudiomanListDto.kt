package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 个人创建音色列表DTO
 */
sealed class CustomAudiomanListDto {
    
    /**
     * 请求参数
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 9999,
        @Json(name = "fav") val fav: Boolean = false,
        @Json(name = "name") val name: String? = null,
    ) : CustomAudiomanListDto()
    
}
