/*
 * Bundles a runtime upsert with its figure updates and a flag saying whether the roster is
 * complete.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanRuntimeWriteParams(
    val runtime: DigitalHumanRuntimeUpsertPojo,
    val figures: List<DigitalHumanFigureDetailUpdatePojo>,
    val isFigureRosterComplete: Boolean
)
