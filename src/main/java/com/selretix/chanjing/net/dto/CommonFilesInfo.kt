/*
 * Moshi request and response bodies for a file information lookup: a Request sends the URLs to
 * inspect, and the Response returns a list of Item records with file type, size, format and media
 * properties, plus an error message. Every Response and Item field is nullable with a null
 * default, so a missing JSON key decodes as null instead of failing.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 文件信息查询
 * */
sealed class CommonFilesInfo {
    /**
     * generateAdapter = true has Moshi generate the JSON adapter at build time, so urls is the
     * only required key for this body.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "urls")
        val urls: List<String>,
    ) : CommonFilesInfo()

    /**
     * list is null when the key is absent, so callers must handle both null and an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list")
        val list: List<Item>? = null,
    ) : CommonFilesInfo()

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "url")
        val url: String? = null,

        @Json(name = "file_type")
        val fileType: String? = null,

        @Json(name = "file_size")
        val fileSize: Long? = null,

        @Json(name = "file_ext")
        val fileExt: String? = null,

        @Json(name = "file_format")
        val fileFormat: String? = null,

        @Json(name = "duration")
        val duration: Double? = null,

        @Json(name = "width")
        val width: Int? = null,

        @Json(name = "height")
        val height: Int? = null,

        @Json(name = "bit_rate")
        val bitRate: Int? = null,

        @Json(name = "channels")
        val channels: Int? = null,

        @Json(name = "sample_rate")
        val sampleRate: Int? = null,

        @Json(name = "fps")
        val fps: Int? = null,

        @Json(name = "error_message")
        val errorMessage: String? = null,
    ) : CommonFilesInfo()
}
