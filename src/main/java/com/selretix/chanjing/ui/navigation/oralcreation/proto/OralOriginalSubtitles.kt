/*
 * JSON-serializable pair of a subtitle config and its custom-style flag, kept in the draft
 * snapshot.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralOriginalSubtitles(val config: EditorSubtitleConfigModel, val customStyle: Boolean)
