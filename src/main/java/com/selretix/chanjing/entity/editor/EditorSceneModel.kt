/*
 * Holds one editor scene, read by Moshi from JSON keys such as "tracks", "subtitles" and
 * "bg_music", with defaults for absent fields. Its helpers read the person track: they take the
 * first object of the first track whose type is "person", and the custom digital human check then
 * reads that object's personType.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some list fields default to empty lists and others to null, so callers must handle both empty
 * and null lists.
 */
@JsonClass(generateAdapter = true)
data class EditorSceneModel(
    @Json(name = "key")
    var key: String = "",
    @Json(name = "obj")
    var obj: List<EditorObjModel>? = emptyList(),
    @Json(name = "tracks")
    var tracks: List<EditorTrackModel>? = emptyList(),
    @Json(name = "feature_tracks")
    var featureTracks: List<Any>? = null,
    @Json(name = "template")
    var template: EditorTemplateModel? = EditorTemplateModel(),
    @Json(name = "duration")
    var duration: Double = 0.0,
    @Json(name = "transition")
    var transition: EditorTransitionModel? = EditorTransitionModel(),
    @Json(name = "subtitles") // 字幕列表
    var subtitles: List<WorkspaceAudioTaskStateSubtitle>? = null,
    @Json(name = "audio_subtitles")
    var audioSubtitles: List<WorkspaceAudioTaskStateSubtitle>? = null,
    @Json(name = "speed_status")
    var speedStatus: Boolean = false,
    @Json(name = "bg_color")
    var bgColor: String = "",
    @Json(name = "subtitle_config")
    var subtitleConfig: EditorSubtitleConfigModel = EditorSubtitleConfigModel(),
    @Json(name = "bg_music")
    var bgMusic: EditorBgMusicModel = EditorBgMusicModel(),
    @Json(name = "audio")
    var audio: EditorAudioModel = EditorAudioModel(),
          ) {

    fun getPersonId(): String? {
        // Yields null if tracks is null, no track has type "person", or that track's obj list is
        // null or empty; any later person tracks are ignored.
        return tracks?.firstOrNull { it.type == "person" }?.obj?.firstOrNull()?.id
    }

    fun getPersonObj(): EditorObjModel? {
        return tracks?.firstOrNull { it.type == "person" }?.obj?.firstOrNull()
    }

    /**
     * 判断当前场景是否是自定义数字人(自己设置的)
     */
    fun isCustomDigitalHuman(): Boolean {
        val personType = getPersonObj()?.personType
        // A missing person object or a null personType gives false, so a scene with no person is
        // never custom.
        return personType != null && CUSTOM_DIGITAL_HUMAN_PERSON_TYPES.contains(personType)
    }
}
