package com.selretix.chanjing.ui.navigation.aicreative.data

import android.net.Uri
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import kotlinx.coroutines.CancellationException

internal suspend fun AICreativeRepository.materializeFrozenImage(
    account: CreativeSession,
    isCurrent: () -> Boolean,
    imageInput: String,
): String {
    val ossClient = ossUploader
    val headers = AICreativeRepository.buildHeaders(account)
    // Throws if the account's session has changed; otherwise returns the caller's isCurrent()
    // result.
    val sessionChecker = {
        requireSameSession(account)
        isCurrent()
    }
    return materializeCreativeImage(
        ossClient = ossClient,
        headers = headers,
        sessionChecker = sessionChecker,
        imageInput = imageInput,
    )
}

/**
 * An image input as a task takes it: a remote address stays as it is, a local one is uploaded to
 * OSS, and its address is kept only while [sessionChecker] still holds.
 */
private suspend fun materializeCreativeImage(
    ossClient: OssUploader,
    headers: Map<String, String>,
    sessionChecker: () -> Boolean,
    imageInput: String,
): String {
    if (imageInput.startsWith("http://") || imageInput.startsWith("https://")) return imageInput
    val uri = Uri.parse(imageInput)
    val source = OssUploadSource.ContentUri(uri, uri.lastPathSegment ?: "image")
    val url = ossClient.upload(OssUploadRequest(source, "aigc_creation_photo", headers = headers))
    if (!sessionChecker()) throw CancellationException("创作页面已离开")
    return url
}
