/*
 * Groups editor resources by kind (audio, music, person, material, bubble, background and video),
 * each as a map from a string key to that kind's model, in a form Moshi reads and writes.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each field to its Json name. Any kind missing from the input
 * keeps its empty-map default.
 */
@JsonClass(generateAdapter = true)
data class EditorResourceModel(
    @param:Json(name = "audio") @property:Json(name = "audio")
    var audio: Map<String, EditorAudioResourceModel> = mapOf(),
    @param:Json(name = "music") @property:Json(name = "music")
    var music: Map<String, EditorMusicResourceModel> = mapOf(),
    @param:Json(name = "person") @property:Json(name = "person")
    var person: Map<String, EditorPersonResourceModel> = mapOf(),
    @param:Json(name = "material") @property:Json(name = "material")
    var material: Map<String, EditorMaterialResourceModel> = mapOf(),
    @param:Json(name = "bubble") @property:Json(name = "bubble")
    var bubble: Map<String, EditorBubbleResourceModel> = mapOf(),
    @param:Json(name = "background") @property:Json(name = "background")
    var background: Map<String, EditorBackgroundResourceModel> = mapOf(),
    @param:Json(name = "video") @property:Json(name = "video")
    var video: Map<String, EditorVideoResourceModel> = mapOf()
) {
}
