/*
 * Reads metadata for a locally picked content or file URI on the IO dispatcher and returns a copy
 * of the reference with name, MIME type, size and dimensions filled in. It first builds a base
 * copy from the resolver's name, MIME type and size. A video then gets its duration,
 * rotation-corrected width and height, and its video MIME type from MediaMetadataRetriever. Any
 * other kind is treated as an image, and only its bounds are decoded. Unreadable or malformed
 * media throw IllegalArgumentException.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aigc.proto.inferReferenceMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun inspectCreativeLocalMedia(
    reference: CreativeReference,
    resolver: ContentResolver
): CreativeReference = withContext(Dispatchers.IO) {
    // A missing URI throws instead of returning the reference unchanged, and the next check admits
    // only the content and file schemes.
    val uri = reference.uri?.let(Uri::parse) ?: throw IllegalArgumentException("参考素材已失效")
    require(uri.scheme in listOf("content", "file")) { "参考素材路径无效" }

    val mediaInfo = resolver.getUriMediaInfo(uri)
    // Each weak resolver value falls back: a blank name to the reference's own file name, a
    // generic octet-stream type to inference from the file name, and a non-positive size to null.
    val fileName = mediaInfo.fileName.ifBlank { reference.fileName }
    val declaredMime = mediaInfo.mimeType.takeIf { it != "application/octet-stream" }
    val sizeBytes = mediaInfo.fileSize.takeIf { it > 0L }
    val baseReference = reference.copy(
        name = reference.name.ifBlank { fileName },
        mimeType = declaredMime ?: inferReferenceMimeType(fileName),
        sizeBytes = sizeBytes,
        fileName = fileName
    )

    if (reference.kind == CreativeReferenceKind.VIDEO) {
        resolver.openAssetFileDescriptor(uri, "r").use { descriptor ->
            if (descriptor == null) throw IllegalArgumentException("视频文件无法读取")
            val retriever = MediaMetadataRetriever()
            try {
                // A positive declared length means the descriptor may cover a slice of a larger
                // file, so the offset and length are passed; otherwise the whole descriptor is
                // read.
                if (descriptor.declaredLength > 0) {
                    retriever.setDataSource(
                        descriptor.fileDescriptor, descriptor.startOffset, descriptor.declaredLength
                    )
                } else retriever.setDataSource(descriptor.fileDescriptor)
                val durationMs = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )?.toLongOrNull()
                val width = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                )?.toIntOrNull(10)
                val height = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )?.toIntOrNull(10)
                // A missing or non-positive duration, width or height rejects the video.
                if (durationMs == null || durationMs <= 0 || width == null || width <= 0 || height == null || height <= 0) {
                    throw IllegalArgumentException("视频文件格式无效")
                }
                val rotation = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                )?.toIntOrNull(10) ?: 0
                // 旋转 90/270 度时，展示宽高与原始宽高互换
                val rotated = Math.floorMod(rotation, 180) == 90
                val metadataMime = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                )?.takeIf { it.startsWith("video/") }
                // Duration becomes seconds, so 12500 ms gives 12.5. With a rotation of 90 or -270,
                // a 1920x1080 stream is stored as 1080x1920.
                baseReference.copy(
                    mimeType = metadataMime ?: baseReference.mimeType,
                    durationSeconds = durationMs / 1_000.0,
                    width = if (rotated) height else width,
                    height = if (rotated) width else height
                )
            } finally {
                // The retriever is released in finally, so it is freed even when validation
                // throws.
                retriever.release()
            }
        }
    } else {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }
        // A null stream leaves the bounds unset, so a file that cannot be opened also fails this
        // check.
        require(options.outWidth > 0 && options.outHeight > 0) { "图片文件格式无效" }
        baseReference.copy(
            mimeType = options.outMimeType ?: baseReference.mimeType,
            width = options.outWidth,
            height = options.outHeight
        )
    }
}
