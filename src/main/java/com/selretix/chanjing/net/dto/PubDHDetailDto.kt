/*
 * Defines the JSON shapes for a request and response pair, grouped under one sealed parent so both
 * can be handled as a single type. Each class uses Moshi code generation, so adapters are built at
 * compile time rather than by reflection. Response holds a flat record, then nests lists of
 * SpuPerson entries, which in turn nest Figure entries, and a list of Tag entries. Defaults on
 * every property let a payload omit any key without failing to decode.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//公共形象 跳转详情
sealed class PubDHDetailDto {
    /**
     * When the caller gives only an id, the body still carries show_type as "sku", because the
     * default fills it and the generated adapter writes both keys.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String = "",
        @Json(name = "show_type") val showType: String = "sku"
    ) : PubDHDetailDto()

    /**
     * An absent key takes the property's default, but an explicit JSON null on a non-null property
     * such as name or status makes the generated adapter throw JsonDataException. The properties
     * typed Any? are left untyped, so Moshi decodes them into plain maps, lists, strings, doubles
     * or booleans. spu_person and sam_sku_list share the SpuPerson shape, and either may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "agency_status") val agencyStatus: Int = 0,
        @Json(name = "audio_man_id") val audioManId: String = "",
        @Json(name = "author_id") val authorId: String = "",
        @Json(name = "avoidance_range") val avoidanceRange: String = "",
        @Json(name = "bg_id") val bgId: String = "",
        @Json(name = "create_time") val createTime: String = "",
        @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
        @Json(name = "describe") val describe: String = "",
        @Json(name = "digital_person_type") val digitalPersonType: Int = 0,
        @Json(name = "end_time") val endTime: Int = 0,
        @Json(name = "fav") val fav: Int? = null,
        @Json(name = "figures") val figures: Any? = null,
        @Json(name = "folder_id") val folderId: String = "",
        @Json(name = "format_type") val formatType: Int = 0,
        @Json(name = "gender") val gender: String = "",
        @Json(name = "grade") val grade: Int = 0,
        @Json(name = "height") val height: Int = 0,
        @Json(name = "id") val id: String = "",
        @Json(name = "is_case") val isCase: Int = 0,
        @Json(name = "is_effect") val isEffect: Int = 0,
        @Json(name = "is_lora_demo") val isLoraDemo: Boolean = false,
        @Json(name = "is_open") val isOpen: Int = 0,
        @Json(name = "is_seat_forbidden") val isSeatForbidden: Boolean = false,
        @Json(name = "material_tags") val materialTags: Any? = null,
        @Json(name = "name") val name: String = "",
        @Json(name = "order") val order: Int = 0,
        @Json(name = "origin_price") val originPrice: Int = 0,
        @Json(name = "person_id") val personId: String = "",
        @Json(name = "person_sku_count") val personSkuCount: Int = 0,
        @Json(name = "person_type") val personType: String = "",
        @Json(name = "pic_url") val picUrl: String = "",
        @Json(name = "reason") val reason: String = "",
        @Json(name = "scene") val scene: String = "",
        @Json(name = "show_type") val showType: String = "",
        @Json(name = "signing_begin_time") val signingBeginTime: String = "",
        @Json(name = "signing_end_time") val signingEndTime: String = "",
        @Json(name = "sku_person_cover") val skuPersonCover: Any? = null,
        @Json(name = "spu_person") val spuPerson: List<SpuPerson>? = null,
        @Json(name = "sam_sku_list") val samSkuList: List<SpuPerson>? = null,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
        @Json(name = "tags") val tags: List<Tag> = emptyList(),
        @Json(name = "type") val type: String = "",
        @Json(name = "unique_id") val uniqueId: String = "",
        @Json(name = "upload_index") val uploadIndex: Int = 0,
        @Json(name = "url") val url: String = "",
        @Json(name = "webp_url") val webpUrl: String = "",
        @Json(name = "width") val width: Int = 0

    ) : PubDHDetailDto() {
        // id is an Int, so a tag whose id arrives as a quoted string fails to decode the whole
        // response.
        @JsonClass(generateAdapter = true)
        data class Tag(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "name") val name: String = ""
        )

        // Only can_figure_extend, disable_reason_text, fav, figure_extension and figures accept
        // JSON null here. The remaining fields must be present with a value or be absent entirely.
        @JsonClass(generateAdapter = true)
        data class SpuPerson(
            @Json(name = "bg_id") val bgId: String = "",
            @Json(name = "can_figure_extend") val canFigureExtend: Boolean? = null,
            @Json(name = "cover") val cover: String = "",
            @Json(name = "disable_reason_text") val disableReasonText: String? = null,
            @Json(name = "fav") val fav: Int? = null,
            @Json(name = "figure_extension") val figureExtension: FigureExtensionAbility? = null,
            @Json(name = "figures") val figures: List<Figure>? = null,
            @Json(name = "format_type") val formatType: Int = 0,
            @Json(name = "id") val id: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "origin_price") val originPrice: Int = 0,
            @Json(name = "person_id") val personId: String = "",
            @Json(name = "sku_id") val skuId: String = "",
            @Json(name = "text") val text: String = ""
        ) {
            /**
             * None of these strings is nullable, so an omitted key becomes an empty string, while
             * a JSON null fails decoding.
             */
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "cover") val cover: String = "",
                @Json(name = "figure_type") val figureType: String = "",
                @Json(name = "person_figure_id") val personFigureId: String = "",
                @Json(name = "pic_url") val picUrl: String = "",
                @Json(name = "preview") val preview: String = ""
            )
        }
    }
}
