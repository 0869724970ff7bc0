package com.selretix.chanjing.db.pojo.dh

/**
 * isComplete is private yet still counts in equals, hashCode and toString.
 */
data class DigitalHumanFigureRosterParams(
    val personId: String,
    val figures: List<DigitalHumanFigureRosterUpdatePojo>,
    private val isComplete: Boolean
)
