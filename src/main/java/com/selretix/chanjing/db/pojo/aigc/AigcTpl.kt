/*
 * Holds one template record with its reference inputs, model settings and creator details, and
 * derives a single media URL and a motion flag from it.
 */
package com.selretix.chanjing.db.pojo.aigc

data class AigcTpl(
    val id: String,
    val video: String,
    val photo: String,
    val title: String,
    val type: Int,
    val refImgUrl: List<String>,
    val refPrompt: String,
    val modelId: String,
    val modelCode: String,
    val modelType: String,
    val aspectRatio: String,
    val clarity: Int = 0,
    val videoDuration: Int = 0,
    val createdAt: Long,
    val creatorAvatar: String = "",
    val creatorName: String = "",
    val modelName: String = "",
    val modelCover: String = "",
) {
    /**
     * Uses photo first; an empty photo falls back to video.
     */
    val media: String = photo.ifEmpty { video }
    /**
     * This is true only for types 2 and 4, the same test that followToModel2 uses.
     */
    val motion = type in listOf(2, 4)

    companion object
}
