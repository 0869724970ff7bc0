package com.selretix.chanjing.ui.navigation.aicreative.data

import android.net.Uri
import kotlinx.coroutines.CancellationException
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

/**
 * 参考素材上传处理。
 *
 * 作用：把参考素材的本地 URI 上传到 OSS，上传完成后交给 cleanupIfLeft 收尾。
 */
internal class ReferenceUploadCompletion(
    private val reference: CreativeReference,
    private val repository: AICreativeRepository,
    private val session: CreativeSession,
    private val isCurrent: () -> Boolean,
) {
    /**
     * 本地 URI 上传到 OSS，返回上传后的地址。
     */
    suspend operator fun invoke(): String {
        // A missing URI fails with a user-facing message before any upload starts.
        val localUri = reference.uri ?: throw CreativeUserFacingException("参考素材已失效，请重新选择")
        val source = OssUploadSource.ContentUri(Uri.parse(localUri), reference.fileName)
        val request = OssUploadRequest(
            source = source,
            "aigc_creation_photo",
            headers = AICreativeRepository.buildHeaders(session),
        )
        val uploadedUrl = repository.ossUploader.upload(request)
        // Runs only after the upload returns; if the upload throws, this cleanup is skipped.
        cleanupIfLeft(repository, session, isCurrent)
        return uploadedUrl
    }
}

/** Once an upload is back: a changed account or a page that was left ends the submission there. */
private fun cleanupIfLeft(repository: AICreativeRepository, session: CreativeSession, isCurrent: () -> Boolean) {
    repository.requireSameSession(session)
    if (!isCurrent()) throw CancellationException("创作页面已离开")
}
