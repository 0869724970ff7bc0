/*
 * Like DigitalHumanEditorListWriteParams, but wraps the mostly nullable runtime record and adds a
 * required activeAudioManId String.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanEditorRuntimeWriteParams(
    val runtime: DigitalHumanEditorRuntimeUpdatePojo,
    val figures: List<DigitalHumanFigureDetailUpdatePojo>,
    val isFigureRosterComplete: Boolean,
    val activeAudioManId: String,
)
