/*
 * Describes one reference file by its kind and local uri, with an optional remote url, file
 * metadata, a status and an optional error.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/**
 * Only kind and localUri are required, and status starts as INSPECTING.
 */
data class TextImageReference(
    val kind: ReferenceKind,
    val localUri: String,
    val remoteUrl: String? = null,
    val fileName: String = "",
    val mimeType: String = "",
    val sizeBytes: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val extension: String = "",
    val status: TextImageReferenceStatus = TextImageReferenceStatus.INSPECTING,
    val errorMessage: String? = null,
    val revision: Long = 0,
)
