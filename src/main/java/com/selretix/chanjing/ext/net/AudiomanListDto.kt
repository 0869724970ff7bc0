/*
 * Describes the JSON bodies of a paged voice-list query, which Moshi reads and writes through
 * adapters generated at build time. A Request is serialized with its filter, paging and sort
 * fields. The reply parses into a Response holding a list of AudiomanItem entries, each with
 * nested Category and Tag lists, plus a PageInfo for paging. The display fields on AudiomanItem
 * are never read from JSON and stay null after parsing.
 */
package com.selretix.chanjing.ext.net

import androidx.compose.ui.text.AnnotatedString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Acts only as a namespace: neither nested class extends it, so it never has instances.
 */
sealed class AudiomanListDto {
    /**
     * Defaults apply when a caller leaves out an argument: page 1 with page_size Int.MAX_VALUE
     * asks for everything in one page. By default Moshi leaves null properties out of its output,
     * so id, fav and order_type are sent only when set. Empty lists and "" strings are still
     * written as they are.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
            @Json(name = "categories")
            val categories: List<String>? = emptyList(),
            @Json(name = "id")
            val id: List<String>? = null,
            @Json(name = "gender")
            val gender: List<String>? = emptyList(),
            @Json(name = "tag_ids")
            val tagIds: List<Int>? = emptyList(),
            @Json(name = "audio_man_level")
            val audioManLevel: String? = "",
            @Json(name = "lang")
            val lang: String? = "",
            @Json(name = "page")
            val page: Int? = 1,
            @Json(name = "page_size")
            val pageSize: Int? = Int.MAX_VALUE,
            @Json(name = "fav")
            val fav: Boolean? = null,
            @Json(name = "name")
            val name: String? = "",
            @Json(name = "order_type")
            val orderType: Int? = null,
    )

    /**
     * Both properties are nullable and have no defaults, so a reply missing list or page_info
     * parses with that property null instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "list")
            val list: List<AudiomanItem>?,
            @Json(name = "page_info")
            val pageInfo: PageInfo?,
    ) {
        /**
         * id, name and type have no defaults, so an entry where any of them is missing or null
         * makes Moshi throw, and the whole Response fails. Other missing keys fall back to their
         * defaults: for example, absent rate and pitch become 1.0. The create_time key is stored
         * in createAt.
         */
        @JsonClass(generateAdapter = true)
        data class AudiomanItem(
                @Json(name = "id")
                val id: String,
                @Json(name = "name")
                val name: String,
                @Json(ignore = true)
                val nameSpannable: CharSequence? = null,
                @Json(ignore = true)
                val mAnnotatedString: AnnotatedString? = null,
                @Json(name = "type")
                val type: String,
                @Json(name = "grade")
                val grade: Int? = null,
                @Json(name = "gender")
                val gender: String = "",
                @Json(name = "lang")
                val lang: String = "",
                @Json(name = "desc")
                val desc: String = "",
                @Json(name = "audition")
                val audition: String = "",
                @Json(name = "categories")
                val categories: List<Category>? = null,
                @Json(name = "tags")
                val tags: List<Tag>? = null,
                @Json(name = "favorite")
                val favorite: Boolean = false,
                @Json(name = "tts_type")
                val ttsType: String? = "",
                @Json(name = "rate")
                val rate: Double? = 1.0,
                @Json(name = "pitch")
                val pitch: Double? = 1.0,
                @Json(name = "video_check_result")
                val videoCheckResult: List<String>? = emptyList(),
                @Json(name = "audio_status")
                val audioStatus: Int = 0,
                @Json(name = "audio_reason")
                val audioReason: String = "",
                @Json(name = "audio_remake_num")
                val audioRemakeNum: Int = 0,
                @Json(name = "status")
                val status: Int = 0,
                @Json(name = "is_open")
                val isOpen: Int = 0,
                @Json(name = "is_effect")
                val isEffect: Int = 0,
                @Json(name = "audio_remake_enable")
                val audioRemakeEnable: Boolean = false,
                @Json(name = "audio_repeat_num")
                val audioRepeatNum: Int = 0,
                @Json(name = "create_time")
                val createAt: Long? = 0,
        ) {
            // Both fields are required, so a category that lacks id or name fails parsing of the
            // enclosing response.
            @JsonClass(generateAdapter = true)
            data class Category(
                    @Json(name = "id")
                    val id: String,
                    @Json(name = "name")
                    val name: String
            )

            // Every field has a default, so a partial tag still parses, with id null when it is
            // absent.
            @JsonClass(generateAdapter = true)
            data class Tag(
                    @Json(name = "id")
                    val id: Int? = null,
                    @Json(name = "name")
                    val name: String = "",
                    @Json(name = "category")
                    val category: String = ""
            )
        }

        /**
         * None of the four fields has a default, so a page_info object that is present must carry
         * all of them, or parsing fails.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
                @Json(name = "page")
                val page: Int,
                @Json(name = "size")
                val size: Int,
                @Json(name = "total_count")
                val totalCount: Int,
                @Json(name = "total_page")
                val totalPage: Int
        )
    }
}
