/*
 * Describes, for Moshi, the JSON exchanged by one paged list call: a Request with a keyword and
 * paging values, and a Response with the returned items plus paging metadata. Both are subtypes of
 * one sealed class. Every property has a Kotlin default, which the generated adapters use whenever
 * a key is missing from the JSON, so a partial or empty object still decodes. The adapters come
 * from Moshi's code generation, so the build must run its annotation processor for these classes
 * to be serialized.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class PubDHCollectListDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "keyword") val keyword: String = "",
        @Json(name = "page") val page: Int = 0,
        @Json(name = "page_size") val pageSize: Int = 0,
    ) :PubDHCollectListDto()

    /**
     * An absent list decodes to an empty list and an absent page_info to a PageInfo of zeros. An
     * explicit JSON null for either is different: both types are non-null, so the generated
     * adapter throws instead of using the default.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item8> = listOf(),
        @Json(name = "page_info") val pageInfo: PageInfo = PageInfo()
    )  :PubDHCollectListDto(){

        /**
         * The Any? fields (figures, material_tags, sku_person_cover, spu_person, tags) accept any
         * JSON shape. Moshi turns objects into maps, arrays into lists and numbers into Double, so
         * callers must cast. Int fields such as end_time reject a fractional number, and a JSON
         * null on any non-null field raises an error.
         */
        @JsonClass(generateAdapter = true)
        data class Item8(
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
            @Json(name = "fav") val fav: Int = 0,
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
            @Json(name = "spu_person") val spuPerson: Any? = null,
            @Json(name = "status") val status: Int = 0,
            @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
            @Json(name = "tags") val tags: Any? = null,
            @Json(name = "type") val type: String = "",
            @Json(name = "unique_id") val uniqueId: String = "",
            @Json(name = "upload_index") val uploadIndex: Int = 0,
            @Json(name = "url") val url: String = "",
            @Json(name = "webp_url") val webpUrl: String = "",
            @Json(name = "width") val width: Int = 0
        )

        /**
         * Holds paging counts as the server sends them; nothing here computes them. A missing key
         * reads as 0, so a total_page of 0 cannot be told apart from an absent one.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0
        )
    }
}
