/*
 * Chooses which subtitle list a template's timeline uses and filters out hidden entries. It
 * reports an error and returns null when the text and audio subtitle lists disagree.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import org.json.JSONObject
import unnamed.ErrorReporter

internal fun buildSubtitleList(template: JSONObject): ArrayList<JSONObject>? {
    val subtitles = template.optJSONArray("subtitles")?.toJsonObjects().orEmpty()
    val audioSubtitles = template.optJSONArray("audio_subtitles")?.toJsonObjects().orEmpty()
    // Keys are compared as sets only when both lists are non-empty, so order and duplicates are
    // ignored; getString throws if an entry lacks a key.
    if (subtitles.isNotEmpty() && audioSubtitles.isNotEmpty() &&
        subtitles.map { it.getString("key") }.toSet() != audioSubtitles.map { it.getString("key") }.toSet()
    ) {
        ErrorReporter.report("字幕与音频字幕标识不一致")
        return null
    }

    val audioType = template.optJSONObject("audio")?.optString("type")
    // Example: with audio type "audio" and an empty audio_subtitles list, the text subtitles are
    // used; with an unrecognised type, text subtitles win when present.
    val timelineSubtitles = when {
        audioType == "tts" -> {
            if (subtitles.isEmpty() && audioSubtitles.isNotEmpty()) {
                ErrorReporter.report("TTS字幕时轴缺失")
                return null
            }
            subtitles
        }
        audioType == "audio" -> if (audioSubtitles.isNotEmpty()) audioSubtitles else subtitles
        subtitles.isNotEmpty() -> subtitles
        else -> audioSubtitles
    }
    val config = template.optJSONObject("subtitle_config")
    // When subtitle_config.show is false, only entries whose semantic_role is packing_title
    // survive.
    val hideAllSubtitles = config?.optBoolean("show", true) == false
    return timelineSubtitles.filterNot { it.optBoolean("is_hide") }.filterTo(ArrayList()) {
        !hideAllSubtitles || it.optString("semantic_role") == "packing_title"
    }
}
