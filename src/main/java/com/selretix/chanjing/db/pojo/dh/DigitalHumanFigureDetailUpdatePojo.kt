/*
 * Immutable record whose fields are all non-null, carrying personId and figureId with an Int
 * detailOrder; lists of it fill the figures field of both write-params classes.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanFigureDetailUpdatePojo(
    val personId: String,
    val figureId: String,
    val type: String,
    val picPath: String,
    val webpPath: String,
    val url: String,
    val width: Int,
    val height: Int,
    val detailOrder: Int,
    val status: Int,
    val originVideoDuration: Double,
    val previewVideoUrl: String,
    val previewLipUrl: String,
    val transparentVideoUrl: String,
    val transparentCoverUrl: String,
    val transparentPreviewUrl: String,
)
