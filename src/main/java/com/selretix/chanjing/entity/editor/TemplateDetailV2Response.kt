/*
 * Moshi-decoded template detail covering canvas name, media, size and direction, category and
 * keyword lists, status, three scene configurations and a resource model. Every property has a
 * default, so a key missing from the JSON falls back to it.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys map one to one onto properties, including the capitalised "Uid" and
 * "ProjectTemplateId". Only keywords and the scene fields are nullable, so only they accept an
 * explicit JSON null; scene_v3 holds a list.
 */
@JsonClass(generateAdapter = true)
data class TemplateDetailV2Response(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "", // 画布名称
    @Json(name = "preview_video") val previewVideo: String = "", // 预览视频
    @Json(name = "cover") val cover: String = "", // 封面
    @Json(name = "direction") val direction: String = "", // 画布方向
    @Json(name = "width") val width: Int = 0, // 画布宽
    @Json(name = "height") val height: Int = 0, // 画布高
    @Json(name = "desc") val desc: String = "",
    @Json(name = "category") val category: List<String> = emptyList(), // 画布分类
    @Json(name = "keywords") val keywords: List<String>? = emptyList(), // 关键词
    @Json(name = "status") val status: Int = 0, // 画布状态
    @Json(name = "scene") val scene: EditorSceneModel? = null, // 画布配置
    @Json(name = "scene_v2") val sceneV2: EditorSceneModel? = null, // 画布配置
    @Json(name = "scene_v3") val sceneV3: List<EditorSceneModel>? = null, // 画布配置列表
    @Json(name = "Uid") val uid: Int = 0,
    @Json(name = "grade") val grade: Int = 0,
    @Json(name = "ProjectTemplateId") val projectTemplateId: String = "", // 模板id
    @Json(name = "water_maker_header") val waterMakerHeader: String = "", // 水印
    @Json(name = "model") val model: String = "",
    @Json(name = "audio_man_id") val audioManId: String = "",
    @Json(name = "create_time") val createTime: Int = 0,
    @Json(name = "update_time") val updateTime: Int = 0,
    @Json(name = "resource") val resource: EditorResourceModel = EditorResourceModel(),
)
