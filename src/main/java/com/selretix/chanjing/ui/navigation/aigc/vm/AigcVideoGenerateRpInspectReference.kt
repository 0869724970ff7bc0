/*
 * Examines a local reference URI and returns a copy of the item with its file name, size, MIME
 * type, technical metadata and detected kind filled in, and its error cleared. The MIME type is
 * resolved twice. A non-blank type reported by the decoder or reader replaces the resolver's value
 * before the second pass.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.graphics.BitmapFactory
import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.resolveMimeType

/**
 * 读取本地参考资源的文件名、大小、实际文件类型以及宽高、时长等技术元数据，返回更新后的资源。
 *
 * 图片只解码边界，宽高无效时按普通文件处理。
 */
internal suspend fun AigcVideoGenerateRp.inspectReferenceMetadata(
    item: ReferenceResource,
    uri: Uri,
): ReferenceResource {
    val resolver = AppContext.context.contentResolver
    val mediaInfo = resolver.getUriMediaInfo(uri)
    // This is a provisional value. orEmpty keeps it non-null so it can be reassigned below.
    var resolvedMimeType = mediaInfo.mimeType
        .resolveMimeType(
            mediaInfo.fileName,
            uri.path,
        )
        .orEmpty()

    val technical = when (item.kind) {
        ReferenceMediaKind.IMAGE -> {
            val options = BitmapFactory.Options().apply {
                // Only the bounds are read, so no pixel buffer is allocated. Only the out fields
                // of options are used.
                inJustDecodeBounds = true
            }
            // If the stream cannot be opened, the width and height stay non-positive and the item
            // falls back to FILE.
            resolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
            val decodedKind = if (options.outWidth > 0 && options.outHeight > 0) {
                ReferenceMediaKind.IMAGE
            } else {
                ReferenceMediaKind.FILE
            }
            AigcVideoGenerateRp.ReferenceTechnicalMetadata(
                kind = decodedKind,
                mimeType = options.outMimeType,
                width = options.outWidth.takeIf { value -> value > 0 },
                height = options.outHeight.takeIf { value -> value > 0 },
            )
        }

        ReferenceMediaKind.VIDEO -> readReferenceMetadata(uri, resolver, true)
        ReferenceMediaKind.AUDIO -> readReferenceMetadata(uri, resolver, false)
        ReferenceMediaKind.FILE -> AigcVideoGenerateRp.ReferenceTechnicalMetadata(
            kind = ReferenceMediaKind.FILE,
        )
    }

    // The decoder's or reader's type wins over the resolver's type, then passes through
    // resolveMimeType again with the same file name and path.
    technical.mimeType
        ?.takeIf { value -> value.isNotBlank() }
        ?.let { value -> resolvedMimeType = value }
    resolvedMimeType = resolvedMimeType.resolveMimeType(
        mediaInfo.fileName,
        uri.path,
    ).orEmpty()

    // The MIME-derived kind is used only when canUpload is true. Otherwise the technical kind is
    // used, so a failed image decode stays FILE.
    val mimeKind = ReferenceMediaKind.fromMimeType(mimeType = resolvedMimeType)
        ?.takeIf { value -> value.canUpload }
    // sizeBytes becomes null for a size of zero or less.
    return item.copy(
        errorMessage = null,
        fileName = mediaInfo.fileName,
        detectedExtension = resolvedMimeType,
        sizeBytes = mediaInfo.fileSize.takeIf { value -> value > 0L },
        durationSeconds = technical.durationSeconds,
        width = technical.width,
        height = technical.height,
        detectedKind = mimeKind ?: technical.kind,
    )
}
