/*
 * Produces a trimmed copy of an editor scene JSON object, copying only whitelisted keys at each
 * level and dropping any key that is absent or JSON null. scene is the single entry point: it
 * picks top-level fields, then walks tracks into their obj entries, subtitles, transitions,
 * background music, subtitle config and the nested audio, wav, tts and slice objects. pickKeys,
 * putNonNullObject and putNonNullArray are the helpers every level goes through, so the output
 * never gains a key the input lacked.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ThrowingDispatcher

/** Builds trimmed copies of editor JSON that keep only the known fields. */
object OralVideoContentAdapter {
    fun scene(editor: JSONObject): JSONObject = JSONObject()
        .pickKeys(editor, "key", "duration", "speed_status", "bg_color")
        .apply {
            putNonNullArray(editor, "tracks") { track(it) }
            putNonNullArray(editor, "feature_tracks") { track(it) }
            putNonNullArray(editor, "subtitles") { subtitle(it) }
            putNonNullArray(editor, "audio_subtitles") { subtitle(it) }
            // isNull is also true when the key is missing, so template is skipped both when absent
            // and when null, and only its id survives.
            editor.takeUnless { it.isNull("template") }?.let { put("template", JSONObject().pickKeys(it.getJSONObject("template"), "id")) }
            putNonNullObject(editor, "transition") { transition(it) }
            // Background music is kept only if music_id or url holds non-blank text; when both are
            // blank or null, bg_music is left out entirely.
            editor.optJSONObject("bg_music")
                ?.takeIf { (!it.isNull("music_id") && it.optString("music_id").isNotBlank()) || (!it.isNull("url") && it.optString("url").isNotBlank()) }
                ?.let { put("bg_music", JSONObject().pickKeys(it, "music_id", "url", "volume")) }
            editor.takeUnless { it.isNull("subtitle_config") }?.let {
                put("subtitle_config", JSONObject().pickKeys(
                    it.getJSONObject("subtitle_config"),
                    "x",
                    "y",
                    "key",
                    "html",
                    "prop",
                    "show",
                    "width",
                    "height",
                    "fontSize"
                ))
            }
            editor.takeUnless { it.isNull("audio") }?.getJSONObject("audio")?.let { audio ->
                put("audio", JSONObject().pickKeys(audio, "type", "language", "volume").apply {
                    audio.takeUnless { it.isNull("wav") }
                        ?.let { put("wav", JSONObject().pickKeys(it.getJSONObject("wav"), "id", "text")) }
                    audio.takeUnless { it.isNull("tts") }?.getJSONObject("tts")?.let { tts ->
                        put("tts", JSONObject().pickKeys(tts, "id", "audio_man", "speed", "pitch").apply {
                            tts.takeUnless { it.isNull("slice") }?.getJSONArray("slice")?.let { slices ->
                                put("slice", JSONArray().apply {
                                    // Each slice keeps only id, text and plain_text, in the
                                    // original order.
                                    for (index in 0 until slices.length()) {
                                        put(JSONObject().pickKeys(slices.getJSONObject(index), "id", "text", "plain_text"))
                                    }
                                })
                            }
                        })
                    }
                })
            }
        }

    private fun track(editor: JSONObject): JSONObject = JSONObject()
        .pickKeys(editor, "z_index", "key", "type")
        .apply { putNonNullArray(editor, "obj") { obj(it) } }

    private fun subtitle(editor: JSONObject): JSONObject =
        JSONObject().pickKeys(editor, "key", "start_time", "end_time", "subtitle")

    private fun transition(editor: JSONObject): JSONObject =
        JSONObject().pickKeys(editor, "start", "end", "in", "out", "duration")

    /**
     * Returns null instead of an object when gauss is not a whole number; a transition inside the
     * object is trimmed by the same rules as a scene transition.
     */
    private fun obj(editor: JSONObject): JSONObject? {
        val object_ = JSONObject().pickKeys(
            editor, "type", "type_2", "key", "r", "x", "y", "width", "height", "z_index",
            "url", "duration", "text", "prop", "color", "obj_id", "figure_type",
            "play_mode", "gauss", "alpha", "flip", "html", "lock_bespread",
            "volume", "backway", "actuate_mode", "video_matting"
        )
        // gauss must be whole: 4 or 4.0 leaves a remainder of 0 and passes, while 3.5 leaves 0.5
        // and is handed to ThrowingDispatcher before returning null.
        if (object_.has("gauss") && object_.getDouble("gauss") % 1.0 != 0.0) {
            ThrowingDispatcher.throwIllegalArgument("背景模糊值必须是整数")
            return null
        }
        object_.putNonNullObject(editor, "transition") { transition(it) }
        return object_
    }

    /**
     * Copies each listed key from source only when it is present and not JSON null, writing onto
     * the receiver, which is returned for chaining.
     */
    private fun JSONObject.pickKeys(source: JSONObject, vararg keys: String): JSONObject = apply {
        for (key in keys) if (source.has(key) && !source.isNull(key)) put(key, source.get(key))
    }

    private fun JSONObject.putNonNullObject(
        source: JSONObject,
        key: String,
        transform: (JSONObject) -> Any?
    ) {
        if (source.has(key) && !source.isNull(key)) put(key, transform(source.getJSONObject(key)))
    }

    private fun JSONObject.putNonNullArray(
        source: JSONObject,
        key: String,
        transform: (JSONObject) -> Any?
    ) {
        // An absent or null array is omitted; otherwise every element must be a JSONObject, since
        // getJSONObject throws JSONException for anything else, and the transformed results keep
        // their index order.
        if (!source.has(key) || source.isNull(key)) return
        val input = source.getJSONArray(key)
        put(key, JSONArray().apply {
            for (index in 0 until input.length()) put(transform(input.getJSONObject(index)))
        })
    }
}
