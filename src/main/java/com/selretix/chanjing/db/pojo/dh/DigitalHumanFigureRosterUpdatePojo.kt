/*
 * Carries one figure's fields for a roster update, keyed by person and figure id.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanFigureRosterUpdatePojo(
    val personId: String,
    val figureId: String,
    val type: String,
    val picPath: String,
    val url: String,
    val detailOrder: Int,
    val previewVideoUrl: String
)
