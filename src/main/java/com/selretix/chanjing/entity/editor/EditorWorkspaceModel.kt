/*
 * Gathers a whole editor workspace for Moshi JSON: its scenes, screen size, model name, key,
 * optional background music and several optional strings.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys take the defaults below, such as a 1080 by 1920 screen and model wav2lip4, while
 * scene and the nullable fields also accept a JSON null.
 */
@JsonClass(generateAdapter = true)
data class EditorWorkspaceModel(
    @param:Json(name = "scene")
    var scene: List<EditorSceneModel>? = emptyList(),
    @param:Json(name = "is_app")
    var isApp: Boolean = true,
    @param:Json(name = "screen_height")
    var screenHeight: Int = 1920,
    @param:Json(name = "screen_width")
    var screenWidth: Int = 1080,
    @param:Json(name = "model")
    var model: String = "wav2lip4",
    @param:Json(name = "key")
    var key: String = "",
    @param:Json(name = "bg_music")
    var bgMusic: EditorBgMusicModel? = null,
    @param:Json(name = "version")
    var version: String? = null,
    @param:Json(name = "deduction_mode")
    var deductionMode: String? = null,
    @param:Json(name = "dp_source")
    var dpSource: String? = null,
    @param:Json(name = "template_id")
    var templateId: String? = null
)
