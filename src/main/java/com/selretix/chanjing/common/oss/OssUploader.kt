package com.selretix.chanjing.common.oss

/** Uploads a local file or content Uri to OSS and returns the uploaded file's address. */
interface OssUploader {
    suspend fun upload(request: OssUploadRequest): String
}
