/*
 * Groups one DigitalHumanEditorListUpdatePojo with a list of figure records and a Boolean flag.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanEditorListWriteParams(
    val person: DigitalHumanEditorListUpdatePojo,
    val figures: List<DigitalHumanFigureDetailUpdatePojo>,
    val isFigureRosterComplete: Boolean,
)
