/*
 * Defines the request and response bodies for fetching the detail of one community persona.
 * Request carries only the id to look up. Response flattens the community persona fields and the
 * AIGC creation detail fields into one class, so one parser serves both kinds of payload. Both use
 * Moshi generated adapters, and every property has a Kotlin default, so a key absent from the JSON
 * falls back to an empty string, empty list, zero, false or null. An explicit JSON null for a
 * non-nullable property, such as ref_img_url or status, makes Moshi throw instead of using the
 * default.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AI人设社区详情
 */
sealed class AiCommunityDetail {
    /**
     * 请求体
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String = "",
    ) : AiCommunityDetail()

    /**
     * 人设信息项
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        // 兼容社区接口字段
        @Json(name = "id") val id: String = "",
        @Json(name = "custom_person_name") val customPersonName: String = "",
        @Json(name = "custom_person_id") val customPersonId: String = "",
        @Json(name = "industry") val industry: String = "",
        @Json(name = "ref_img_url") val refImgUrl: List<String> = emptyList(),
        @Json(name = "ref_content") val refContent: String = "",
        @Json(name = "ref_prompt") val refPrompt: String = "",
        @Json(name = "age") val age: String = "",
        @Json(name = "gender") val gender: String = "",
        @Json(name = "location") val location: String = "",
        @Json(name = "person_detail") val personDetail: String = "",
        @Json(name = "background") val background: String = "",
        @Json(name = "note") val note: String = "",
        @Json(name = "preset_style") val presetStyle: String = "",
        @Json(name = "from") val from: AiCommunityList.Response.Creator? = null,
        @Json(name = "photo") val photo: String = "",
        @Json(name = "video") val video: String = "",
        @Json(name = "produced_count") val producedCount: Int = 0,
        @Json(name = "create_time") val createTime: Long = 0L,
        @Json(name = "direction") val direction: String = "",
        @Json(name = "is_favorite") val isFavorite: Boolean = false,
        @Json(name = "favorite_count") val favoriteCount: Int = 0,
        @Json(name = "is_share") val isShare: Boolean = false,
        @Json(name = "tags") val tags: List<Tag>? = emptyList(),
        @Json(name = "emotion") val emotion: String = "",
        @Json(name = "gesture") val gesture: String = "",
        @Json(name = "photo_path") val photoPath: String = "",
        @Json(name = "photo_unique_id") val photoUniqueId: String = "",
        @Json(name = "photo_from") val photoFrom: Int = 0,
        // 兼容AIGC创作详情字段
        @Json(name = "output_url") val outputUrl: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "ref_resources") val refResources: List<AigcRefResource> = emptyList(),
        @Json(name = "rich_prompt") val richPrompt: List<AigcRichPromptBlock> = emptyList(),
        @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson? = null,
        @Json(name = "model_id") val modelId: Long? = null,
        @Json(name = "model_code") val modelCode: String = "",
        @Json(name = "model_name") val modelName: String = "",
        @Json(name = "model_type") val modelType: String = "",
        @Json(name = "model_cover") val modelCover: String = "",
        @Json(name = "group_code") val groupCode: String = "",
        @Json(name = "group_name") val groupName: String = "",
        @Json(name = "creation_mode_code") val creationModeCode: String = "",
        @Json(name = "creation_mode_name") val creationModeName: String = "",
        @Json(name = "resolution_mode") val resolutionMode: String = "",
        @Json(name = "quality_mode") val qualityMode: String = "",
        @Json(name = "aspect_ratio") val aspectRatio: String = "",
        @Json(name = "clarity") val clarity: Int? = null,
        @Json(name = "number_of_images") val numberOfImages: Int? = null,
        @Json(name = "video_duration") val videoDuration: Int? = null,
        @Json(name = "content_type") val contentType: String = "",
    ) : AiCommunityDetail() {
        // Tag item read from the tags array of Response; it carries its own generated adapter,
        // which Moshi uses for each element of that list. Missing keys take the defaults shown, so
        // a tag without input_type gets 1 and one without content_type gets "person" rather than
        // empty values. prompts and model_code are nullable, so an explicit JSON null there is
        // accepted, while a null for name or the other non-nullable strings fails the parse.
        // Response.tags is itself nullable, so a null tags array decodes to null rather than to
        // the empty default.
        @JsonClass(generateAdapter = true)
        data class Tag(
            @Json(name = "id") val id: Long = 0L,
            @Json(name = "name") val name: String = "",
            @Json(name = "cover") val cover: String = "",
            @Json(name = "logo") val logo: String = "",
            @Json(name = "input_type") val inputType: Int = 1,
            @Json(name = "content_type") val contentType: String = "person",
            @Json(name = "prompts") val prompts: List<String>? = emptyList(),
            @Json(name = "tag_code") val tagCode: String = "",
            @Json(name = "model_code") val modelCode: String? = null,
            @Json(name = "make_btn_text") val makeBtnText: String = "",
            @Json(name = "platform") val platform: String = "",
        )
    }
}
