/*
 * Describes one flattened input field of an app: its own id, its owning app and optional parent,
 * text and count limits, sample values, defaults and choice options. The mapper in InNodeKt fills
 * these fields by input type, and defValue then picks whichever default applies.
 */
package com.selretix.chanjing.db.pojo.comfy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 匹配for [AppstoreDetailV2Dto.Response.InputNode]
 *
 */
data class InNode(
     val id: String,

     val appId: Long,

     val parentId: String? = null,

     val description: String = "",

     val sizeLimit: Int = 1500,

     val tryValue: List<String> = emptyList(),

     val hint: String = "",

     val defText: String? = null,

     val uriPic: String? = null,

     val options: List<ChoiceOption> = emptyList(),

     val idOption: String = "",

    val inputNodeType: InputNodeType,

    val sourceType: String = "",

    val isCount: Boolean = false,

    val unitOfCount: Int = 0,

    val limitCount: Int = 100,
)
{

    /**
     * Takes the first non-null of defText, uriPic and idOption. Because idOption is non-null, this
     * is never null. For example, defText null, uriPic null and idOption "" gives "".
     */
    val defValue = defText ?: uriPic ?: idOption

    /**
     * Moshi generates the adapter, and each JSON key equals its property name.
     */
    @JsonClass(generateAdapter = true)
    data class ChoiceOption(
        @Json(name = "id")
        val id: String = "",

        @Json(name = "name")
        val name: String = "",

        @Json(name = "value")
        val value: String = "",

        @Json(name = "url")
        val url: String = ""
    ) {

        companion object {
            const val LOCAL_ID = "LOCAL_ID"
            const val LOCAL_NAME = "自定义图片"
            const val EMPTY_NAME = "上传视频"
        }

    }

    /**
     * This empty companion gives a receiver for companion extension functions.
     */
    companion object
}
