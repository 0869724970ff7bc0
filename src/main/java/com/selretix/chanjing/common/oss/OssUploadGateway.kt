package com.selretix.chanjing.common.oss

/**
 * The app server's side of an OSS upload: signs the upload URLs of a file and merges a multipart
 * upload once its parts are sent. [headers] replace the default request headers when given.
 */
interface OssUploadGateway {
    suspend fun sign(request: OssSignRequest, headers: Map<String, String>?): OssSignResult

    /** Merges the parts of [uploadId]; returns the merged file's path. */
    suspend fun merge(uploadId: String, headers: Map<String, String>?): String
}

/** What a signature is asked for: [chunk] parts (1 = a single PUT) of [fileName] in [service]. */
data class OssSignRequest(
    val service: String,
    val fileName: String,
    val chunk: Int,
    val bizName: String,
)

/** The signed URLs of an upload. */
sealed interface OssSignResult {
    val mimeType: String

    /** One PUT to [signUrl] (with [requiredPutHeaders]); the file then lives at [fullPath]. */
    data class Single(
        val signUrl: String,
        val fullPath: String,
        val requiredPutHeaders: Map<String, String>,
        override val mimeType: String,
    ) : OssSignResult

    /** One PUT per part, in order, then a merge of [uploadId]. */
    data class Multipart(
        val uploadId: String,
        val partUrls: List<String>,
        override val mimeType: String,
    ) : OssSignResult
}
