package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 形状信息模型，用于表示形状的各种属性。
 */
@JsonClass(generateAdapter = true)
data class EditorShapeInfoModel(
    /**
     * 形状的颜色，使用十六进制颜色代码表示。
     */
    @Json(name = "color")
    var color: String = "#FF6D3E",

    /**
     * 形状描边颜色，使用十六进制颜色代码表示。
     */
    @Json(name = "strokeColor")
    var strokeColor: String = "#000000",

    /**
     * 形状描边的宽度。
     */
    @Json(name = "strokeWidth")
    var strokeWidth: Double = 0.0,

    /**
     * 形状描边类型。
     */
    @Json(name = "strokeType")
    var strokeType: String = "none",

    /**
     * 形状的半径。
     */
    @Json(name = "radius")
    var radius: Double = 0.0,

    /**
     * 形状的透明度。
     */
    @Json(name = "opacity")
    var opacity: Double = 1.0,

    /**
     * 形状的类型。
     */
    @Json(name = "type")
    var type: String = "circle",

    /**
     * 形状内部类型
     */
    @Json(name = "shape")
    var shape: String = "solid",
)
