// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): the picture side of the app's commands: the
// lavfi colour source, still-picture inputs, the scale filter (ffmpeg's expression syntax) and the
// -filter_complex graphs of scale / format / setpts / overlay that compose one picture.
package com.arthenica.ffmpegkit.platform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/** Splits [text] at [separator] where it is outside quotes and brackets. */
internal fun splitTop(text: String, separator: Char): List<String> {
    val parts = mutableListOf<String>()
    val current = StringBuilder()
    var depth = 0
    var quoted = false
    for (c in text) {
        when {
            c == '\'' -> quoted = !quoted
            !quoted && (c == '(' || c == '[') -> depth++
            !quoted && (c == ')' || c == ']') -> depth--
            !quoted && depth == 0 && c == separator -> {
                parts += current.toString()
                current.setLength(0)
                continue
            }
        }
        current.append(c)
    }
    parts += current.toString()
    return parts
}

private fun unquote(text: String) = text.replace("'", "").trim()

/** Evaluates an ffmpeg expression: numbers, variables, + - * /, brackets, min/max/trunc/floor/ceil/round. */
internal fun evaluate(expression: String, variables: Map<String, Double>): Double {
    val text = unquote(expression)
    var pos = 0
    fun fail(): Nothing = throw FFmpegFailure("Invalid expression '$text'")
    fun peek() = if (pos < text.length) text[pos] else '\u0000'
    lateinit var sum: () -> Double
    fun primary(): Double {
        val c = peek()
        return when {
            c == '(' -> { pos++; sum().also { if (peek() != ')') fail(); pos++ } }
            c == '-' -> { pos++; -primary() }
            c.isDigit() || c == '.' -> {
                val start = pos
                while (peek().isDigit() || peek() == '.') pos++
                text.substring(start, pos).toDouble()
            }
            c.isLetter() -> {
                val start = pos
                while (peek().isLetterOrDigit() || peek() == '_') pos++
                val name = text.substring(start, pos)
                // Only min, max, trunc, floor, ceil and round are known here, and there is no ^
                // operator; ffmpeg's evaluator also has functions such as if, gte, abs and pow,
                // which fail here with an invalid-expression error.
                if (peek() == '(') {
                    pos++
                    val args = mutableListOf(sum())
                    while (peek() == ',') { pos++; args += sum() }
                    if (peek() != ')') fail()
                    pos++
                    when (name) {
                        "min" -> args.min()
                        "max" -> args.max()
                        "trunc" -> args[0].toLong().toDouble()
                        "floor" -> floor(args[0])
                        "ceil" -> ceil(args[0])
                        "round" -> Math.round(args[0]).toDouble()
                        else -> fail()
                    }
                } else {
                    variables[name] ?: fail()
                }
            }
            else -> fail()
        }
    }
    fun product(): Double {
        var value = primary()
        while (peek() == '*' || peek() == '/') {
            val op = text[pos++]
            val right = primary()
            value = if (op == '*') value * right else value / right
        }
        return value
    }
    sum = {
        var value = product()
        while (peek() == '+' || peek() == '-') {
            val op = text[pos++]
            val right = product()
            value = if (op == '+') value + right else value - right
        }
        value
    }
    val result = sum()
    if (pos != text.length) fail()
    return result
}

/** name=a:b:key=value into positional and named arguments. */
private class FilterSpec(text: String) {
    val name = text.substringBefore('=').trim()
    val positional = mutableListOf<String>()
    val named = mutableMapOf<String, String>()

    init {
        val args = text.substringAfter('=', "")
        if (args.isNotEmpty()) for (arg in splitTop(args, ':')) {
            val key = arg.substringBefore('=', "")
            if (key.isNotEmpty() && !key.contains('(') && !key.contains('\'')) named[key.trim()] = arg.substringAfter('=') else positional += arg
        }
    }

    fun arg(index: Int, vararg names: String): String? = names.firstNotNullOfOrNull { named[it] } ?: positional.getOrNull(index)
}

private fun scale(picture: Bitmap, spec: FilterSpec): Bitmap {
    val iw = picture.width.toDouble()
    val ih = picture.height.toDouble()
    // Only the input size is available to the width and height expressions; ffmpeg's scale also
    // offers ow, oh, a, sar and dar, which make evaluation fail here.
    val variables = mapOf("iw" to iw, "ih" to ih, "in_w" to iw, "in_h" to ih)
    var w = evaluate(spec.arg(0, "w", "width") ?: "iw", variables)
    var h = evaluate(spec.arg(1, "h", "height") ?: "ih", variables)
    // Only -2 rounds to an even size here; ffmpeg treats any -n as keep-aspect rounded to a
    // multiple of n, so -4 or -8 just round to the nearest pixel in this stub.
    if (w < 0) w = (h * iw / ih).let { if (w == -2.0) (it / 2).roundToInt() * 2.0 else Math.round(it).toDouble() }
    if (h < 0) h = (w * ih / iw).let { if (h == -2.0) (it / 2).roundToInt() * 2.0 else Math.round(it).toDouble() }
    when (spec.named["force_original_aspect_ratio"]) {
        "decrease" -> { val tw = Math.round(h * iw / ih).toDouble(); val th = Math.round(w * ih / iw).toDouble(); w = minOf(w, tw); h = minOf(h, th) }
        "increase" -> { val tw = Math.round(h * iw / ih).toDouble(); val th = Math.round(w * ih / iw).toDouble(); w = maxOf(w, tw); h = maxOf(h, th) }
    }
    val width = w.toInt().coerceAtLeast(1)
    val height = h.toInt().coerceAtLeast(1)
    return if (width == picture.width && height == picture.height) picture else Bitmap.createScaledBitmap(picture, width, height, true)
}

/** Applies a -vf chain of scale / format / setpts filters to a still picture. */
internal fun applyVideoFilters(picture: Bitmap, chain: String?): Bitmap {
    if (chain.isNullOrBlank()) return picture
    var result = picture
    for (text in splitTop(chain, ',')) {
        val spec = FilterSpec(text)
        // format and setpts leave the picture as it is, with none of the pixel-format conversion
        // or timing change ffmpeg would apply.
        result = when (spec.name) {
            "scale" -> scale(result, spec)
            "format", "setpts", "null" -> result
            else -> throw FFmpegFailure("No such filter: '${spec.name}'")
        }
    }
    return result
}

/** A lavfi colour source ("color=c=black@0.0:s=640x480:d=1.0[,format=rgba]") as a picture and its duration. */
internal class ColorSource(spec: String) {
    val picture: Bitmap
    val durationUs: Long?

    init {
        val chain = splitTop(spec, ',')
        val source = FilterSpec(chain.first())
        if (source.name != "color") throw FFmpegFailure("No such filter: '${source.name}'")
        // Only a WxH size is parsed; ffmpeg's size abbreviations such as hd720 fail here with a
        // number-format error.
        val (width, height) = (source.arg(1, "s", "size") ?: "320x240").split('x').map { it.trim().toInt() }
        val color = source.arg(0, "c", "color") ?: "black"
        val alpha = color.substringAfter('@', "1").toDouble()
        val name = color.substringBefore('@')
        val rgb = when {
            name.startsWith("0x") -> Color.parseColor("#" + name.drop(2))
            else -> Color.parseColor(name)
        }
        picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.argb((alpha * 255).roundToInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb)))
        durationUs = source.arg(2, "d", "duration")?.let(::parseTimeUs)
        for (text in chain.drop(1)) if (FilterSpec(text).name != "format") throw FFmpegFailure("No such filter: '${FilterSpec(text).name}'")
    }
}

/** The first picture of an input: a colour source, an image file, or a video frame at the input's -ss. */
internal fun inputPicture(input: InputSpec): Bitmap {
    if (input.isLavfi) return ColorSource(input.path).picture
    // Any -c:v on an input is refused here, where ffmpeg would accept a decoder it knows.
    input.options["-c:v"]?.let { throw FFmpegFailure("Unknown decoder '$it'") }
    if (!File(input.path).exists()) throw FFmpegFailure("${input.path}: No such file or directory")
    BitmapFactory.decodeFile(input.path, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
        ?.let { return it }
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(input.path)
        val atUs = input.options["-ss"]?.let(::parseTimeUs) ?: 0L
        return retriever.getFrameAtTime(atUs, MediaMetadataRetriever.OPTION_CLOSEST)
            ?: throw FFmpegFailure("${input.path}: Invalid data found when processing input")
    } finally {
        retriever.release()
    }
}

/** Evaluates a -filter_complex graph over the inputs' pictures and returns the picture under [mapLabel]. */
internal fun composeGraph(graph: String, inputs: List<InputSpec>, mapLabel: String?): Bitmap {
    val labels = mutableMapOf<String, Bitmap>()
    var last: Bitmap? = null
    val labelPattern = Regex("^\\s*\\[([^]]+)]")
    for (chainText in splitTop(graph, ';')) {
        var chain = chainText
        val chainInputs = mutableListOf<Bitmap>()
        while (true) {
            val match = labelPattern.find(chain) ?: break
            chainInputs += pictureFor(match.groupValues[1], labels, inputs)
            chain = chain.substring(match.range.last + 1)
        }
        val outLabel = Regex("\\[([^]]+)]\\s*$").find(chain)?.also { chain = chain.substring(0, it.range.first) }?.groupValues?.get(1)
        var current: Bitmap? = null
        for (text in splitTop(chain, ',')) {
            val spec = FilterSpec(text.trim())
            val source = current ?: chainInputs.removeFirstOrNull() ?: throw FFmpegFailure("Filter ${spec.name} has an unconnected input")
            current = when (spec.name) {
                "scale" -> scale(source, spec)
                "format", "setpts", "null" -> source
                "overlay" -> overlay(source, chainInputs.removeFirstOrNull() ?: throw FFmpegFailure("overlay needs two inputs"), spec)
                else -> throw FFmpegFailure("No such filter: '${spec.name}'")
            }
        }
        last = current
        if (outLabel != null && current != null) labels[outLabel] = current
    }
    val label = mapLabel?.removePrefix("[")?.removeSuffix("]")
    return (if (label != null) labels[label] else last) ?: throw FFmpegFailure("Output with label '$label' does not exist in any defined filter graph")
}

private fun pictureFor(label: String, labels: Map<String, Bitmap>, inputs: List<InputSpec>): Bitmap {
    labels[label]?.let { return it }
    val index = label.substringBefore(':').toIntOrNull() ?: throw FFmpegFailure("Invalid stream specifier: $label")
    return inputPicture(inputs.getOrNull(index) ?: throw FFmpegFailure("Invalid file index $index in filtergraph"))
}

private fun overlay(base: Bitmap, top: Bitmap, spec: FilterSpec): Bitmap {
    val variables = mapOf(
        "W" to base.width.toDouble(), "H" to base.height.toDouble(), "main_w" to base.width.toDouble(),
        "main_h" to base.height.toDouble(), "w" to top.width.toDouble(), "h" to top.height.toDouble(),
        "overlay_w" to top.width.toDouble(), "overlay_h" to top.height.toDouble(),
    )
    val result = base.copy(Bitmap.Config.ARGB_8888, true)
    Canvas(result).drawBitmap(
        top,
        evaluate(spec.arg(0, "x") ?: "0", variables).toFloat(),
        evaluate(spec.arg(1, "y") ?: "0", variables).toFloat(),
        Paint(Paint.FILTER_BITMAP_FLAG),
    )
    return result
}

/** Writes a picture in the format the file's extension names. */
internal fun writePicture(picture: Bitmap, path: String) {
    // Only PNG, JPEG and WebP outputs are recognised, fewer than ffmpeg's image2 muxer handles.
    val format = when (path.substringAfterLast('.').lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> throw FFmpegFailure("Unable to find a suitable output format for '$path'")
    }
    // Quality is fixed at 95; ffmpeg takes it from options such as -q:v.
    FileOutputStream(path).use { if (!picture.compress(format, 95, it)) throw FFmpegFailure("Error writing '$path'") }
}
