package com.selretix.chanjing.di

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo

/**
 * File-private holder pairing one person id with that person's figure list.
 */
private data class LegacyDigitalHumanFigures(
    val personId: String,
    val figures: List<DigitalHumanFigurePojo>
)
