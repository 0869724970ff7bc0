/*
 * Immutable value pairing a task id and media URL with idx.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class PublishDialogData(
    val taskId: String,
    val idx: Int,
    val mediaUrl: String
)
