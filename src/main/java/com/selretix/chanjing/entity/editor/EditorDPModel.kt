/*
 * Holds one digital human entry decoded by Moshi, where absent JSON keys fall back to the listed
 * defaults, and converts it for the editor or for the custom list. getUseFigures picks one figure,
 * and getPersonEditorObjModel sizes that figure to a 1080x1920 canvas, centres it and builds an
 * EditorObjModel with fresh random ids. getPersonEditorObjModel returns null when there is no
 * figure, no cover or, under matting, no preview video. toCustomDigitalPersonItem copies fields
 * into a CustomDigitalPersonItem. Neither conversion changes this model.
 */
package com.selretix.chanjing.entity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.db.pojo.dh.digitalHumanPreviewFigureTypePriority
import com.selretix.chanjing.entity.custom.CustomDigitalPersonFigure
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 数字人素材模型
 */
@JsonClass(generateAdapter = true)
data class EditorDPModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "pic_url") val picUrl: String = "",
    @Json(name = "webp_url") val webpUrl: String = "",
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "audio_man_id") val audioManId: String = "",
    @Json(name = "person_type") val personType: String = "",
    @Json(name = "fav") val fav: Int = 0,
    @Json(name = "gender") val gender: String = "",
    @Json(name = "order") val order: Int = 0,
    @Json(name = "categories") val categories: List<EditorCategoryModel>? = emptyList(),
    @Json(name = "grade") val grade: Int = 0,
    @Json(name = "figures") val figures: List<EditorFigureModel>? = null,
    @Json(name = "transparent_status") val transparentStatus: Int? = null,
    @Json(name = "transparent_task_id") val transparentTaskId: String? = null,
    @Json(name = "agency_status") val agencyStatus: Int? = -1
) {

    // Picks the first figure matching the preferred type order, else the first figure
    fun getUseFigures(): EditorFigureModel? {
        // A null list gives null, and an empty list also ends as null through firstOrNull below.
        if (figures == null) return null
        // The priority list is walked in its own order, so an earlier type wins even when a figure
        // of a later type comes first in figures.
        for (type in digitalHumanPreviewFigureTypePriority) {
            figures.firstOrNull { it.type == type }?.let {
                return it
            }
        }
        // Reached when no figure has any prioritized type.
        return figures.firstOrNull()
    }

    fun getPersonEditorObjModel(matting: Boolean): EditorObjModel? {
        val figure = getUseFigures()
        if (figure == null) {
            LogPrinter.w("getPersonEditorObjModel() - No figure found for digital human: $name")
            return null
        }

        // Two separate random strings: nodeId becomes the object key and syncId its id.
        val nodeId = StringUtils.generateRandomString()
        val syncId = StringUtils.generateRandomString()
        var scaleWidth = figure.width
        var scaleHeight = figure.height

        // Scales the figure to fit inside a 1080x1920 canvas, keeping its aspect ratio
        fun scaleToFit() {
            // The smaller ratio keeps both sides inside the canvas. For 2000x1000 the ratio is
            // min(0.54, 1.92)=0.54, giving 1080x540, and for 540x960 a ratio of 2 gives 1080x1920.
            // toInt truncates, so a side may end a pixel short.
            val ratio = minOf(1080f / scaleWidth, 1920f / scaleHeight)
            scaleWidth = (scaleWidth * ratio).toInt()
            scaleHeight = (scaleHeight * ratio).toInt()
        }

        when {
            // If either side is too large, the figure shrinks.
            scaleWidth > 1080 || scaleHeight > 1920 -> {
                LogPrinter.w(" 数字人宽高: $scaleWidth$scaleHeight")
                scaleToFit()
            }

            // If both sides are smaller, the figure grows. A size where one side equals the canvas
            // edge and the other fits, such as 1080x1500, matches neither branch and stays
            // unchanged.
            scaleWidth < 1080 && scaleHeight < 1920 -> {
                LogPrinter.w(" 数字人宽高: $scaleWidth$scaleHeight")
                scaleToFit()
            }
        }

        // Centres the figure: 1080x540 gives left 0 and top (1920-540)/2=690.
        val left = (1080 - scaleWidth) / 2
        val top = (1920 - scaleHeight) / 2

        val coverUrl = figure.coverUrlForMatting(matting)
        if (coverUrl == null) {
            LogPrinter.w("getPersonEditorObjModel() - Missing figure cover for matting=$matting: $name")
            return null
        }
        val videoUrl = figure.previewVideoForMatting(matting)
        // Only matting needs the preview video; without matting a missing video becomes an empty
        // url below.
        if (matting && videoUrl == null) {
            LogPrinter.w("getPersonEditorObjModel() - Missing figure preview video for matting=$matting: $name")
            return null
        }
        return EditorObjModel(
            type = "person",
            key = nodeId,
            objId = id,
            x = left,
            y = top,
            width = scaleWidth,
            height = scaleHeight,
            cover = coverUrl,
            url = videoUrl ?: "",
            audioManId = audioManId,
            id = syncId,
            figures = figures ?: emptyList(),

            figureType = figure.type,
            personType = personType,
            videoMatting = matting
        )
    }

    /**
     * Copies the shared fields and each figure. Categories, grade and agencyStatus are not carried
     * over, and null figures stay null.
     */
    fun toCustomDigitalPersonItem(): CustomDigitalPersonItem {

        //图形
        val undCustomFigures = figures?.map {
            CustomDigitalPersonFigure(
                id = it.id,
                picPath = it.picPath,
                webpPath = it.webpPath,
                type = it.type,
                url = it.url,
                width = it.width,
                height = it.height,
                order = it.order,
                status = it.status,
                previewVideoUrl = it.previewVideoUrl,
                originVideoDuration = it.originVideoDuration,
                transparentVideoUrl = it.transparentVideoUrl,
                transparentCoverUrl = it.transparentCoverUrl,
                transparentPreviewUrl = it.transparentPreviewUrl
            )
        }

        val dhTypeModel = CustomDigitalPersonItem(
            id = id,
            name = name,
            type = type,
            url = url,
            picUrl = picUrl,
            webpUrl = webpUrl,
            width = width,
            height = height,
            audioManId = audioManId,
            personType = personType,
            fav = fav,
            gender = gender,
            order = order,
            figures = undCustomFigures,
            transparentTaskId = transparentTaskId,
            transparentStatus = transparentStatus
        )
        return dhTypeModel
    }
}
