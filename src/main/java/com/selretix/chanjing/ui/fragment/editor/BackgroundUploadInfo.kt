/*
 * Holds a background's local path, optional id and url; the strings default to empty.
 */
package com.selretix.chanjing.ui.fragment.editor

data class BackgroundUploadInfo(
    val localPath: String = "",
    val backgroundId: String? = null,
    val url: String = ""
)
