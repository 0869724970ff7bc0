/*
 * Holds the JSON payloads for one request and its reply, parsed by Moshi through generated
 * adapters; the sealed parent puts the outgoing body and the decoded record under one type.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AiCommunityFollow {
    @JsonClass(generateAdapter = true)
    data class Request(
        val id: String,
    ) : AiCommunityFollow()

    /**
     * Absent keys take these defaults, but an explicit JSON null only fits the nullable fields;
     * photo and motion details reuse the history-list nested types.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "unique_id") val uniqueId: String = "",
        @Json(name = "create_time") val createTime: Long = 0,
        @Json(name = "number_ai_creation") val numberAiCreation: Int = 0,
        @Json(name = "type") val type: Int = 0,
        @Json(name = "progress_desc") val progressDesc: String = "",
        @Json(name = "err_msg") val errMsg: String = "",
        @Json(name = "aspect_ratio") val aspectRatio: String = "",
        @Json(name = "output_url") val outputUrl: List<String>? = emptyList(),
        @Json(name = "watermark_output_url") val watermarkOutputUrl: List<String>? = emptyList(),
        @Json(name = "photo_info") val photoInfo: AigcHistoryList.Response.PhotoInfo? = null,
        @Json(name = "motion_info") val motionInfo: AigcHistoryList.Response.MotionInfo? = null,
        @Json(name = "ref_img_url") val refImgUrl: List<String>? = emptyList(),
        @Json(name = "model_id") val modelId: Long = 0,
        @Json(name = "model_code") val modelCode: String = "",
        @Json(name = "model_name") val modelName: String = "",
        @Json(name = "model_type") val modelType: String = "",
        @Json(name = "model_cover") val modelCover: String = "",
        @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson? = null
    ) : AiCommunityFollow()
}
