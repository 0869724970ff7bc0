/*
 * Defines the JSON shapes for submitting a creation task. Moshi-generated adapters map the
 * camelCase properties to snake_case keys. The request carries the model, prompt, image URLs and
 * tag code. The response reuses the item and page types nested in AiCommunityList.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创作 提交任务
 */
sealed class AiCreationTaskSubmit {

    /**
     * Only modelId, refPrompt, refImgUrl and tagCode have no default, so a caller must supply
     * them, and parsing a body that lacks any of them fails. The other fields fall back to fixed
     * values, such as aspect ratio 9:16, clarity 1080 and one image. Under Moshi's default
     * settings, a null creationModeCode is left out of the written JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        /**
         * 模型ID
         */
        @Json(name = "model_id") val modelId: Long,

        @Json(name = "creation_mode_code") val creationModeCode: String? = null,

        /**
         * 指令
         */
        @Json(name = "ref_prompt") val refPrompt: String,

        /**
         * 原始图片URL
         */
        @Json(name = "ref_img_url") val refImgUrl: List<String>,

        /**
         * 创作类型
         */
        @Json(name = "creation_type") val creationType: Int = 1,
        /**
         * 宽高比
         */
        @Json(name = "aspect_ratio") val aspectRatio: String = "9:16",
        /**
         * 清晰度
         */
        @Json(name = "clarity") val clarity: Int = 1080,
        /**
         * 图片数量
         */
        @Json(name = "number_of_images") val numberOfImages: Int = 1,

        /**
         * 客戶端id
         */
        @Json(name = "client_id") val clientId: String = "android",

        @Json(name = "ep_id") val epId: String = "",
        /**
         * 平台
         */
        @Json(name = "platform") val platform: String = "mobile",
        /**
         * 行业
         */
        @Json(name = "industry") val industry: String = "",
        /**
         * 内容来源
         */
        @Json(name = "content_source") val contentSource: String = "",
        /**
         * 内容id
         */
        @Json(name = "content_id") val contentId: String = "",
        /**
         * 标签编码，必须要传值
         */
        @Json(name = "tag_code") val tagCode: String,
    )

    /**
     * 正常响应体，包含任务列表与分页信息
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<AiCommunityList.Response.Item>? = emptyList(),
        @Json(name = "page_info") val pageInfo: AiCommunityList.Response.PageInfo? = null,
    )  : AiCommunityList() // 复用 AiCommunityList 的列表结构
}
