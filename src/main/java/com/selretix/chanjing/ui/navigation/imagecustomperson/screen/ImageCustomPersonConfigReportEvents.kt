/*
 * Holds the analytics attribute sets the config page reports, plus a flag that picks model name
 * over model id.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.screen

import com.selretix.chanjing.ext.DBAttributes

data class ImageCustomPersonConfigReportEvents(
    val actionDescription: DBAttributes,
    val actionDescriptionPreset: DBAttributes,
    val generate: DBAttributes,
    val insufficientBeans: DBAttributes,
    val useModelName: Boolean,
)
