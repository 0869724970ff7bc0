/*
 * Groups a person's editor runtime data, figure list, roster-completeness flag and active audio
 * id, keyed by SKU and person.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanEditorDetailParams(
    val skuId: String,
    val spuId: String?,
    val personId: String,
    val person: DigitalHumanEditorRuntimeUpdatePojo,
    val figures: List<DigitalHumanFigureDetailUpdatePojo>,
    val isFigureRosterComplete: Boolean,
    val activeAudioManId: String,
)
