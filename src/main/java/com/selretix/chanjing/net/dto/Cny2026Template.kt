/*
 * Models a JSON response listing templates, each holding background music, a default voice, image
 * and video prompts, a video URL and blessing text. Moshi generates the adapters that map the
 * snake_case keys onto these properties.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class Cny2026Template {
    /**
     * appId is non-null and has no default, so the generated adapter fails when app_id is absent
     * or null. A missing templates key leaves the list null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "templates")
        val templates: List<Template>? = null,
        @Json(name = "app_id")
        val appId: Long
    ): Cny2026Template() {

        /**
         * A missing video_url yields an empty string, while an explicit null fails parsing.
         * blessing_words gives an empty string when absent but null when sent as null.
         */
        @JsonClass(generateAdapter = true)
        data class Template(

            /**
             * bgm 的名称
             */
            @Json(name = "bgm_name")
            val bgmName: String? = null,

            /**
             * bgm 的 url
             */
            @Json(name = "bgm_url")
            val bgmUrl: String? = null,

            /**
             * 后台指定的 id
             */
            @Json(name = "default_tone_id")
            val defaultToneId: String? = null,

            /**
             * 后台指定的 声音名
             */
            @Json(name = "default_tone_name")
            val defaultToneName: String? = null,

            /**
             * 后台指定的 声音 url
             */
            @Json(name = "default_tone_url")
            val defaultToneUrl: String? = null,

            /**
             * 图片提示词
             */
            @Json(name = "image_prompt")
            val imagePrompt: String? = null,

            /**
             * 模版名称
             */
            @Json(name = "name")
            val name: String? = null,

            /**
             * 视频提示词
             */
            @Json(name = "video_prompt")
            val videoPrompt: String? = null,

            /**
             * 视频的 url
             */
            @Json(name = "video_url")
            val videoUrl: String = "",

            /**
             * 祝福文案
             */
            @Json(name = "blessing_words")
            val blessingWords: String? = ""
        )
    }
}
