/*
 * Turns the subtitles of a workspace's first scene into preview overlay JSON. Subtitles of a
 * dynamic render type go through two render-service jobs: a subtitle job that returns a recipe,
 * then a webm job that returns one alpha video. "normal" subtitles stay as local overlay
 * descriptors. The class holds no state apart from the two injected I/O functions. Every
 * render-service task is POSTed repeatedly until the service reports success or failure, and
 * coroutine cancellation is checked around each network call. Companion helpers check asset URLs
 * and rectangles and map style field names.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.net.URI
import java.util.UUID
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.json.JSONArray
import org.json.JSONObject

/**
 * post receives a relative path of the form render-service/v1/render/<task type>, and downloadJson
 * receives an absolute http or https URL that resolveAssetUrl has already accepted.
 */
class OralTemplateRenderer(
    // 向渲染服务端点提交 JSON 请求并返回响应
    private val post: suspend (endpoint: String, body: JSONObject) -> JSONObject,
    // 按地址下载 JSON 内容
    private val downloadJson: suspend (String) -> JSONObject,
) {
    /**
     * Turns the subtitles of the workspace's first scene into preview overlays. Subtitles of a
     * dynamic (non "normal") render type go to the render service together as one word list and
     * come back as one alpha video; "normal" ones become local overlays keyed by the subtitle key,
     * which renderLocalSubtitles draws from their local_subtitle style at the subtitle box.
     */
    suspend fun render(workspace: JSONObject): JSONArray {
        val width = workspace.getInt("screen_width")
        val height = workspace.getInt("screen_height")
        // Only index 0 of the scene array is read, so an empty array throws here.
        val scene = workspace.getJSONArray("scene").getJSONObject(0)
        // A null subtitle list becomes an IllegalArgumentException before any overlay is built.
        val subtitles = buildSubtitleList(scene) ?: throw IllegalArgumentException("字幕时轴无效")
        // A missing subtitle_config falls back to an empty box, which gives x and y of 0, full
        // screen width and a tenth of the height. On a 1080x1920 screen that is a 1080x192 box.
        val box = scene.optJSONObject("subtitle_config") ?: JSONObject()
        val overlays = JSONArray()
        val words = ArrayList<JSONObject>()
        subtitles.forEach { subtitle ->
            val render = subtitle.optJSONObject("render")
                ?: JSONObject().put("type", subtitle.optString("render_type").ifBlank { "normal" })
            // An explicit render object takes precedence over render_type, and a blank render_type
            // counts as "normal". A render object without a "type" key also counts as normal.
            if (render.optString("type", "normal") != "normal") {
                // Each dynamic subtitle keeps its own key, which renderDynamic later checks
                // against the recipe's source keys.
                words += JSONObject()
                    .put("key", subtitle.getString("key"))
                    .put("text", subtitle.optString("subtitle"))
                    .put("start_time", subtitle.getDouble("start_time"))
                    .put("end_time", subtitle.getDouble("end_time"))
                    .put("semantic_role", subtitle.optString("semantic_role"))
                    .put("render", render)
            } else {
                // textStyle runs on the overrides and throws if they name a font file without a
                // fontFamily.
                val style = JSONObject().put("style", textStyle(render.optJSONObject("overrides") ?: JSONObject()))
                // Local overlays use z_index 2, so they are listed above the dynamic video, which
                // renderDynamic gives z_index 1.
                overlays.put(
                    JSONObject()
                        .put("local_image_key", subtitle.getString("key"))
                        .put("x", box.optDouble("x", 0.0))
                        .put("y", box.optDouble("y", 0.0))
                        .put("width", box.optDouble("width", width.toDouble()))
                        .put("height", box.optDouble("height", height / 10.0))
                        .put("start", subtitle.getDouble("start_time"))
                        .put("end", subtitle.getDouble("end_time"))
                        .put("alpha_video", false)
                        .put("z_index", 2)
                        .put("semantic_role", subtitle.optString("semantic_role"))
                        .put(
                            "local_subtitle",
                            JSONObject().put("common_style", style).put(
                                "line",
                                JSONObject().put("subtitle", subtitle.optString("subtitle")).put("render", render),
                            ),
                        ),
                )
            }
        }
        // All dynamic words share a single render and produce one overlay, appended after the
        // local ones. A square screen counts as vertical.
        if (words.isNotEmpty()) {
            overlays.put(renderDynamic(words, width, height, if (width > height) "horizontal" else "vertical"))
        }
        return overlays
    }

    suspend fun renderDynamic(
        words: ArrayList<JSONObject>, width: Int, height: Int, orientation: String,
    ): JSONObject {
        // The schema_version requested here must match the recipe's own version, which is checked
        // below.
        val subtitle = JSONObject()
            .put("schema_version", "3.0").put("orientation", orientation)
            .put("screen_width", width).put("screen_height", height)
            .put("word_list", JSONArray(words))
            .put("render_options", JSONObject().put("render_scale", 1))
        // runRenderTask writes a task_id into this object before sending it.
        val subtitleResult = runRenderTask("subtitles", subtitle)
        // The recipe field may be a plain URL string or an object whose cdn_url is preferred over
        // internal_url.
        val recipeUrl = resolveAssetUrl(subtitleResult["recipe"])
        val recipe = readJson(recipeUrl)
        if (recipe.getString("schema_version") != "3.0") {
            throw IllegalArgumentException("字幕配方版本不支持")
        }
        val canvas = recipe.getJSONObject("design_canvas")
        // The canvas must equal the screen size exactly. For example, 1080 and 1080.0 match, but
        // 1079.5 is rejected.
        if (canvas.requireDouble("width") != width.toDouble() || canvas.requireDouble("height") != height.toDouble()) {
            throw IllegalArgumentException("字幕配方画布不一致")
        }
        val units = recipe.getJSONObject("timeline").getJSONArray("render_units").toJsonObjects()
        // Keys are compared as sets, so duplicates collapse and order is ignored. Every word key
        // needs at least one render unit, and no unit may refer to a key that was not sent.
        val sourceKeys = units.map { it.getString("source_key") }.toSet()
        val wordKeys = words.map { it.getString("key") }.toSet()
        if (sourceKeys != wordKeys) {
            throw IllegalArgumentException("字幕配方未完整包含字幕和标题")
        }
        val atlas = recipe.getJSONObject("assets").getJSONObject("atlas")
        if (atlas.getString("object_key").isBlank() || !atlas.has("manifest")) {
            throw IllegalArgumentException("字幕配方缺少可复用图集")
        }
        val timeline = recipe.getJSONObject("timeline")
        // The timeline is in milliseconds, so start_ms 1500 becomes 1.5 seconds.
        val startSeconds = timeline.requireDouble("start_ms") / 1000.0
        val endSeconds = timeline.requireDouble("end_ms") / 1000.0
        // A zero-length or reversed timeline is rejected.
        if (endSeconds <= startSeconds) {
            throw IllegalArgumentException("模板执行时轴无效")
        }
        val merge = JSONObject()
            .put("recipe", recipe)
            .put("screen_width", width).put("screen_height", height)
        // The webm task receives the whole downloaded recipe, a 25 fps rate and a full-screen
        // output rectangle.
        val render = JSONObject()
            .put("merge_data", merge)
            .put("fps", 25)
            .put("output_rect", outputRect(0.0, 0.0, width.toDouble(), height.toDouble()))
            .put("render_options", JSONObject().put("render_scale", 1))
        val result = runRenderTask("webm", render)
        val videoUrl = resolveAssetUrl(result["webm"])
        // The overlay takes its position from the service's render_rect, while its start and end
        // come from the recipe timeline.
        val rect = result.getJSONObject("render_rect")
        return outputRect(
            rect.requireDouble("x"),
            rect.requireDouble("y"),
            rect.requireDouble("width"),
            rect.requireDouble("height"),
        )
            .put("url", videoUrl).put("start", startSeconds).put("end", endSeconds)
            .put("alpha_video", true).put("z_index", 1)
    }

    private suspend fun runRenderTask(taskType: String, data: JSONObject): JSONObject {
        // Each call makes a fresh id, and that same id is resent on every poll of this task.
        val taskId = "oral_${taskType}_${UUID.randomUUID()}"
        data.put("task_id", taskId)
        // The body is serialized once, and each POST parses a new JSONObject from it, so every
        // attempt sends identical content.
        val body = data.toString()
        currentCoroutineContext().ensureActive()
        var response = post("render-service/v1/render/$taskType", JSONObject(body))
        // 轮询任务状态直到成功或失败
        while (true) {
            currentCoroutineContext().ensureActive()
            // A response without a "status" field throws a JSONException instead of reaching the
            // else branch.
            when (response.getString("status")) {
                "ACCEPTED", "QUEUED", "RUNNING" -> delay(500)
                "SUCCEEDED" -> return response.getJSONObject("result")
                "FAILED" -> {
                    val reason = response.optString("error_message").ifBlank { "字幕素材渲染失败" }
                    // The user-facing message is fixed, and the service's error_message, or a
                    // default text, is attached as the cause.
                    throw IllegalStateException("字幕预览失败，请稍后重试", IllegalStateException(reason))
                }
                else -> {
                    throw IllegalStateException("字幕渲染任务状态无效")
                }
            }
            // Cancellation is checked again after the 500 ms wait and before the next POST.
            currentCoroutineContext().ensureActive()
            response = post("render-service/v1/render/$taskType", JSONObject(body))
        }
    }

    /**
     * Cancellation is checked on both sides of the download, so a cancelled caller never receives
     * the parsed recipe.
     */
    private suspend fun readJson(url: String): JSONObject {
        currentCoroutineContext().ensureActive()
        val json = downloadJson(url)
        currentCoroutineContext().ensureActive()
        return json
    }

    companion object {
        // 只接受不含用户信息的 http/https 地址
        private fun resolveAssetUrl(value: Any?): String {
            // Any value that is neither a string nor an object becomes an empty string, which
            // fails the scheme check below.
            val url = when (value) {
                is String -> value
                is JSONObject -> value.optString("cdn_url").ifBlank { value.optString("internal_url") }
                else -> ""
            }
            val uri = URI(url)
            if (uri.scheme in setOf("http", "https")) {
                val host = uri.host
                // The URL is returned only when it has an http or https scheme, a non-blank host
                // and no user-info part. Anything else ends in the exception below.
                if (host != null && host.isNotBlank() && uri.userInfo == null) {
                    return url
                }
            }
            throw IllegalArgumentException("字幕素材地址无效")
        }

        fun backgroundFill(style: JSONObject): JSONObject? {
            val color = style.optString("backgroundColor")
            // A blank color or the literal "transparent" means no background fill.
            if (color.isBlank() || color == "transparent") {
                return null
            }
            return JSONObject().put("type", "color").put("color", color)
        }

        // 把样式字段转换为服务端字段名，同名的服务端字段会被覆盖
        fun textStyle(style: JSONObject): JSONObject {
            val result = JSONObject()
            // The map goes from the client field name to the service field name. fontFamily, color
            // and opacity map to themselves.
            val fields = mapOf(
                "fontFamily" to "fontFamily",
                "fontSize" to "font_size",
                "color" to "color",
                "strokeColor" to "stroke",
                "strokeWidth" to "stroke_width",
                "fontWeight" to "font_weight",
                "fontStyle" to "font_style",
                "opacity" to "opacity",
                "textAlign" to "text_align",
                "lineHeight" to "line_height",
                "letterSpacing" to "letter_spacing",
                "paddingLeft" to "padding_left",
                "paddingRight" to "padding_right",
                "paddingTop" to "padding_top",
                "paddingBottom" to "padding_bottom",
            )
            // A custom font file is accepted only if a fontFamily is also given.
            if (style.optString("fontFileName").isNotBlank() && style.optString("fontFamily").isBlank()) {
                throw IllegalArgumentException("字幕字体缺少服务端字体标识")
            }
            for ((source, target) in fields) {
                // For example, {"fontSize":40,"font_size":36} yields font_size 40. Keys that are
                // absent from the map are dropped, and so are JSON nulls.
                if (style.has(target) && !style.isNull(target)) {
                    result.put(target, style.get(target))
                }
                if (style.has(source) && !style.isNull(source)) {
                    result.put(target, style.get(source))
                }
            }
            return result
        }

        private fun JSONObject.requireDouble(key: String): Double {
            // getDouble throws on a missing or non-numeric value. NaN and infinities are then
            // rejected with the key named in the message.
            val value = getDouble(key)
            require(value.isFinite()) { "字幕${key}无效" }
            return value
        }

        fun mergeInto(target: JSONObject, source: JSONObject) {
            // The merge is shallow: source values overwrite target keys, and nested objects are
            // put as they are rather than merged.
            for (key in source.keys()) {
                target.put(key, source.get(key))
            }
        }

        private fun outputRect(x: Double, y: Double, width: Double, height: Double): JSONObject {
            // x and y may be zero or negative, but every value must be finite and the width and
            // height must be strictly positive.
            if (listOf(x, y, width, height).any { !it.isFinite() }) {
                throw IllegalArgumentException("字幕输出区域无效")
            }
            if (!(width > 0 && height > 0)) {
                throw IllegalArgumentException("字幕输出区域无效")
            }
            return JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
        }
    }
}
