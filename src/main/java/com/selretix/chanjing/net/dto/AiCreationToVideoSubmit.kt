/*
 * Describes the body of a request that submits a video creation task, written by a Moshi-generated
 * adapter with snake_case keys.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创作 视频创建，提交任务
 */
sealed class AiCreationToVideoSubmit {

    /**
     * Only refImgUrl and name must be given; creation type 2, model 5 and a count of one are sent
     * unless the caller overrides them.
     */
    @JsonClass(generateAdapter = true)
    data class Request(

        /**
         * 创作类型
         */
        @Json(name = "creation_type") val creationType: Int = 2,

        @Json(name = "model_id") val modelId: Long = 5L,

        /**
         * 原始图片素材列表
         */
        @Json(name = "ref_img_url") val refImgUrl: List<String>,

        /**
         * 创作数量
         */
        @Json(name = "number_of_images") val numberOfImages: Int = 1,


        /**
         * 视频名称
         */
        @Json(name = "name") val name: String,
    ) : AiCreationToVideoSubmit()
}
