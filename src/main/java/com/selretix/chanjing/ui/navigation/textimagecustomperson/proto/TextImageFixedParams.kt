package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/** Text-image customization always asks for one image. */
internal val DEFAULT_IMAGE_COUNT = AigcModel.ParamValue(AigcModel.ValueKind.INT, "1")

/** Parameters the text-image request always fixes, whatever the model offers: a 9:16 picture. */
internal val FIXED_TEXT_IMAGE_PARAM_OVERRIDES: Map<String, AigcModel.ParamValue> =
    mapOf("aspect_ratio" to AigcModel.ParamValue(AigcModel.ValueKind.STRING, "9:16"))

/** The single aspect-ratio option the settings offer. */
internal val ASPECT_RATIO_OPTION = AigcModel.DynamicOption(
    label = "9:16",
    value = AigcModel.ParamValue(AigcModel.ValueKind.STRING, "9:16"),
    valueType = "string",
    icon = null,
    activeIcon = null,
    conditionTyped = null,
    disabledTyped = null,
)

/**
 * Reference-image types whose reference is sent tagged with its content kind (style or
 * appearance), the way "digital-person-common" models take a reference content.
 */
internal val CONTENT_KINDS: Set<String> = setOf("digital-person-common")

/** The content kind as the request's reference content names it. */
internal val ReferenceKind.requestValue: String
    get() = name.lowercase()

/**
 * Which parameters a remembered text-image preference keeps: every one but the image count and
 * the fixed overrides, which the request sets anew each time.
 */
internal object TextImagePreferenceStore {
    fun isPersisted(key: String): Boolean =
        key != "number_of_images" && key !in FIXED_TEXT_IMAGE_PARAM_OVERRIDES
}

/** The parameter's value as the request sends it, or null when its text does not parse as its kind. */
internal fun AigcModel.ParamValue.toValue(): Any? = when (kind) {
    AigcModel.ValueKind.STRING, AigcModel.ValueKind.JSON -> raw
    AigcModel.ValueKind.INT -> raw.toIntOrNull()
    AigcModel.ValueKind.LONG -> raw.toLongOrNull()
    AigcModel.ValueKind.DOUBLE -> raw.toDoubleOrNull()
    AigcModel.ValueKind.BOOLEAN -> raw.toBooleanStrictOrNull()
}
