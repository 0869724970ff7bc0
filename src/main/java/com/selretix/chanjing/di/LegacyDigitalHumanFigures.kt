package com.selretix.chanjing.di

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo

/**
 * Holder pairing one person id with that person's figure list.
 */
internal data class LegacyDigitalHumanFigures(
    val personId: String,
    val figures: List<DigitalHumanFigurePojo>
)
