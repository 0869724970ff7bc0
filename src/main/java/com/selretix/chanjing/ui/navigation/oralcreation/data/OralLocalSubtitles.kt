package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.io.File
import org.json.JSONObject

/**
 * Draws every local overlay of payload's preview_overlays (those with a local_image_key) into a
 * PNG in cacheDir with OralLocalSubtitleRenderer, and returns the files by key. With textSurfaces
 * the text objects of the first scene's tracks are drawn too, keyed by their object key. Each
 * style's font family must match exactly one font of the font list.
 */
internal suspend fun renderLocalSubtitles(
    payload: JSONObject,
    cacheDir: File,
    textSurfaces: Boolean,
): Map<String, File> {
    val operations = linkedMapOf<String, JSONObject>()
    payload.optJSONArray("preview_overlays")?.toJsonObjects().orEmpty()
        .filter { it.has("local_image_key") }
        .forEach { overlay -> operations[overlay.getString("local_image_key")] = JSONObject(overlay.toString()) }
    if (textSurfaces) {
        val scene = payload.getJSONObject("workspace").getJSONArray("scene").getJSONObject(0)
        scene.optJSONArray("tracks")?.toJsonObjects().orEmpty()
            .filter { it.optString("type") == "text" }
            .forEach { track ->
                val item = track.getJSONArray("obj").toJsonObjects().firstOrNull() ?: return@forEach
                val textInfo = JSONObject(item.getString("prop")).getJSONObject("textInfo")
                operations[item.getString("key")] = JSONObject()
                    .put("x", item.getDouble("x"))
                    .put("y", item.getDouble("y"))
                    .put("width", item.getDouble("width"))
                    .put("height", item.getDouble("height"))
                    .put(
                        "local_subtitle",
                        JSONObject().put("common_style", JSONObject().put("style", textInfo)).put(
                            "line",
                            JSONObject().put("subtitle", textInfo.optString("content"))
                                .put("render", JSONObject().put("type", "normal")),
                        ),
                    )
            }
    }
    if (operations.isEmpty()) return emptyMap()
    val repository = OralFontRepository()
    val fonts = repository.listFonts()
    val renderer = OralLocalSubtitleRenderer { descriptor ->
        repository.loadTypeface(
            fonts.singleOrNull { font -> font.face == descriptor.getString("fontFamily") }
                ?: throw IllegalStateException("字幕字体不可用")
        )
    }
    return operations.mapValues { (key, operation) ->
        renderer.render(operation, File(cacheDir, "text-${key.hashCode().toUInt()}.png"), true)
    }
}
