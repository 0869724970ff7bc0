package com.selretix.chanjing.common.oss

import android.net.Uri
import java.io.File

/**
 * One upload: what to send, the OSS [service] (folder) it goes to, the optional business name and
 * request headers for the signing calls (the device and user headers when null), and an optional
 * size limit in bytes.
 */
data class OssUploadRequest(
    val source: OssUploadSource,
    val service: String,
    val bizName: String? = null,
    val headers: Map<String, String>? = null,
    val maxBytes: Long? = null,
)

/** Where the bytes of an upload come from. */
sealed interface OssUploadSource {
    /** The name the file is signed under. */
    val fileName: String

    /** A content (or file) Uri, read through the content resolver. */
    data class ContentUri(val uri: Uri, override val fileName: String) : OssUploadSource

    /** A file on local storage. */
    data class LocalFile(val file: File, val displayName: String = file.name) : OssUploadSource {
        override val fileName: String
            get() = displayName
    }
}
