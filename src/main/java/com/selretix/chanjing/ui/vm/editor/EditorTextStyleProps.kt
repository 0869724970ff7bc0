package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorTextInfoModel
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.squareup.moshi.JsonAdapter

/**
 * Writes a text element's [style] into [textInfo] (the reverse of TextElement.applyTextStyle):
 * colour, size, opacity, stroke, fill, font and spacing. Colour ints become "#AARRGGBB"; a zero
 * stroke colour becomes "" (no stroke) and a zero fill "transparent". With [withContent] the
 * style's text also replaces the content (text objects); subtitles keep their own content.
 */
fun applyTextStyle(textInfo: EditorTextInfoModel, style: TextElement.TextStyle, withContent: Boolean): EditorTextInfoModel =
    textInfo.copy(
        content = if (withContent) style.text else textInfo.content,
        color = style.textColor,
        fontSize = style.textSize,
        opacity = style.textOpacity.toDouble(),
        strokeWidth = style.strokeWidth.toDouble(),
        strokeColor = if (style.strokeColor == 0) "" else String.format("#%08X", style.strokeColor),
        backgroundColor = if (style.fillColor == 0) "transparent" else String.format("#%08X", style.fillColor),
        fontFileName = style.fontFileName ?: textInfo.fontFileName,
        fontFamily = style.fontFamily.ifEmpty { textInfo.fontFamily },
        fontWeight = style.fontWeight,
        fontStyle = style.fontStyle,
        letterSpacing = style.letterSpacing.toDouble(),
        lineHeight = style.lineHeight.toDouble(),
    )

/**
 * Reads an element's prop JSON. A missing, blank or unreadable prop gives a new prop whose text
 * info is built from [style], so the caller always has a model to restyle and write back.
 */
fun decodePropModel(adapter: JsonAdapter<EditorPropModel>, prop: String?, style: TextElement.TextStyle): EditorPropModel =
    prop?.takeIf { it.isNotBlank() }?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        ?: EditorPropModel(textInfo = applyTextStyle(EditorTextInfoModel(), style, true))

/** [decodePropModel] with this adapter. */
fun JsonAdapter<EditorPropModel>.parseTextProp(prop: String?, style: TextElement.TextStyle): EditorPropModel =
    decodePropModel(this, prop, style)
