package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so the generated adapter reads a missing key as
 * null instead of failing.
 */
@JsonClass(generateAdapter = true)
class VideoProjectModel(val attachment: Map<String, Any>? = null) {

    @JsonClass(generateAdapter = true)
    data class FilterAndAdjustTimelineTrack(
        @Json(name = "attachment") val attachment: Attachment? = null, // 附加数据
        @Json(name = "createTag") val createTag: String? = null, // 创建标签
        @Json(name = "index") val index: Int? = null,
        @Json(name = "type") val type: String? = null, // 轨道类型
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * Untyped values in keyFrameMap are decoded by Moshi as plain maps, lists, strings,
         * booleans or Double, so a JSON integer such as 5 comes back as 5.0.
         */
        @JsonClass(generateAdapter = true)
        data class FilterAndAdjustClip(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "filterAndAdjustClipInfos") val filterAndAdjustClipInfos: Map<String, FilterAndAdjustClipInfo>? = null,
            @Json(name = "inPoint") val inPoint: Long? = null, // 入点
            @Json(name = "index") val index: Int? = null, // 排序
            @Json(name = "indicate") val indicate: String? = null, // 指示器
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "outPoint") val outPoint: Long? = null, // 出点
            @Json(name = "text") val text: String? = null,
            @Json(name = "trackIndex") val trackIndex: Int? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "zValue") val zValue: Double? = null,
        ) {

            /**
             * Holds only createTag; other keys under attachment are skipped when reading.
             */
            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "createTag") val createTag: String? = null, // 创建标签
            )

            /**
             * Entries are keyed by string in filterAndAdjustClipInfos; JSON object keys are always
             * strings.
             */
            @JsonClass(generateAdapter = true)
            data class FilterAndAdjustClipInfo(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "clipSubType") val clipSubType: Int? = null, // 子类型
                @Json(name = "clipType") val clipType: String? = null,
                @Json(name = "createTag") val createTag: String? = null, // 创建标签
                @Json(name = "desc") val desc: String? = null,
                @Json(name = "fxParams") val fxParams: Map<String, FxParam>? = null,
                @Json(name = "inPoint") val inPoint: Long? = null, // 入点
                @Json(name = "index") val index: Int? = null, // 排序
                @Json(name = "indicate") val indicate: String? = null, // 指示器
                @Json(name = "intensity") val intensity: Double? = null, // 滤镜强度
                @Json(name = "isIgnoreBackground") val isIgnoreBackground: Boolean? = null, // 是否忽略背景
                @Json(name = "isInverseRegion") val isInverseRegion: Boolean? = null, // 效果范围是否反向
                @Json(name = "isRegional") val isRegional: Boolean? = null, // 是否区域效果
                @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
                @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder? = null,
                @Json(name = "outPoint") val outPoint: Long? = null, // 出点
                @Json(name = "regionalFeatherWidth") val regionalFeatherWidth: Double? = null, // 羽化范围
                @Json(name = "subType") val subType: String? = null, // 子类型
                @Json(name = "trackIndex") val trackIndex: Int? = null,
                @Json(name = "type") val type: String? = null,
                @Json(name = "zValue") val zValue: Double? = null,
            )
        }
    }

}
