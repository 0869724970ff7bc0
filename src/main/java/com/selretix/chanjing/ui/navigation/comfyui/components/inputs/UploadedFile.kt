/*
 * Holds one uploaded file's id, name, size and url as plain strings.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

/**
 * fileName takes the value of name unless it is given separately.
 */
data class UploadedFile(
    val id: String,
    val name: String,
    val fileName: String = name,
    val size: String,
    val url: String,
    val type: String = "file",
    val mimeType: String = "application/octet-stream",
)
