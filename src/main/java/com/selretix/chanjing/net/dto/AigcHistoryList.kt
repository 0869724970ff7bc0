/*
 * Describes the JSON bodies of a paged query for AIGC creation history and the records it returns,
 * which Moshi reads and writes through generated adapters. A Request carries a cursor, a page size
 * and an optional list of task ids. The Response carries a page of Item records together with
 * counts and a PageInfo block. Each Item may nest a PhotoInfo or a MotionInfo with its own
 * settings, and the records reuse shared types for reference resources, rich prompt blocks,
 * digital persons and video types. The classes are immutable values with no shared state and no
 * required call order.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every class in the file extends this sealed root, including the ones nested inside Response, so
 * an exhaustive when over AigcHistoryList must handle all six types. The root itself adds no
 * fields or behaviour.
 */
sealed class AigcHistoryList {
    /**
     * The generated adapter writes every property, defaults included, so Request() with no
     * arguments still sends type 0, page_size 10 and an empty unique_ids array. Kotlin names
     * differ from the keys here: lastItemId goes out as last_unique_id and taskIds as unique_ids,
     * so renaming a property leaves the wire format unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "type") val type: Int = 0,
        @Json(name = "last_unique_id") val lastItemId: String = "",
        @Json(name = "page_size") val pageSize: Int = 10,
        @Json(name = "unique_ids") val taskIds: List<String> = emptyList(),
    ) : AigcHistoryList()

    /**
     * Defaults fill in only keys that are missing from the body. Because list is nullable, an
     * explicit "list": null arrives as null rather than as the empty default, so readers must
     * handle both cases. A null sent for a non-null field such as total makes the generated
     * adapter throw instead.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item>? = emptyList(),
        @Json(name = "total") val total: Int = 0,
        @Json(name = "page_info") val pageInfo: PageInfo? = null,

        ) : AigcHistoryList() {
        /**
         * Holds the paging counters for the returned page, each 0 when its key is absent.
         * Response.pageInfo stays null when the body has no page_info.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0,
        ) : AigcHistoryList()

        /**
         * Represents one history record. Top-level settings such as clarity, videoDuration,
         * qualityMode and resolutionMode are nullable with null defaults, so a missing key stays
         * distinct from a real 0. The same keys inside MotionInfo default to 0 or an empty string
         * and lose that difference. For example, a body with no clarity key gives Item.clarity ==
         * null but MotionInfo.clarity == 0. tplId and tplAvatar are read from community_unique_id
         * and community_output. URL lists default to empty but become null on an explicit JSON
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "id") val id: Long = 0,
            @Json(name = "unique_id") val uniqueId: String = "",
            @Json(name = "media_kind") val mediaKind: String? = null,
            @Json(name = "create_time") val createTime: Long = 0,
            @Json(name = "number_ai_creation") val numberAiCreation: Int = 0,
            @Json(name = "type") val type: Int = 0,
            @Json(name = "progress_desc") val progressDesc: String = "",
            @Json(name = "err_msg") val errMsg: String = "",
            @Json(name = "aspect_ratio") val aspectRatio: String = "",
            @Json(name = "output_url") val outputUrl: List<String>? = emptyList(),
            @Json(name = "watermark_output_url") val watermarkOutputUrl: List<String>? = emptyList(),
            @Json(name = "photo_info") val photoInfo: PhotoInfo? = null,
            @Json(name = "motion_info") val motionInfo: MotionInfo? = null,
            @Json(name = "ref_img_url") val refImgUrl: List<String>? = emptyList(),
            @Json(name = "model_id") val modelId: Long = 0,
            @Json(name = "model_code") val modelCode: String = "",
            @Json(name = "model_name") val modelName: String = "",
            @Json(name = "model_type") val modelType: String = "",
            @Json(name = "model_cover") val modelCover: String = "",
            @Json(name = "tag_code") val tagCode: String = "",
            @Json(name = "client_id") val clientId: String? = null,
            @Json(name = "source_page") val sourcePage: String = "",
            @Json(name = "ref_prompt") val refPrompt: String? = null,
            @Json(name = "clarity") val clarity: Int? = null,
            @Json(name = "video_duration") val videoDuration: Int? = null,
            @Json(name = "quality_mode") val qualityMode: String? = null,
            @Json(name = "resolution_mode") val resolutionMode: String? = null,
            @Json(name = "group_code") val groupCode: String = "",
            @Json(name = "group_name") val groupName: String = "",
            @Json(name = "creation_mode_code") val creationModeCode: String = "",
            @Json(name = "creation_mode_name") val creationModeName: String = "",
            @Json(name = "creation_mode_cover") val creationModeCover: String = "",
            @Json(name = "community_unique_id") val tplId: String = "",
            @Json(name = "community_output") val tplAvatar: String = "",
            @Json(name = "ref_resources") val refResources: List<AigcRefResource>? = null,
            @Json(name = "rich_prompt") val richPrompt: List<AigcRichPromptBlock>? = null,
            @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson? = null,
            @Json(name = "video_type") val videoType: AigcCreationVideoType? = null,
            @Json(name = "video_type_id") val videoTypeId: Long = 0,
        ) :
            AigcHistoryList()

        /**
         * Holds the settings nested under motion_info. It keeps content and rich_prompt as two
         * separate lists of the same block type, each read on its own. The counters waitingNum and
         * totalWaitingNum default to 0 when missing.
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
            @Json(name = "resolution_mode") val resolutionMode: String = "",
            @Json(name = "style") val style: String = "",
            @Json(name = "video_frame") val videoFrame: String = "",
            @Json(name = "movement_mirror") val movementMirror: String = "",
            @Json(name = "aspect_ratio") val aspectRatio: String = "",
            @Json(name = "video_duration") val videoDuration: Int = 0,
            @Json(name = "ref_resources") val refResources: List<AigcRefResource>? = null,
            @Json(name = "content") val content: List<AigcRichPromptBlock>? = null,
            @Json(name = "rich_prompt") val richPrompt: List<AigcRichPromptBlock>? = null,
            @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson? = null,
            @Json(name = "video_type") val videoType: AigcCreationVideoType? = null,
            @Json(name = "video_type_id") val videoTypeId: Long = 0,
        ) : AigcHistoryList()

        /**
         * Holds the settings nested under photo_info. The deepSeek property is bound to the
         * camel-case key deepSeek, unlike the snake_case keys around it, so the body must use
         * exactly that spelling; a missing key gives false. refImgUrl here is read separately from
         * the top-level Item.refImgUrl.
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
            @Json(name = "waiting_num") val waitingNum: Int = 0,
            @Json(name = "total_waiting_num") val totalWaitingNum: Int = 0,
            @Json(name = "number_of_images") val numberOfImages: Int = 0,
            @Json(name = "lora_name") val loraName: String = "",
            @Json(name = "preset_style") val presetStyle: String = "",
            @Json(name = "folder_id") val folderId: String = "",
            @Json(name = "deepSeek") val deepSeek: Boolean = false,
            @Json(name = "clarity") val clarity: Int = 0,
            @Json(name = "aspect_ratio") val aspectRatio: String = "",
            @Json(name = "ref_resources") val refResources: List<AigcRefResource>? = null,
            @Json(name = "content") val content: List<AigcRichPromptBlock>? = null,
            @Json(name = "rich_prompt") val richPrompt: List<AigcRichPromptBlock>? = null,
            @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson? = null,
        ) : AigcHistoryList()
    }
}
