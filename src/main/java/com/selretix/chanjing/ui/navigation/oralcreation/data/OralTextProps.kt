/*
 * Parses an editor object's JSON prop string into a loose map to read text style values, build
 * base position info and decide whether the object is a plain centred text box. Each accessor
 * reparses the prop through the shared Moshi adapter. isPlainTextModel chains early-return checks
 * over model fields, baseInfo, animationInfo, backgroundInfo and textInfo, and accepts only when
 * every check passes.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorObjModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal object OralTextProps {
    @JvmField
    val mapAdapter: JsonAdapter<Map<String, Any?>> =
        Moshi.Builder().build().adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )

    @JvmField
    val textPropKeys = setOf(
        "content",
        "fontFamily",
        "fontFileName",
        "fontSize",
        "color",
        "fontWeight",
        "fontStyle",
        "textAlign",
        "writingMode",
        "textOrientation",
        "opacity",
        "strokeWidth",
        "strokeColor",
        "backgroundColor",
        "paddingLeft",
        "paddingRight",
        "paddingTop",
        "paddingBottom",
        "radius",
        "letterSpacing",
        "lineHeight"
    )

    /**
     * requireNotNull turns a null prop into an exception that runCatching swallows, so a null
     * prop, malformed JSON and a JSON null all give null.
     */
    fun parseProps(model: EditorObjModel): Map<String, Any?>? =
        runCatching { mapAdapter.fromJson(requireNotNull(model.prop)) }.getOrNull()

    /**
     * Returns null when the props fail to parse or textInfo is absent or not an object; the cast
     * checks only that it is a map, not its value types.
     */
    fun getTextInfo(model: EditorObjModel): Map<String, Any?>? {
        val modelMap = parseProps(model) ?: return null
        @Suppress("UNCHECKED_CAST")
        return modelMap["textInfo"] as? Map<String, Any?>
    }

    fun getFontFileName(model: EditorObjModel): String? =
        getTextInfo(model)?.get("fontFileName") as? String

    /**
     * Moshi decodes untyped JSON numbers as Double, hence the Number cast before toFloat.
     */
    fun getFontSize(model: EditorObjModel): Float? =
        (getTextInfo(model)?.get("fontSize") as? Number)?.toFloat()

    fun buildBaseInfo(model: EditorObjModel?, left: Int, top: Int, width: Int, height: Int): Map<String, Int> {
        val modelMap = model?.let(::parseProps) ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val baseInfo = modelMap["baseInfo"] as? Map<String, Any?>
        // baseInfo counts as set when any value is not numeric zero, and non-numeric values count
        // too because their cast gives null. Example: {width:0,left:5} returns the passed box,
        // while all zeros give an all-zero map.
        val hasDefinedInfo = baseInfo?.values?.any { (it as? Number)?.toDouble() != 0.0 } == true
        return if (hasDefinedInfo) {
            mapOf(
                "width" to width,
                "height" to height,
                "left" to left,
                "top" to top
            )
        } else {
            mapOf("width" to 0, "height" to 0, "left" to 0, "top" to 0)
        }
    }

    fun isPlainTextModel(model: EditorObjModel): Boolean {
        val modelMap = parseProps(model) ?: return false
        val textInfo = getTextInfo(model) ?: return false
        if (model.type != "text" || model.type2.isNotBlank() || model.html.isNotBlank() ||
            model.flip !in setOf("", "none", "l2r") || model.width <= 0 || model.height <= 0 ||
            model.alpha != 1f
        ) return false
        // renderScale may be absent, but if present it must be exactly 1.
        modelMap["renderScale"]?.let { if ((it as? Number)?.toDouble() != 1.0) return false }
        if (!isBaseInfoValid(modelMap["baseInfo"], model)) return false

        // animationInfo may be absent; otherwise only enter, leave and cycle stages are allowed,
        // each holding only effectType none and a duration of 0 or 1, so {enter:{duration:500}} is
        // rejected.
        when (val animation = modelMap["animationInfo"]) {
            null -> Unit
            !is Map<*, *> -> return false
            else -> animation.forEach { (key, value) ->
                if (key !in setOf("enter", "leave", "cycle")) return false
                val stage = value as? Map<*, *> ?: return false
                stage.forEach { (stageKey, stageValue) ->
                    if (stageKey == "effectType" && stageValue == "none") return@forEach
                    if (stageKey == "duration" && (stageValue as? Number)?.toDouble() in listOf(0.0, 1.0)) {
                        return@forEach
                    }
                    return false
                }
            }
        }

        if (modelMap.containsKey("backgroundInfo")) {
            val background = modelMap["backgroundInfo"] as? Map<*, *> ?: return false
            // If backgroundInfo is present, it must have exactly these five keys, zero offsets and
            // an empty images map.
            if (background.keys != setOf("top", "left", "right", "bottom", "images")) return false
            if (listOf("top", "left", "right", "bottom").any { backgroundKey ->
                    (background[backgroundKey] as? Number)?.toDouble() != 0.0
                }
            ) return false
            if ((background["images"] as? Map<*, *>)?.isEmpty() != true) return false
        }

        if (model.transition != null || !model.lockBespread) return false
        if (modelMap.keys.any { it !in setOf("baseInfo", "textInfo", "renderScale", "animationInfo", "backgroundInfo") }) {
            return false
        }
        // Only checks that OralTextStyle.fromMap doesn't throw; its result is discarded.
        runCatching { OralTextStyle.fromMap(textInfo) }.getOrElse { return false }
        // These keys must be present and zero, because a missing key casts to null and causes a
        // rejection.
        if (listOf("paddingLeft", "paddingRight", "paddingTop", "paddingBottom", "radius", "letterSpacing", "lineHeight")
                .any { (textInfo[it] as? Number)?.toDouble() != 0.0 }
        ) return false
        if (textInfo.keys.any { it !in textPropKeys }) return false
        // The text must equal the model's text and be centred and horizontal, with a positive
        // finite font size and a non-blank font file name.
        return textInfo["content"] == model.text &&
            textInfo["textAlign"] == "center" &&
            textInfo["textOrientation"] == "mixed" &&
            textInfo["writingMode"] == "horizontal-tb" &&
            getFontSize(model)?.let { it.isFinite() && it > 0 } == true &&
            !getFontFileName(model).isNullOrBlank()
    }

    private fun isBaseInfoValid(rawBaseInfo: Any?, model: EditorObjModel): Boolean {
        // Absent baseInfo is valid and a non-map value is not; any non-numeric value rejects
        // through the return inside map.
        val baseInfo = rawBaseInfo as? Map<*, *> ?: return rawBaseInfo == null
        if (baseInfo.keys != setOf("width", "height", "left", "top")) return false
        val values = baseInfo.values.map { (it as? Number)?.toDouble() ?: return false }
        // An all-zero base info counts as unset
        if (values.all { it == 0.0 }) return true
        val expected = mapOf("width" to model.width, "height" to model.height, "left" to model.x, "top" to model.y)
        // Otherwise every value must equal the model's box; for example, width 100.0 matches a
        // model.width of 100.
        return baseInfo.all { (key, value) -> (value as? Number)?.toDouble() == expected[key]?.toDouble() }
    }
}
