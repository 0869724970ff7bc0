/*
 * Builds subtitle config models whose prop string is text styling wrapped in EditorPropModel and
 * serialized to JSON. createSubtitleConfig and withDefaultProp fall back to createDefaultTextInfo
 * when no styling is supplied, and both then serialize through toJsonString. Nothing is cached
 * between calls.
 */
package com.selretix.chanjing.entity.editor.helper

import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.selretix.chanjing.entity.editor.EditorTextInfoModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * 字幕配置补全入口，统一拼装合法 prop。
 */
object EditorSubtitleConfigHelper {

    /** 将旧的空prop/字幕补填默认属性补齐 */
    fun withDefaultProp(model: EditorSubtitleConfigModel): EditorSubtitleConfigModel {
        val currentProp = model.prop
        // A model with a non-blank prop or with html content is returned unchanged, so only models
        // lacking both get a generated prop.
        if (!currentProp.isNullOrBlank() || model.html.isNotBlank()) return model
        // A non-positive fontSize falls back to 75: for example, 0 becomes 75f, while 48 stays
        // 48f.
        val defaultTextInfo = createDefaultTextInfo().copy(
            fontSize = (model.fontSize.takeIf { it > 0 } ?: 75).toFloat(),
        )
        return model.copy(prop = toJsonString(EditorPropModel(textInfo = defaultTextInfo)))
    }

    /** 创建默认字幕 */
    fun createSubtitleConfig(
        key: String?,
        unifiedTextInfo: EditorTextInfoModel?,
    ): EditorSubtitleConfigModel = EditorSubtitleConfigModel(
        key = key ?: StringUtils.generateRandomString(),
        type = "subtitle",
        x = 98,
        y = 1382,
        prop = toJsonString(EditorPropModel(textInfo = unifiedTextInfo ?: createDefaultTextInfo())),
        show = true,
        width = 885,
        height = 151,
        fontSize = 75,
    )

    /** 默认字幕文本属性 */
    fun createDefaultTextInfo(): EditorTextInfoModel = EditorTextInfoModel(
        fontFamily = "SourceHanSansCN-Bold",
        textAlign = "center",
        content = "在下方区域编辑文本字幕",
        fontSize = 75f,
        color = "#FFFFFF",
        strokeColor = "#000000",
        opacity = 1.0,
        backgroundColor = "transparent",
        strokeWidth = 6.0,
        fontFileName = "6e860fcd-6667-4c9e-bea6-f4b3328cbd6c.ttf",
    )

    /** 将属性转为字符串(json) */
    fun toJsonString(model: EditorPropModel): String = try {
        // Any exception during serialization yields an empty string instead of being thrown, and
        // Moshi with its reflective Kotlin adapter is rebuilt on every call.
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(EditorPropModel::class.java)
            .toJson(model)
    } catch (e: Exception) {
        ""
    }
}
