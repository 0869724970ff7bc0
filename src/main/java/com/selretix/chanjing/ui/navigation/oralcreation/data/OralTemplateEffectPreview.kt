/*
 * Renders one still PNG that previews a template's subtitle effect. It picks a subtitle from the
 * first scene, samples the middle of its time span, and keeps only the preview overlays active at
 * that moment. It then stacks those overlays by z_index onto a transparent canvas with one FFmpeg
 * filter chain. On failure the per-call cache directory is deleted; on success it goes to the
 * returned artifact with the image.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

internal class OralTemplateEffectPreview(
    private val cacheRoot: File,
) {
    suspend fun render(root: JSONObject): OralSceneArtifact = withContext(Dispatchers.Default) {
        // Each call gets its own random directory; check fails if mkdirs returns false.
        val cacheDir = File(cacheRoot, UUID.randomUUID().toString()).apply { check(mkdirs()) }
        var completed = false
        try {
            // Working on a parsed copy lets preview_overlays be replaced below without changing
            // the caller's object.
            val payload = JSONObject(root.toString())
            val workspace = payload.getJSONObject("workspace")
            val screenWidth = workspace.getInt("screen_width")
            val screenHeight = workspace.getInt("screen_height")
            // Fits the workspace inside 360x640 keeping its aspect ratio: 1080x1920 gives scale
            // 1/3 and a 360x640 canvas, while 1920x1080 gives 0.1875 and 360x203.
            val scale = minOf(360.0 / screenWidth, 640.0 / screenHeight)
            val width = (screenWidth * scale).roundToInt().coerceAtLeast(2)
            val height = (screenHeight * scale).roundToInt().coerceAtLeast(2)
            val candidates = buildSubtitleList(workspace.getJSONArray("scene").getJSONObject(0)).orEmpty()
            // Entries marked packing_title are skipped unless they are the only candidates. The
            // earliest start_time wins, and an empty list fails.
            val subtitles = candidates
                .filter { it.optString("semantic_role") != "packing_title" }
                .ifEmpty { candidates }
                .minByOrNull { it.getDouble("start_time") }
                ?: error("模板字幕效果为空")
            val start = subtitles.getDouble("start_time")
            val end = subtitles.getDouble("end_time")
            // For a subtitle from 2.0 to 5.0 the frame is taken at 3.5.
            val previewTime = start + (end - start) / 2.0
            // Intervals are half-open, so an overlay ending exactly at previewTime is dropped.
            // Having none active throws IllegalArgumentException.
            val overlays = payload.getJSONArray("preview_overlays").toJsonObjects()
                .filter { overlay ->
                    previewTime >= overlay.getDouble("start") &&
                        previewTime < overlay.getDouble("end")
                }
                .also {
                    if (it.isEmpty()) {
                        throw IllegalArgumentException("模板字幕效果为空")
                    }
                }
            payload.put("preview_overlays", JSONArray(overlays))

            val localImages = renderLocalSubtitles(payload, cacheDir, textSurfaces = false)
            val assets = OralSceneAssets(cacheDir)
            val arguments = mutableListOf(
                "-hide_banner",
                "-loglevel",
                "error",
                "-xerror",
                "-y",
                "-filter_complex_threads",
                "1",
            )
            // Input 0 is a fully transparent RGBA canvas, so overlay inputs start at index 1,
            // matching index + 1 in the filters.
            arguments += listOf(
                "-f",
                "lavfi",
                "-i",
                "color=c=black@0.0:s=${width}x$height,format=rgba",
            )
            val filters = mutableListOf<String>()
            var current = "0:v"
            // Lower z_index layers are composited first; a missing z_index counts as 0.
            overlays.sortedBy { it.optInt("z_index") }.forEachIndexed { index, overlay ->
                val alpha = overlay.optBoolean("alpha_video")
                val input = if (overlay.has("local_image_key")) {
                    // getValue throws if the rendered images lack this key.
                    localImages.getValue(overlay.getString("local_image_key"))
                } else {
                    assets.downloadRemote(overlay.getString("url"), if (alpha) "webm" else "png")
                }
                // Placed before -i, -ss seeks within this input: previewTime 3.5 with overlay
                // start 2.0 seeks 1.5 seconds. The input is also decoded with libvpx-vp9.
                if (alpha) {
                    arguments += listOf(
                        "-ss",
                        (previewTime - overlay.getDouble("start")).formatSixDecimals(),
                        "-threads",
                        "2",
                        "-c:v",
                        "libvpx-vp9",
                    )
                }
                arguments += listOf("-i", input.absolutePath)
                val overlayWidth = (overlay.getDouble("width") * scale).roundToInt().coerceAtLeast(1)
                val overlayHeight = (overlay.getDouble("height") * scale).roundToInt().coerceAtLeast(1)
                val x = overlay.getDouble("x") * scale
                val y = overlay.getDouble("y") * scale
                // Layers use the canvas scale, with a minimum of 1 pixel. Timestamps are reset to
                // zero so the seeked frame lines up with the canvas.
                filters += "[${index + 1}:v]scale=${overlayWidth}:$overlayHeight,format=rgba,setpts=PTS-STARTPTS[layer$index]"
                // Each stage becomes the base of the next, so the final label holds every layer.
                filters += "[$current][layer$index]overlay=x=${x.formatSixDecimals()}:y=${y.formatSixDecimals()}:format=auto[stage$index]"
                current = "stage$index"
            }

            val output = File(cacheDir, "subtitle-effect.png")
            // Only one frame is encoded, as PNG, with audio disabled.
            arguments += listOf(
                "-filter_complex",
                filters.joinToString(";"),
                "-map",
                "[$current]",
                "-an",
                "-frames:v",
                "1",
                "-c:v",
                "png",
                "-threads",
                "1",
                output.absolutePath,
            )
            execute(arguments.toTypedArray())
            // The completion callback does not report success, so the output file is checked
            // instead.
            check(output.length() > 0) { "模板字幕效果未生成" }
            // Set before returning, so the catch keeps the directory once the artifact owns it.
            completed = true
            OralSceneArtifact(output, cacheDir)
        } catch (error: Throwable) {
            if (!completed) {
                // NonCancellable lets the deletion finish even when the failure is a cancellation.
                withContext(NonCancellable + Dispatchers.IO) {
                    cacheDir.deleteRecursively()
                }
            }
            throw error
        }
    }

    private suspend fun execute(arguments: Array<String>) {
        // After 60 seconds the timeout cancels the await, and the finally block then cancels the
        // native session.
        withTimeout(60_000L) {
            val finished = CompletableDeferred<Unit>()
            val session = FFmpegSession.create(arguments) { finished.complete(Unit) }
            FFmpegKitConfig.asyncFFmpegExecute(session)
            try {
                finished.await()
            } finally {
                // Reached only when the await ended before the callback fired, through a timeout
                // or caller cancellation.
                if (!finished.isCompleted) {
                    // Stop the native run and wait for its completion callback before leaving.
                    FFmpegKit.cancel(session.sessionId)
                    withContext(NonCancellable) {
                        runCatching { finished.await() }
                    }
                }
            }
        }
    }
}
