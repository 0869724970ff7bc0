/*
 * Moshi DTOs for an upload-signing exchange: Request is encoded and sent, and Response is decoded
 * from the reply.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class OssSignDto {
    @JsonClass(generateAdapter = true)
    data class Request(
        val service: String,//服务名称
        val name: String, //文件名称
        @Json(name = "chunk_count") val chunkCount: Int? = null, //分块的数量
        @Json(name = "byte_len") val byteLen: Int? = null  //分块的字节数
    ) : OssSignDto()

    /**
     * Missing string keys decode to empty strings, but myType has no default, so a missing or null
     * mime_type makes the generated adapter throw.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "sign_url") val signUrl: String = "",
        @Json(name = "full_path") val fullPath: String = "",//结果链接
        @Json(name = "key") val key: String = "",//oss路径
        @Json(name = "mime_type") val myType: String//文件mime_type
    ) : OssSignDto()
}
