/*
 * Rewrites editor scene JSON in place: applySubtitles fills a scene's subtitle lists from speech
 * results, and removeNullKeys strips explicit JSON nulls.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateSubtitle
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ThrowingDispatcher

fun applySubtitles(
    slot: JSONObject,
    subtitles: List<WorkspaceAudioTaskStateSubtitle>
) {
    if (subtitles.isEmpty()) {
        ThrowingDispatcher.throwIllegalArgument("语音未返回字幕时轴，请重试完整预览")
        return
    }
    // getString throws JSONException when the key is missing, so the scene must carry one; a blank
    // key goes to ThrowingDispatcher instead.
    val slotKey = slot.getString("key")
    if (slotKey.isBlank()) {
        ThrowingDispatcher.throwIllegalArgument("预览场景身份缺失")
        return
    }
    val subtitleConfig = slot.getJSONObject("subtitle_config")
    // A missing or blank subtitle config key is derived from the scene key, so scene s1 gives
    // s1:subtitle.
    if (subtitleConfig.isNull("key") || subtitleConfig.getString("key").isBlank()) {
        subtitleConfig.put("key", "$slotKey:subtitle")
    }
    val output = JSONArray()
    subtitles.forEachIndexed { index, subtitle ->
        val key = subtitle.key.ifBlank { "speech-$index" }
        output.put(
            JSONObject()
                .put("key", key)
                .put("start_time", subtitle.startTime)
                .put("end_time", subtitle.endTime)
                .put("subtitle", subtitle.subtitle)
        )
    }
    slot.put("subtitles", output)
    // Re-parsing the serialized array gives audio_subtitles its own JSONObject instances, so later
    // edits to one list do not show in the other.
    slot.put("audio_subtitles", JSONArray(output.toString()))
}

fun JSONObject.removeNullKeys(vararg keys: String) {
    // Only keys mapped to explicit JSON null are removed; absent keys are left alone.
    keys.forEach { key -> if (has(key) && isNull(key)) remove(key) }
}
