/*
 * Describes one reference file and its status; remoteUrl and errorMessage default to null.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

data class StyleExtensionReference(
    val localUri: String,
    val fileName: String,
    val fileSizeBytes: Long?,
    val remoteUrl: String? = null,
    val status: StyleExtensionReferenceStatus,
    val errorMessage: String? = null
)
