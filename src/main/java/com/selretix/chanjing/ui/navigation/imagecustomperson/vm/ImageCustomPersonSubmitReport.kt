/*
 * Immutable record of audio, model, clarity and prompt values; clarity is nullable.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

data class ImageCustomPersonSubmitReport(
    val audioId: String,
    val modelId: Long,
    val modelName: String,
    val clarity: Int?,
    val prompt: String,
)
