package com.selretix.chanjing.db.pojo.dh

/**
 * isComplete counts in equals, hashCode and toString.
 */
data class DigitalHumanFigureRosterParams(
    val personId: String,
    val figures: List<DigitalHumanFigureRosterUpdatePojo>,
    val isComplete: Boolean
)
