/*
 * Moshi request body for a public person-style extension task, built from a model id, a style
 * code, reference image URLs and a digital-person entry. Its init block checks three of the
 * strings whenever the object is built, so bad input fails at construction.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sealed parent holds only Request.
 */
sealed class SubmitPublicPersonStyleExtension {

    /** 提交公共人物风格扩展任务。*/
    @JsonClass(generateAdapter = true)
    data class Request(
        /** 模型ID */
        @Json(name = "model_id") val modelId: Long,
        /** 风格编码，必传，不能为空 */
        @Json(name = "tag_code") val tagCode: String,
        /** 风格提示词 */
        @Json(name = "ref_prompt") val refPrompt: String? = null,
        /** 参考风格图片URL列表 */
        @Json(name = "ref_img_url") val refImgUrl: List<String>,
        /** 数字人模型信息 */
        @Json(name = "digital_person") val digitalPerson: AigcCreationDigitalPerson,
        /** 清晰度 */
        @Json(name = "clarity") val clarity: Int? = null,
        /** 生成图片宽高比 */
        @Json(name = "aspect_ratio") val aspectRatio: String,
        /** 生成数量 */
        @Json(name = "number_of_images") val numberOfImages: Int,
        /** 目标文件夹ID */
        @Json(name = "folder_id") val folderId: String? = null,
        /** 人物扩展类型 */
        @Json(name = "person_extension_type") val personExtensionType: String,
        /** 创作类型，默认为1 */
        @Json(name = "creation_type") val creationType: Int = 1,
        /** 客户端ID，默认为"android" */
        @Json(name = "client_id") val clientId: String = "android",
        /** 扩展来源场景 */
        @Json(name = "extension_source_scene") val extensionSourceScene: String,
        /** 扩展目标资产类型，默认为photo_person */
        @Json(name = "extension_target_asset_type") val extensionTargetAssetType: String = "photo_person",
    ) : SubmitPublicPersonStyleExtension() {
        /**
         * The generated Moshi adapter builds objects through this constructor, so these checks
         * also run on parsed JSON and throw IllegalArgumentException there too.
         */
        init {
            // isNotBlank rejects both empty and whitespace-only codes, so a tag code of "  " fails
            // the same way as "".
            require(tagCode.isNotBlank()) { "tagCode must not be blank" }
            require(digitalPerson.id.isNotBlank()) { "digitalPerson.id must not be blank" }
            require(digitalPerson.image.isNotBlank()) { "digitalPerson.image must not be blank" }
        }
    }
}
