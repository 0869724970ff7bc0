/*
 * Immutable description of one attached reference: its kind, mention label, local and remote
 * locations, media metadata and upload status.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

/**
 * Defaults describe an already uploaded general reference with no error and no detected kind.
 */
data class ReferenceResource(
    val id: String,
    val kind: ReferenceMediaKind,
    val role: ReferenceMediaRole = ReferenceMediaRole.GENERAL,
    val mentionLabel: String,
    val localUri: String? = null,
    val remoteUrl: String? = null,
    val fileName: String = "",
    val mimeType: String = "",
    val sizeBytes: Long? = null,
    val durationSeconds: Double? = null,
    val width: Int? = null,
    val height: Int? = null,
    val status: ReferenceUploadStatus = ReferenceUploadStatus.UPLOADED,
    val errorMessage: String? = null,
    val detectedKind: ReferenceMediaKind? = null,
    val detectedExtension: String = ""
)
