/*
 * Checks whether a draft's single scene can be rendered by the local preview, and saves an
 * accepted payload to a new cache directory. validateOralScenePreview walks workspace, then scene,
 * then visible tracks sorted by z_index, then each track's visible objects. It throws on the first
 * property it cannot handle: IllegalArgumentException from require, IllegalStateException from
 * isLoopingPlayback, or JSONException for required keys that are missing. buildArtifact runs this
 * check before touching disk, then lets the caller export images, writes scene.json, and deletes
 * the directory if any step fails.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Setting requireInstantPreview skips only the subtitle check; every other rule applies either
 * way.
 */
internal fun validateOralScenePreview(draft: JSONObject, requireInstantPreview: Boolean) {
    val scenes = draft.getJSONObject("workspace").getJSONArray("scene")
    // Zero or several scenes fail here with the default require message.
    require(scenes.length() == 1)
    val scene = scenes.getJSONObject(0)

    require(scene.optJSONObject("reverb_config") == null) {
        "当前混响属性不支持本地完整预览"
    }

    // Visible subtitles block the preview unless preview_subtitles_rendered is true; a
    // subtitle_config without show counts as hidden, because optBoolean defaults to false.
    if (!requireInstantPreview && !draft.optBoolean("preview_subtitles_rendered")) {
        val subtitle = scene.optJSONObject("subtitle_config")
        require(subtitle == null || !subtitle.optBoolean("show")) {
            "字幕尚未准备完成，请重新预览"
        }
    }

    // A missing tracks array gives an empty list, and show defaults to true. Hidden tracks are
    // dropped before the limit of 40, so 45 tracks with 6 hidden pass. sortedBy is stable, so
    // tracks with equal or missing z_index keep their array order.
    val tracks = scene.optJSONArray("tracks")
        ?.toJsonObjects()
        .orEmpty()
        .filter { it.optBoolean("show", true) }
        .sortedBy { it.optInt("z_index") }

    require(tracks.size <= 40) { "预览图层过多" }
    for (track in tracks) {
        for (item in track.getVisibleObjects()) {
            // The type is read only inside the object loop, so a track with no visible objects is
            // never type-checked.
            val type = track.getString("type")
            // Audio layers are not checked here.
            if (type == "sound" || type == "audio") continue
            require(type in listOf("person", "background", "picture", "material", "video", "text")) {
                "当前图层 $type 不支持完整预览"
            }
            require(!item.optBoolean("full_screen") && !item.optBoolean("show_cover")) {
                "当前视频封面或全屏属性不支持完整预览"
            }
            require(item.optDouble("gauss", 0.0) == 0.0 && item.optDouble("radius", 0.0) == 0.0) {
                "当前模糊或圆角属性不支持完整预览"
            }
            // A missing flip reads as an empty string and passes, as do none and l2r.
            require(item.optString("flip") in listOf("", "none", "l2r")) {
                "当前翻转属性不支持完整预览"
            }
            // getInt throws JSONException when width or height is absent, so a missing size fails
            // differently from a zero one.
            require(item.getInt("width") > 0 && item.getInt("height") > 0) {
                "图层尺寸无效"
            }
            require(item.optString("play_order") in listOf("", "forward", "normal")) {
                "当前视频播放顺序不支持完整预览"
            }
            // A missing alpha counts as 1.0; NaN, 1.2 or -0.1 fail.
            item.optDouble("alpha", 1.0).also { alpha ->
                require(alpha.isFinite() && alpha in 0.0..1.0)
            }
            // Without a timeline object both keys read as empty and pass; the same holds for
            // transition below.
            val timeline = item.optJSONObject("timeline")
            for (key in listOf("in", "out")) {
                require((timeline?.optString(key).orEmpty()) in setOf("", "none")) {
                    "当前图层动画不支持完整预览"
                }
            }
            val transitions = item.optJSONObject("transition")
            for (key in listOf("in", "out")) {
                require((transitions?.optString(key).orEmpty()) in setOf("", "none")) {
                    "当前转场不支持完整预览"
                }
            }
            // Called for its play mode check; the result is not used.
            isLoopingPlayback(type, item)
        }
    }

    val featureTracks = scene.optJSONArray("feature_tracks")
        ?.toJsonObjects()
        .orEmpty()
        .filter { it.optBoolean("show", true) }
    // all is true on an empty list, so a scene with no visible feature tracks passes.
    require(featureTracks.all { it.optString("type") in listOf("sound", "audio") }) {
        "当前特效轨道不支持完整预览"
    }
}

/**
 * person, picture, text and material count as looping whatever their play_mode. For other types,
 * loop returns true and an empty or default mode loops only for background, so a video with no
 * play_mode gives false. Any other mode throws IllegalStateException.
 */
internal fun isLoopingPlayback(type: String, item: JSONObject): Boolean = when (type) {
    "person", "picture", "text", "material" -> true
    else -> when (item.optString("play_mode")) {
        "loop" -> true
        "", "default" -> type == "background"
        else -> error("当前视频播放模式不支持完整预览")
    }
}

/**
 * getJSONArray throws JSONException if obj is missing; objects default to visible.
 */
internal fun JSONObject.getVisibleObjects(): List<JSONObject> =
    getJSONArray("obj").toJsonObjects().filter { it.optBoolean("show", true) }

internal fun JSONArray.toJsonObjects(): List<JSONObject> =
    List(length()) { index -> getJSONObject(index) }

/**
 * Locale.US keeps a dot as the decimal separator, e.g. 0.1234567 gives 0.123457; NaN and
 * infinities throw.
 */
internal fun Double.formatSixDecimals(): String {
    require(isFinite())
    return String.format(Locale.US, "%.6f", this)
}

/**
 * Builds the local scene preview: the payload is checked against what the local preview can render,
 * then written with the exported text images into a fresh directory under cacheRoot.
 */
internal class OralScenePreview(
    private val cacheRoot: File,
) {
    suspend fun buildArtifact(
        payload: String,
        editorOnly: Boolean,
        exportImages: suspend (File) -> Unit,
    ): OralSceneArtifact {
        // Validation runs before any directory is created, so a rejected payload leaves nothing on
        // disk.
        validateOralScenePreview(JSONObject(payload), requireInstantPreview = editorOnly)
        val directory = File(cacheRoot, UUID.randomUUID().toString())
        // check throws IllegalStateException if mkdirs returns false; this happens outside the
        // try, so there is no cleanup.
        withContext(Dispatchers.IO) { check(directory.mkdirs()) }
        try {
            exportImages(directory)
            val file = File(directory, "scene.json")
            withContext(Dispatchers.IO) { file.writeText(payload) }
            return OralSceneArtifact(file, directory)
        } catch (e: Throwable) {
            directory.deleteRecursively()
            throw e
        }
    }
}
