/*
 * Renders subtitle text described by a JSON style into an ARGB bitmap, and can also save it as a
 * PNG file. renderBitmap works out the canvas width and height limit. buildBlock turns the text
 * and its emphasis segments into a StaticLayout with styled spans. Block then draws that layout
 * twice, first the stroke pass and then the fill pass. A one-element boolean array shared by Block
 * and every span tells each span which pass is running, so emphasised ranges switch between stroke
 * and fill along with the base text.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.icu.text.BreakIterator
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * @description 口播本地字幕渲染器
 */
class OralLocalSubtitleRenderer(
    private val fontProvider: suspend (JSONObject) -> Typeface
) {
    /**
     * 位图渲染字幕
     * @param style 字幕文本样式
     * @param singleLine 是否单行渲染
     * @param maxWidth 字幕画布最大宽度
     */
    suspend fun renderBitmap(
        style: JSONObject,
        singleLine: Boolean,
        maxWidth: Int? = null
    ): Bitmap = withContext(Dispatchers.Default) {
        val text = style.optString("text")
        // When no maxWidth or "width" is given, the width comes from the canvas width times
        // text_width, e.g. 1080 * 0.85 = 918.
        val width = maxWidth ?: style.optInt(
            "width",
            (style.optInt("canvas_width", 1080) * style.optDouble("text_width", 0.85)).toInt()
        )
        // A single-line render gets no height limit. Otherwise the limit is canvas_height times
        // max_text_height, e.g. 1920 * 0.86 = 1651.2, truncated to 1651.
        val block = buildBlock(
            text = text,
            style = style.getJSONObject("text_style"),
            width = width,
            segments = emptyList(),
            parentStyle = null,
            emphasisSource = style,
            singleLine = singleLine,
            maxHeight = if (singleLine) null else (style.optInt("canvas_height", 1920) * style.optDouble("max_text_height", 0.86)).toInt()
        )
        // The bitmap spans the full width, paddings included, and its height is the block height
        // rounded to whole pixels.
        Bitmap.createBitmap(width, block.height.roundToInt(), Bitmap.Config.ARGB_8888).also {
            block.draw(Canvas(it))
        }
    }

    /**
     * Writes the PNG on the IO dispatcher and returns the same outputFile. The finally block
     * recycles the bitmap even when the write throws.
     */
    suspend fun render(style: JSONObject, outputFile: File, singleLine: Boolean): File {
        val bitmap = renderBitmap(style = style, singleLine = singleLine, maxWidth = null)
        return try {
            withContext(Dispatchers.IO) {
                outputFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                outputFile
            }
        } finally {
            bitmap.recycle()
        }
    }

    private suspend fun buildBlock(
        text: String,
        style: JSONObject,
        width: Int,
        segments: List<JSONObject>,
        parentStyle: JSONObject?,
        emphasisSource: JSONObject?,
        singleLine: Boolean,
        maxHeight: Int?
    ): Block {
        // Throws IllegalArgumentException for blank text or text longer than 20000 characters.
        require(text.isNotBlank() && text.length <= 20000) { "字幕文字无效" }
        val baseStyle = normalizeStyleKeys(style)
        val baseFace = Face(baseStyle, fontProvider(baseStyle))
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
        // This paint is handed to the layout and later mutated by Block.draw, so its settings here
        // only matter for measuring the unspanned text.
        baseFace.applyToPaint(paint, false)
        // Spans capture this single-slot flag, and Block.draw flips it before each pass, so spans
        // can tell stroke from fill.
        val pass = booleanArrayOf(false)
        val styledText = SpannableString(text)
        // Holds the widest stroke among the base face and all emphasis faces. It is used to
        // reserve vertical margin in the height check.
        var drawStroke = baseFace.stroke
        // An "emphasis" array on emphasisSource takes precedence over the segments argument.
        // renderBitmap passes the whole style as the source.
        val effectSegments = emphasisSource?.optJSONArray("emphasis")?.toJsonObjects() ?: segments
        effectSegments.forEach { item ->
            val emphasisStyle = JSONObject(baseStyle.toString())
            // Segments without their own or a parent style are left unstyled
            val itemStyleObject = item.optJSONObject("style") ?: parentStyle?.optJSONObject("style") ?: return@forEach
            val normalizedOverride = normalizeStyleKeys(itemStyleObject)
            // Each override key replaces the matching key in a fresh copy of the base style, so
            // the base style itself is never changed.
            normalizedOverride.keys().forEach { key -> emphasisStyle.put(key, normalizedOverride.get(key)) }
            if (item.optJSONObject("background") != null || parentStyle?.optJSONObject("background") != null) {
                throw IllegalArgumentException("重点词背景暂不支持本地预览")
            }
            val face = Face(emphasisStyle, fontProvider(emphasisStyle))
            drawStroke = maxOf(drawStroke, face.stroke)
            // A non-blank "content" (or, failing that, "text") is matched literally in the text.
            // When both are blank, the grapheme indices in start/end are used instead.
            val content = item.optString("content").ifBlank { item.optString("text") }
            val ranges = if (content.isNotBlank()) {
                buildList {
                    var start = 0
                    while (start < text.length) {
                        // Matches are non-overlapping because the search resumes after each hit:
                        // "aaa" with content "aa" yields only (0, 2). If nothing matches, an
                        // exception is thrown.
                        val index = text.indexOf(content, start, ignoreCase = false)
                        if (index < 0) break
                        add(index to index + content.length)
                        start = index + content.length
                    }
                }.ifEmpty { throw IllegalArgumentException("重点词未匹配字幕") }
            } else {
                // The boundaries list holds grapheme-cluster offsets from 0 through text.length.
                // For "ab" it is [0, 1, 2], so start=0 and end=2 cover the whole string, while
                // end=3 is rejected.
                val boundaries = BreakIterator.getCharacterInstance(Locale.ROOT).run {
                    setText(text)
                    generateSequence(first()) { next() }.takeWhile { it != BreakIterator.DONE }.toList()
                }
                val start = item.getInt("start")
                val end = item.getInt("end")
                if (start < 0 || start >= end || end >= boundaries.size) throw IllegalArgumentException("重点词范围无效")
                listOf(boundaries[start] to boundaries[end])
            }
            ranges.forEach { (start, end) ->
                styledText.setSpan(object : MetricAffectingSpan() {
                    override fun updateMeasureState(textPaint: TextPaint) {
                        face.applyToPaint(textPaint, pass[0])
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        face.applyToPaint(textPaint, pass[0])
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val left = style.readDimension("padding_left")
        val right = style.readDimension("padding_right")
        val top = style.readDimension("padding_top")
        val bottom = style.readDimension("padding_bottom")
        // The layout width is the block width minus horizontal padding, e.g. 918 - 40 - 40 = 838.
        // A result of zero or less throws.
        val textWidth = (width - left - right).toInt()
        require(textWidth > 0) { "字幕内边距超出宽度" }
        val alignment = when (style.optString("text_align").ifBlank { "center" }) {
            "left", "start" -> Layout.Alignment.ALIGN_NORMAL
            "center" -> Layout.Alignment.ALIGN_CENTER
            "right", "end" -> Layout.Alignment.ALIGN_OPPOSITE
            else -> throw IllegalStateException("字幕对齐方式不支持")
        }
        val lineHeight = style.optDouble("line_height", 0.0)
        require(lineHeight.isFinite() && lineHeight >= 0.0) { "字幕行高无效" }
        // A positive line_height becomes a spacing multiplier over the base font's descent minus
        // ascent, e.g. 100 / 80 = 1.25. Zero keeps the natural spacing (multiplier 1).
        val builder = StaticLayout.Builder.obtain(styledText, 0, styledText.length, paint, textWidth)
            .setAlignment(alignment)
            .setIncludePad(false)
            .setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
            .setLineSpacing(0f, if (lineHeight > 0.0) (lineHeight / (paint.fontMetrics.descent - paint.fontMetrics.ascent)).toFloat() else 1f)
        // Single-line mode overrides text_align with center alignment and cuts overflow with an
        // ending ellipsis.
        if (singleLine) builder.setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END)
        val layout = builder.build()
        // The allowed layout height is maxHeight minus a stroke margin on each side and the
        // vertical paddings. For example, with stroke 6 the margin is ceil(3 + 2) = 5, so 1651 -
        // 10 - 20 - 20 = 1601; a taller layout throws.
        maxHeight?.let { require(layout.height <= it - ceil(drawStroke / 2.0 + 2.0).toInt() * 2 - top - bottom) { "字幕字号超出可见画布范围" } }
        // The block height adds the vertical paddings to the layout height. The stroke margin is
        // only checked above, not added here.
        return Block(layout = layout, face = baseFace, left = left, top = top, height = layout.height.toDouble() + top + bottom, stroke = drawStroke, pass = pass)
    }

    data class Face(val value: JSONObject, val typeface: Typeface) {
        /**
         * Both values are validated when the Face is built: font size 1 to 600 (default 75),
         * stroke 0 to 100 (default 0).
         */
        val size = value.optDouble("font_size", 75.0).also { require(it.isFinite() && it in 1.0..600.0) }
        val stroke = value.optDouble("stroke_width", 0.0).also { require(it.isFinite() && it in 0.0..100.0) }

        fun applyToPaint(paint: TextPaint, pass: Boolean) {
            paint.typeface = typeface
            paint.textSize = size.toFloat()
            // Weights "bold" and "600" through "900" are simulated with fake bold rather than by
            // choosing a heavier typeface.
            paint.isFakeBoldText = value.optString("font_weight") in setOf("bold", "600", "700", "800", "900")
            paint.textSkewX = if (value.optString("font_style") == "italic") -0.25f else 0f
            val opacity = value.optDouble("opacity", 1.0)
            require(opacity.isFinite() && opacity in 0.0..1.0)
            // The stroke pass reads "stroke" (default black) and the fill pass reads "color"
            // (default white). An unparseable color throws from Color.parseColor.
            paint.color = Color.parseColor(value.optString(if (pass) "stroke" else "color").ifBlank { if (pass) "#000000" else "#FFFFFF" })
            // Opacity scales the color's own alpha, e.g. alpha 128 at opacity 0.5 gives 64.
            paint.alpha = (Color.alpha(paint.color) * opacity).roundToInt()
            paint.style = if (pass && stroke > 0.0) Paint.Style.STROKE else Paint.Style.FILL
            // With zero stroke width the stroke pass still draws, but fully transparent, so only
            // the fill pass shows.
            if (pass && stroke == 0.0) paint.alpha = 0
            paint.strokeWidth = stroke.toFloat()
            paint.strokeJoin = Paint.Join.ROUND
            // letter_spacing is given in pixels and converted to ems by dividing by the font size,
            // e.g. 15 / 75 = 0.2.
            paint.letterSpacing = (value.optDouble("letter_spacing", 0.0) / size).toFloat()
        }
    }

    class Block(val layout: StaticLayout, val face: Face, val left: Float, val top: Float, val height: Double, val stroke: Double, val pass: BooleanArray) {
        fun draw(canvas: Canvas) {
            canvas.save()
            canvas.translate(left, top)
            // Stroke is drawn before fill so the fill covers the inner half of each outline.
            listOf(true, false).forEach { strokePass ->
                pass[0] = strokePass
                // Resets the layout's shared paint to the base face for the unspanned text in this
                // pass.
                face.applyToPaint(layout.paint, strokePass)
                layout.draw(canvas)
            }
            canvas.restore()
        }
    }

    companion object {
        /**
         * Works on a copy. When both a camelCase key and its snake_case form are present, the
         * camelCase value wins.
         */
        private fun normalizeStyleKeys(style: JSONObject): JSONObject {
            val result = JSONObject(style.toString())
            listOf(
                "fontSize" to "font_size",
                "strokeColor" to "stroke",
                "strokeWidth" to "stroke_width",
                "fontWeight" to "font_weight",
                "fontStyle" to "font_style",
                "textAlign" to "text_align",
                "lineHeight" to "line_height",
                "letterSpacing" to "letter_spacing",
                "paddingLeft" to "padding_left",
                "paddingRight" to "padding_right",
                "paddingTop" to "padding_top",
                "paddingBottom" to "padding_bottom"
            ).forEach { (source, target) ->
                if (style.has(source)) result.put(target, style.get(source))
            }
            return result
        }

        private fun JSONObject.readDimension(key: String): Float {
            val value = optDouble(key, 0.0)
            // A padding must be finite and between 0 and 2048 pixels; an absent key counts as 0.
            require(value.isFinite() && value in 0.0..2048.0)
            return value.toFloat()
        }

        /**
         * Handles only plain color backgrounds: a type other than blank or "color", or any
         * "padding" key, throws. Radius and opacity are validated before a blank or "transparent"
         * color returns without drawing.
         */
        private fun drawBackground(canvas: Canvas, background: JSONObject?, width: Float, height: Float) {
            if (background == null) return
            if (background.optString("type") !in setOf("", "color")) throw IllegalArgumentException("字幕背景类型不支持本地预览")
            if (background.has("padding")) throw IllegalArgumentException("字幕背景内边距暂不支持本地预览")
            val radius = background.optDouble("radius", 0.0)
            require(radius.isFinite() && radius >= 0.0)
            val opacity = background.optDouble("opacity", 1.0)
            require(opacity.isFinite() && opacity in 0.0..1.0)
            val color = background.optString("color")
            if (color.isBlank() || color == "transparent") return
            canvas.drawRoundRect(0f, 0f, width, height, radius.toFloat(), radius.toFloat(), Paint().apply {
                this.color = Color.parseColor(color)
                alpha = (Color.alpha(this.color) * opacity).roundToInt()
            })
        }
    }
}
