/*
 * Turns a local image URI into an uploaded reference. It reads file metadata and image bounds,
 * emits the reference as UPLOADING, uploads the content URI to OSS, then emits it again as READY
 * with the remote URL, so a successful upload yields two results for the same input. Failures
 * propagate out of uploadReference. recoverTextImageReferenceUploadFailure supplies a handler
 * shaped like a Flow catch block that emits a fresh ERROR reference built only from the input's
 * kind, URI, revision and the failure message, dropping metadata gathered earlier.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import android.graphics.BitmapFactory
import android.net.Uri

import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceStatus
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.trimValidSource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取图片信息并发出上传中状态，上传 OSS 后写入远程地址并标记就绪。
 */
private class ReferenceUploadFlowBlock(
    private val input: TextImageReferenceUploadInput,
    private val rp: TextImageCustomPersonRp,
    private val initial: TextImageReference,
) {
    suspend fun invoke(collector: FlowCollector<TextImageReferenceUploadResult>) {
        val source = Uri.parse(input.localUri)
        val context = AppContext.context
        val mediaInfo = context.contentResolver.getUriMediaInfo(source)
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight without
        // allocating pixels. The decoded result is ignored.
        val imgOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // If the stream cannot be opened or decoding fails, the bounds stay non-positive and
        // become null below.
        context.contentResolver.openInputStream(source)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, imgOptions)
        }
        // Sizes of zero or less become null. The extension is lowercased text after the last dot,
        // so "Photo.JPG" gives "jpg" and a name without a dot gives "".
        val reference = initial.copy(
            fileName = mediaInfo.fileName,
            mimeType = mediaInfo.mimeType,
            sizeBytes = mediaInfo.fileSize.takeIf { it > 0L },
            width = imgOptions.outWidth.takeIf { it > 0 },
            height = imgOptions.outHeight.takeIf { it > 0 },
            extension = mediaInfo.fileName.substringAfterLast('.', "").lowercase()
        )
        collector.emit(
            TextImageReferenceUploadResult(
                input = input,
                reference = reference.copy(status = TextImageReferenceStatus.UPLOADING)
            )
        )
        // A result that trimValidSource rejects throws here, so the failure handler turns it into
        // an ERROR reference.
        val remoteUrl = rp.ossUploader.upload(
            OssUploadRequest(
                source = OssUploadSource.ContentUri(
                    uri = source,
                    fileName = reference.fileName
                    ),
                service = "aigc_creation_photo"
            )
        ).trimValidSource() ?: throw IllegalStateException("图片上传结果无效")
        // The READY copy keeps the metadata collected above.
        val updated = reference.copy(
            remoteUrl = remoteUrl,
            status = TextImageReferenceStatus.READY
        )
        collector.emit(TextImageReferenceUploadResult(input = input, reference = updated))
    }
}

/** Inspects and uploads [reference] for [input], emitting its states to this collector. */
internal suspend fun FlowCollector<TextImageReferenceUploadResult>.uploadReference(
    input: TextImageReferenceUploadInput,
    rp: TextImageCustomPersonRp,
    reference: TextImageReference,
) = ReferenceUploadFlowBlock(input, rp, reference).invoke(this)

/** A failed upload of [input] is emitted as its reference in the ERROR state with the failure's message. */
internal fun recoverTextImageReferenceUploadFailure(
    input: TextImageReferenceUploadInput,
): suspend FlowCollector<TextImageReferenceUploadResult>.(Throwable) -> Unit = { e ->
    emit(
        TextImageReferenceUploadResult(
            input = input,
            reference = TextImageReference(
                kind = input.kind,
                localUri = input.localUri,
                revision = input.revision,
                status = TextImageReferenceStatus.ERROR,
                errorMessage = e.message,
            ),
        )
    )
}
