/*
 * Defines the Moshi JSON models for a paged query of history tasks: a Request is serialized and
 * sent, and a Response is parsed from the reply. The types nest: a Response holds a list of Item,
 * each Item can carry a PhotoInfo and a MotionInfo, and paging counts sit in PageInfo. Every class
 * uses a generated adapter, so a key missing from the JSON takes the Kotlin default shown. An
 * explicit JSON null on a non-nullable property makes the generated adapter throw instead of
 * falling back to that default.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has no members of its own; every nested request and response type extends it, so all of them
 * share this one parent type.
 */
sealed class AigcHistoryList {

    /**
     * 分页查询历史任务
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "type") val type: Int = 1,
        @Json(name = "last_unique_id") val lastItemId: String = "", // 最后一个unique_id
        @Json(name = "page_size") val pageSize: Int = 10,           // 每页数量
        @Json(name = "unique_ids") val taskIds: List<String> = emptyList() // 查询指定作品ID
    ) : AigcHistoryList()

    /**
     * A missing "list" key gives an empty list, but an explicit null gives null, so callers must
     * handle both. "total" and page_info.total_count are parsed separately, and nothing here ties
     * them together.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item>? = emptyList(),
        @Json(name = "total") val total: Int = 0,
        @Json(name = "page_info") val pageInfo: PageInfo? = null
    ) : AigcHistoryList() {

        /**
         * Several property names differ from their JSON keys: community_unique_id fills tplId and
         * community_output fills tplAvatar, so search by the key string when tracing server data.
         * The URL lists are nullable and default to empty. The String and number fields are
         * non-null and fall back to "" or 0 only when their key is absent.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "id") val id: Long = 0,
            @Json(name = "unique_id") val uniqueId: String = "",
            @Json(name = "create_time") val createTime: Long = 0,
            @Json(name = "number_ai_creation") val numberAiCreation: Int = 0, // 作品数量
            @Json(name = "type") val type: Int = 0,
            @Json(name = "progress_desc") val progressDesc: String = "",    // 进度描述
            @Json(name = "err_msg") val errMsg: String = "",
            @Json(name = "aspect_ratio") val aspectRatio: String = "",
            @Json(name = "output_url") val outputUrl: List<String>? = emptyList(),
            @Json(name = "watermark_output_url") val watermarkOutputUrl: List<String>? = emptyList(),
            @Json(name = "photo_info") val photoInfo: PhotoInfo? = null,
            @Json(name = "motion_info") val motionInfo: MotionInfo? = null,
            @Json(name = "ref_img_url") val refImgUrl: List<String>? = emptyList(),
            @Json(name = "model_id") val modelId: Long = 0,
            @Json(name = "model_code") val modelCode: String = "",
            @Json(name = "model_name") val modelName: String = "",          // 模型名称
            @Json(name = "model_type") val modelType: String = "",
            @Json(name = "model_cover") val modelCover: String = "",
            @Json(name = "tag_code") val tagCode: String = "",
            @Json(name = "community_unique_id") val tplId: String = "",      // 社区id
            @Json(name = "community_output") val tplAvatar: String = ""
        ): AigcHistoryList()

        /**
         * Every key here is snake_case except "deepSeek", which must match the server's key
         * exactly as written. If the key is absent it reads as false.
         */
        @JsonClass(generateAdapter = true)
        data class PhotoInfo(
            @Json(name = "industry") val industry: String = "",
            @Json(name = "ref_img_url") val refImgUrl: List<String>? = emptyList(),
            @Json(name = "ref_prompt") val refPrompt: String = "",
            @Json(name = "ref_content") val refContent: String = "",
            @Json(name = "age") val age: String = "",
            @Json(name = "gender") val gender: String = "",
            @Json(name = "origin") val origin: String = "",
            @Json(name = "detail") val detail: String = "",
            @Json(name = "talking_pose") val talkingPose: String = "",
            @Json(name = "background") val background: String = "",
            @Json(name = "waiting_num") val waitingNum: Int = 0,            // 队列数量
            @Json(name = "total_waiting_num") val totalWaitingNum: Int = 0,
            @Json(name = "number_of_images") val numberOfImages: Int = 0,
            @Json(name = "lora_name") val loraName: String = "",
            @Json(name = "preset_style") val presetStyle: String = "",
            @Json(name = "folder_id") val folderId: String = "",
            @Json(name = "deepSeek") val deepSeek: Boolean = false,
            @Json(name = "clarity") val clarity: Int = 0
        ): AigcHistoryList()

        /**
         * Unlike the other list fields in this file, photoPathUrl defaults to null. A missing key
         * and an explicit null therefore both yield null here, where the other lists would give
         * empty on a missing key.
         */
        @JsonClass(generateAdapter = true)
        data class MotionInfo(
            @Json(name = "photo_unique_id") val photoUniqueId: String = "",
            @Json(name = "photo_from") val photoFrom: Int = 0,
            @Json(name = "photo_path_url") val photoPathUrl: List<String>? = null,
            @Json(name = "ref_prompt") val refPrompt: String = "",
            @Json(name = "emotion") val emotion: String = "",
            @Json(name = "gesture") val gesture: String = "",
            @Json(name = "digital_person_count") val digitalPersonCount: Int = 0,
            @Json(name = "waiting_num") val waitingNum: Int = 0,
            @Json(name = "total_waiting_num") val totalWaitingNum: Int = 0,
            @Json(name = "clarity") val clarity: Int = 0,
            @Json(name = "quality_mode") val qualityMode: String = "",
            @Json(name = "style") val style: String = "",
            @Json(name = "video_frame") val videoFrame: String = "",
            @Json(name = "movement_mirror") val movementMirror: String = "",
            @Json(name = "aspect_ratio") val aspectRatio: String = "",
            @Json(name = "video_duration") val videoDuration: Int = 0
        ): AigcHistoryList()

        /**
         * All four counts default to 0 when their keys are absent. If "page_info" itself is
         * missing, Response.pageInfo stays null and no PageInfo is built.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0
        ): AigcHistoryList()
    }
}
